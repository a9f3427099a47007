/*
 * Checks and requests runtime permissions, and tells whether a given package is installed.
 * checkPermission returns true only when all five checked permissions are already granted; below
 * Android 6.0 it skips the checks and returns true. If any check fails, it starts a request with
 * request code 100, and the answer arrives later in the activity's permission result callback.
 * isAvilible collects the package names of installed apps and tests whether the given name is
 * among them.
 */
package com.example.commonlibrary.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InlinedApi")
public class PermissionUtil {

    public static boolean checkPermission(AppCompatActivity appCompatActivity) {
        boolean isAllPermGranted = true;
        // android 6.0以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (appCompatActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isAllPermGranted = false;
            }

            if (appCompatActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isAllPermGranted = false;
            }
            if (appCompatActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isAllPermGranted = false;
            }
            //“PHONE手机权限组”
            if (appCompatActivity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                isAllPermGranted = false;
            }
            if (appCompatActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                isAllPermGranted = false;
            }
            // The return value reflects the state before this request, so a false result does not
            // change when the user grants permissions; callers must wait for the result callback.
            if (!isAllPermGranted) {
                appCompatActivity.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS}, 100);
            }
        }
        return isAllPermGranted;
    }

    /**
     * 判断是否安装应用程序
     *
     * @param context     上下文环境
     * @param packageName 包名
     * @return 是否安装应用程序
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // Exact, case-sensitive match on the full package name; if the installed list is null or
        // empty, the result is false.
        return packageNames.contains(packageName);
    }

}

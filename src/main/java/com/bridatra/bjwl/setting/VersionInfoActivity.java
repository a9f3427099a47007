/*
 * Shows the "about us" screen with the version status and app text, and lets the user check for an
 * update through UpdatePresenter. When an update is accepted, initProgressDialog starts
 * UpdateService with a Messenger, and ProgressHandler turns the service's messages into progress
 * on a dialog. The download id comes back as a local "downloadId" broadcast to DownloadIdReceiver.
 * That triggers checkIsAndroidO, which obtains the unknown-sources permission where it is required
 * and then calls installApk. installApk finds the finished file through DownloadManager.
 * onActivityResult resumes the install after the user returns from the permission settings.
 */
package com.bridatra.bjwl.setting;

import android.graphics.Color;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.service.UpdateService;
import com.bridatra.bjwl.version.presenter.UpdatePresenter;
import com.bridatra.bjwl.version.presenter.impl.UpdatePresenterImpl;
import com.bridatra.bjwl.version.view.IUpdateResult;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 关于我们
 */
public class VersionInfoActivity extends BaseActivity implements IUpdateResult {

    private static final int INSTALL_PACKAGES_REQUEST_CODE = 100;
    /**
     * Sent to checkVersion together with the installed version name.
     */
    private static final String APP_TYPE = "MEMBER";
    private static final String DEVICE_TYPE = "ANDROID";
    private static final int GET_UNKNOWN_APP_SOURCES = 101;
    @BindView(R.id.current_version_view)
    TextView mTextVersion;
    @BindView(R.id.text_content)
    TextView mTextContent;
    private UpdatePresenter mUpdatePresenter;
    private ProgressDialog mProgressDialog;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * -1 means no id has arrived yet. It is also the getLongExtra default and the value
     * queryDownloadedApk skips.
     */
    private long downloadId = -1;
    private DownloadIdReceiver mDownloadIdReceiver;
    /**
     * Created as a field initializer on the main thread, so its Messenger delivers the service's
     * messages on the main thread.
     */
    private ProgressHandler mProgressHandler = new ProgressHandler(this);

    /**
     *
     * @param apkUrl 下载的Url
     */
    @Override
    public void initProgressDialog(String apkUrl) {
        //启动后台任务
        Intent intent = new Intent(this,UpdateService.class);
        //使用messenger传递Activity到Service的handler
        intent.putExtra("messenger", new Messenger(mProgressHandler));
        //传递下载的url
        intent.putExtra("apkUrl",apkUrl);
        // The service starts before the dialog is built. Messages that arrive while
        // mProgressDialog is still null are skipped by the handler's null checks.
        startService(intent);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cannot be cancelled by back or an outside touch. It closes only when progress reaches
        // 100.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle("下载中");
        mProgressDialog.show();
    }

    @Override
    public void forceClose() {

    }

    /**
     * Reads msg.arg1 as a percentage and updates the outer mProgressDialog. Messages are ignored
     * once the weakly held activity has been collected.
     */
    public class ProgressHandler extends Handler{
        private final WeakReference<VersionInfoActivity> mActivity;
        private ProgressHandler(VersionInfoActivity activity){
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mActivity.get() != null){
                int progress = msg.arg1;
                if(mProgressDialog != null){
                    mProgressDialog.setProgress(progress);
                }
                // For example, arg1 = 100 first fills the bar and then dismisses the dialog. Any
                // other value only moves the bar.
                if(progress == 100 && mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onCheckVersionResult() {
        // Closes the "正在检查" dialog shown in onViewClick.
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        StatusNavigationUtils.setStatusBarColor(this,Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_about_us));
        // Compares the cached newest version name with the installed one. For example, a cached
        // "1.2.0" against an installed "1.1.0" shows "发现新版本". A missing cache value also differs,
        // so it shows that text too.
        String newestVersionName = ApiCache.getInstance().getString("appVersionName");
        if (!TextUtils.equals(newestVersionName,getVersionName())){
            mTextVersion.setText("发现新版本");
        }else {
            mTextVersion.setText(newestVersionName);
        }
        mTextContent.setText("青葱侠为在校师生提供贴心、放心、省心的一站式综合食堂外卖配送服务，准时必达，卫生可靠，伴你快乐成长每一天");
        mUpdatePresenter = new UpdatePresenterImpl(this,true,this);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mDownloadIdReceiver = new DownloadIdReceiver();
        IntentFilter idFilter = new IntentFilter();
        idFilter.addAction("downloadId");
        // Registered here and unregistered in onDestroy, which keeps the receiver tied to this
        // activity's lifetime.
        mLocalBroadcastManager.registerReceiver(mDownloadIdReceiver,idFilter);

    }

    /**
     * Returns "1.0.0" when the package lookup fails.
     */
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }

    @OnClick(R.id.version_info_view)
    public void onViewClick(View view) {
        // Only taps that pass the fast-click guard show the dialog and start a version check.
        if (NoFastClickUtils.isNoFastClick()) {
            showProgressDialog("正在检查",true);
            PackageManager packageManager = getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                String currentVersion = packageInfo.versionName;
                mUpdatePresenter.checkVersion(APP_TYPE,DEVICE_TYPE,currentVersion);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs again after the user comes back from the unknown-sources settings. If permission is
        // still not granted, nothing happens.
        if (requestCode == GET_UNKNOWN_APP_SOURCES && getPackageManager().canRequestPackageInstalls()){
            checkIsAndroidO();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownloadIdReceiver != null){
            mLocalBroadcastManager.unregisterReceiver(mDownloadIdReceiver);
        }
    }

    class DownloadIdReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stored in the field so the install can be retried from onActivityResult after the
            // permission is granted.
            downloadId = intent.getLongExtra("downloadId",-1);
            checkIsAndroidO();
        }
    }

    private void checkIsAndroidO() {
        // From Android O onward, installing needs the unknown-sources permission. If it is
        // missing, the settings page for this package opens with GET_UNKNOWN_APP_SOURCES, and the
        // install continues in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                if (downloadId != -1){
                    installApk(downloadId);
                }
            } else {
                //请求安装未知应用来源的权限
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName())), GET_UNKNOWN_APP_SOURCES);
            }
        } else {
            // Below O there is no permission step, so the install is tried at once.
            installApk(downloadId);
        }
    }

    private void installApk(long downloadApkId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Null when the id is -1 or the download has not finished successfully.
        File file = queryDownloadedApk(downloadApkId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N onward, the file is shared as a content Uri through the app's
        // file-provider authority, with read and write grants so the installer can open it.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            //将文件转换成content://Uri的形式
            if (file != null){
                Uri contentUri = FileProvider.getUriForFile(this, "com.bridatra.bjwl.fileProvider",file);
                //申请临时访问权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //设置intent的数据类型是应用程序application
                intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
            }
        }else {
            //将File转换成Uri
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 获取下载目录的文件
     * @param downloadApkId
     * @return File or null
     */
    private File queryDownloadedApk(long downloadApkId) {
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) this.
                getSystemService(Context.DOWNLOAD_SERVICE);
        // Filters by id and by successful status. The "local_uri" column holds the file's URI,
        // which is turned into a path.
        if (downloadApkId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadApkId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex("local_uri"));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                // The cursor is closed whether or not a row was found.
                cur.close();
            }
        }
        return targetApkFile;
    }
}

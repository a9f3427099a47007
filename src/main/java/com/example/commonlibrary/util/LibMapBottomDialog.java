/*
 * A bottom sheet that offers to route to one stored destination in one of three external map apps.
 * The constructor takes the destination as a "lat,lon" string plus a name, and onViewClick passes
 * them to the matching open method. Each open method first checks that the app's package is
 * installed. If it is, the method builds that app's URI scheme and starts it; if not, it shows a
 * short toast. Two of the apps get coordinates converted by bdDecrypt or mapBd2tx, and the third
 * gets them unchanged.
 */
package com.example.commonlibrary.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class LibMapBottomDialog extends BottomSheetDialog {

    private double lat;
    private double lon;
    private String name;
    private Context mContext;
    /**
     * A scale used inside the correction terms of bdDecrypt.
     */
    static double x_pi = 52.35987755982988;

    /**
     * localLatLng must be two numbers separated by a comma, latitude first. Anything else throws
     * from the array index or from parseDouble.
     */
    public LibMapBottomDialog(Context context, String localLatLng, String localAddress) {
        super(context);
        // mContext is assigned before initViews, because the inflation there uses it.
        mContext = context;
        initViews();
        String[] split = localLatLng.split(",");
        lat = Double.parseDouble(split[0]);
        lon = Double.parseDouble(split[1]);
        name = localAddress;
    }

    private void initViews() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_item, null);

        setContentView(contentView);

        // Binding against the inflated view ties the @OnClick ids in that layout to onViewClick.
        ButterKnife.bind(this, contentView);
    }


    @OnClick({R2.id.text_gao_de, R2.id.text_bai_du, R2.id.text_tencent,R2.id.text_cancel})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.text_gao_de) {
            openGaoDeMap(lat, lon, name);
        } else if (id == R.id.text_bai_du) {
            openBaiduMap(lat, lon, name);
        } else if (id == R.id.text_tencent) {
            openTencent(lat, lon, name);
        } else if (id == R.id.text_cancel) {
            dismiss();
        }
    }

    //高德地图的Scheme
    private void openGaoDeMap(double lat, double lon, String name) {

        // The stored point goes through bdDecrypt first, and the app receives the converted values
        // as dlat and dlon.
        Map<String, Double> map = LibMapBottomDialog.bdDecrypt(lat, lon);
        double gcjLat = map.get("lat");
        double gcjLon = map.get("lon");
        boolean hasGaoDeMap = checkMapAppsIsExist(mContext, "com.autonavi.minimap");
        if (hasGaoDeMap) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Setting the package limits the intent to that one app.
            intent.setPackage("com.autonavi.minimap");

            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setData(
                    Uri.parse("androidamap://route?sourceApplication="
                            + mContext.getString(R.string.app_name) + "&sname=我的位置"
                            + "&dlat=" + gcjLat
                            + "&dlon=" + gcjLon
                            + "&dname=" + name
                            + "&dev=0&m=0&t=1"));

            mContext.startActivity(intent);

        } else {
            Toasty.custom(mContext, "高德地图未安装", null, ContextCompat.getColor(mContext, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
        }
    }

    //百度地图的Scheme
    private void openBaiduMap(double lat, double lon, String name) {
        boolean hasBaiDuMap = checkMapAppsIsExist(mContext, "com.baidu.BaiduMap");
        if (hasBaiDuMap) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This app receives the stored latitude and longitude without conversion.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + name + "|latlng:" + lat + "," + lon));
            mContext.startActivity(intent);

        } else {
            Toasty.custom(mContext, "百度地图未安装", null, ContextCompat.getColor(mContext, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
        }
    }

    //腾讯地图的Scheme
    private void openTencent(double lat, double lon, String name) {
        // The point is converted with mapBd2tx, not bdDecrypt, before being passed as tocoord.
        Map<String, Double> txMap = mapBd2tx(lat, lon);
        double txLat = txMap.get("lat");
        double txLon = txMap.get("lon");
        boolean hasTencentMap = checkMapAppsIsExist(mContext, "com.tencent.map");
        if (hasTencentMap) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + name + "&tocoord=" + txLat + "," + txLon + "&policy=1&referer=myapp"));
            mContext.startActivity(intent);
        } else {
            Toasty.custom(mContext, "腾讯地图未安装", null, ContextCompat.getColor(mContext, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
        }
    }

    /**
     * 判断地图应用是否安装
     *
     * @param context
     * @param packagename 地图应用的包名
     */
    private boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into a false result.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }


    /**
     * 百度地图解密
     */
    public static Map<String, Double> bdDecrypt(double lat, double lon) {
        // Shifts the point by fixed offsets and converts it to a radius and an angle. It nudges
        // both with small sine and cosine terms, then converts back. The results come back in a
        // map keyed "lat" and "lon".
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("lon", gg_lng);
        map.put("lat", gg_lat);
        return map;
    }

    /**
     * 百度坐标系 (BD-09) 转 腾讯地图坐标系 (gcj02)
     *
     * @param bd_lat
     * @param bd_lon
     */
    public Map<String, Double> mapBd2tx(double bd_lat,
                                        double bd_lon) {
        // Uses the same steps as bdDecrypt, except that the correction terms scale by Math.PI
        // rather than x_pi. As a result, the two methods give slightly different points for the
        // same input.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("lon", gg_lng);
        map.put("lat", gg_lat);
        return map;
    }


}

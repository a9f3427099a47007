/*
 * Runs the campus-bike home screen: a Baidu map that follows the user, buttons for scanning,
 * unlocking, rules, guide, fault report and buying, and the view methods the bike presenter calls
 * back into. On create it builds a Bearer token and asks the presenter for the ride state.
 * rideStateCallBack then sets mRideState and, when idle, requests nearby bikes, which
 * setNearBikeList draws as markers. The scan button checks the camera permission and opens the
 * capture screen; onActivityResult stores the scanned bike id and shows the open-lock button. That
 * button sends the token, bike id, type and the last coordinates from onLocationResult to the
 * presenter.
 */
package com.bridatra.bjwl.bicycle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cy.translucentparent.StatusNavUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.baidu.location.ILocationView;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleFeeDetail;
import com.bridatra.bjwl.bicycle.bean.BicycleInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.bean.OpenLockInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleHomePresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleHomePresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleHomeView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 校园单车首页
 */
public class BicycleHomeActivity extends BaseActivity implements IBicycleHomeView, ILocationView {

    private static final String TAG = "BicycleHomeActivity";

    @BindView(R.id.bicycle_map)
    MapView mMapView;
    @BindView(R.id.bicycle_main_scan)
    TextView mTxtScan;
    @BindView(R.id.bicycle_main_open_lock)
    TextView mTxtOpenLock;
    @BindView(R.id.bicycle_main_jfss)
    TextView mTxtJjSs;
    @BindView(R.id.bicycle_main_qxzn)
    TextView mTxtQxzn;
    @BindView(R.id.bicycle_main_gzsb)
    TextView mTxtGzsb;
    @BindView(R.id.bicycle_main_buy)
    ImageView mImgBuy;
    @BindView(R.id.bicycle_main_jjgz)
    TextView mTxtJjgz;

    private BaiduMap mBaiduMap;
    private BicycleHomePresenter mBicycleHomePresenter;
    /**
     * 0：无骑行状态，则显示扫码界面
     * 1：上锁状态，则显示开锁界面
     * 2、骑行状态，则显示 结束骑行 界面
     */
    private int mRideState = 0;
    /**
     * Both stay 0 until the first fix arrives in onLocationResult, so any request sent before that
     * carries 0,0.
     */
    private double lng = 0;//经度
    private double lat = 0;//纬度
    /**
     * Set once in onCreate; it is an empty string when no user is logged in.
     */
    private String userToken = null;//用户Token(携带 Bearer)
    /**
     * Null until a scan returns an id in onActivityResult; the open-lock button refuses to send
     * while it is empty.
     */
    private String bikeId = null;//车辆 Id
    /**
     * Never reassigned in this class, so openLock always receives 0.
     */
    private int type = 0;//状态 Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_home_legacy);
        StatusNavUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText("校园单车");
        mTextAction.setVisibility(View.INVISIBLE);
        // mMapView is only usable after ButterKnife.bind above, so the map is fetched afterwards.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        initBaiduMap();
        // Registered before startLoc so the first fix reaches onLocationResult.
        LocationListener.getInstance().registerLocListener(this);

        LocationListener.getInstance().startLoc();

        initViews();

        // The token must exist before the presenter's first call; when no user is logged in the
        // empty string is what gets sent.
        userToken = getUserToken();
        mBicycleHomePresenter = new BicycleHomePresenterImpl(this, this);
        // The answer comes back through rideStateCallBack.
        mBicycleHomePresenter.getRideState(userToken);//获取骑行状态
    }

    /**获取用户认证Token
     * @return 带 Bearer 前缀的 Token，未登录时返回空串
     */
    private String getUserToken(){
        // A missing auth record and an empty access token both show the same toast and yield an
        // empty string; otherwise an access token abc becomes Bearer abc.
        UserAuthInfo userAuthInfo = UserAuthInfo.getUserAuthInfo();
        if(userAuthInfo==null){
            Toast.makeText(this,"登陆用户为空，请重新登陆！",Toast.LENGTH_LONG).show();
            return "";
        }
        String token = userAuthInfo.getAccess_token();
        if(TextUtils.isEmpty(token)){
            Toast.makeText(this,"登陆用户为空，请重新登陆！",Toast.LENGTH_LONG).show();
            return "";
        }
         return "Bearer "+token;
    }

    private void initBaiduMap() {
        MyLocationConfiguration configuration = new
                MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    private void initViews() {
        mImgBuy.setOnClickListener(view -> startActivity(new Intent(BicycleHomeActivity.this, BicycleCouponActivity.class)));
        mTxtScan.setOnClickListener(view -> startQrCode());
        mTxtOpenLock.setOnClickListener(view -> {
            // bikeId is filled only by a successful scan, so unlocking first needs one.
            if(TextUtils.isEmpty(bikeId)){
                showWarning("车辆编码未获取到，请您重新扫码！");
                return;
            }
            mBicycleHomePresenter.openLock(userToken,bikeId,type,lng,lat);//立即开锁
        });
        mTxtJjgz.setOnClickListener(view -> startActivity(new Intent(BicycleHomeActivity.this, BicyclePriceRuleActivity.class)));
        mTxtQxzn.setOnClickListener(view -> startActivity(new Intent(BicycleHomeActivity.this, BicycleGuideActivity.class)));
        mTxtGzsb.setOnClickListener(view -> startActivity(new Intent(BicycleHomeActivity.this, BicycleFaultReportActivity.class)));
        mTxtJjSs.setOnClickListener(view -> {

        });
    }

    /**
     * Without camera permission it shows a hint only when the system says a rationale is due, asks
     * for the permission under code 11003 and returns; onRequestPermissionsResult re-enters here
     * once it is granted. With permission it opens the capture screen under code 11002, whose
     * result arrives in onActivityResult.
     */
    public void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission Denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        Intent intent = new Intent(this, BicycleCaptureActivity.class);
        startActivityForResult(intent, 11002);
    }

    //回传定位的位置
    @Override
    public void onLocationResult(MyLocationData locData) {
        // The coordinates are kept for the nearby-bike query and the unlock request even when the
        // map is not ready yet.
        lat = locData.latitude;
        lng = locData.longitude;
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**设置初始可扫码状态
     */
    @Override
    public void setEnableScanState() {
        // Nearby bikes are fetched around the latest fix, which is 0,0 if none has arrived yet.
        this.mRideState = 0;
        mBicycleHomePresenter.getNearBikeList(userToken,lng,lat);
    }

    /**显示立即开锁界面
     * @param bikeId
     * @param orderNo
     */
    @Override
    public void setLockState(String bikeId, String orderNo) {
        // Only records state 1 in mRideState.
        this.mRideState = 1;
    }

    /**显示骑行中界面
     * @param info BicycleOrderInfo-骑行订单
     */
    @Override
    public void setRideState(BicycleOrderInfo info) {
        // Only records state 2 in mRideState.
        this.mRideState = 2;
    }


    /**切换界面
     */
    private void updateView(){
        // Shows the appeal, fault-report and open-lock buttons and hides the scan button.
        mTxtJjSs.setVisibility(View.VISIBLE);
        mTxtGzsb.setVisibility(View.VISIBLE);
        mTxtOpenLock.setVisibility(View.VISIBLE);
        mTxtScan.setVisibility(View.GONE);
    }

    /**显示附近单车
     * @param list
     */
    @Override
    public void setNearBikeList(List<BicycleInfo> list) {
        // Old markers are cleared first, so a null or empty list leaves the map without bike
        // markers and shows a toast.
        mBaiduMap.clear();
        if(list==null||list.size()==0){
            Log.e(TAG,"setNearBikeList: 附近无单车！");
            Toast.makeText(this,"附近无单车",Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(TAG,"setNearBikeList: 单车列表：" + JSON.toJSONString(list));
        //构建Marker图标
        List<OverlayOptions> options = new ArrayList<>();
        // One icon descriptor is shared by every marker, and all markers are added to the map in a
        // single call.
        BitmapDescriptor descriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.bicycle_fault);

        for (BicycleInfo bicycle : list) {
            // LatLng takes latitude first, then longitude.
            LatLng latLng = new LatLng(bicycle.getLat(), bicycle.getLng());
            options.add(new MarkerOptions().position(latLng).icon(descriptor));
        }

        //在地图上批量添加
        mBaiduMap.addOverlays(options);
    }

    /** 骑行状态: 0 idle, 1 opening, 2 riding (the presenter's answer to getRideState). */
    @Override
    public void rideStateCallBack(int state, int remainingDays, OpenLockInfo openLockInfo, BicycleOrderInfo orderInfo) {
        // State 1 needs openLockInfo; when it is null, or when the state is outside 0 to 2,
        // nothing happens. The open id from openLockInfo is passed as the order number.
        if (state == 0) {
            setEnableScanState();
        } else if (state == 1 && openLockInfo != null) {
            setLockState(openLockInfo.getBikeId(), openLockInfo.getOpenId());
        } else if (state == 2) {
            setRideState(orderInfo);
        }
    }

    // This screen makes none of the requests these answer.
    @Override
    public void setAdvertisingInfo(int state, String price) {
    }

    @Override
    public void setScanResult(int state, int remainDays, String manufacturer, String bleCode, String mac, String token, BicycleOrderInfo orderInfo, String couponPrice) {
    }

    @Override
    public void decodeBLEDataCallBack(int type, String openData, String closeData, String state) {
    }

    @Override
    public void closeLockStateCallBack(int state, BicycleOrderInfo orderInfo) {
    }

    @Override
    public void openLockReportCallBack(BicycleOrderInfo orderInfo) {
    }

    @Override
    public void couponRecalculationCallBack(double fee, double discount, BicycleFeeDetail feeDetail) {
    }

    @Override
    public void purchasedCouponCallBack(int pages, int total, int size, List<BicycleCouponInfo> bicycleCouponInfo) {
    }

    /**立即开锁
     * @param content
     */
    @Override
    public void openLockCallBack(String content) {
        // Only logs the presenter's content; the screen does not change.
        Log.i(TAG,"openLockCallBack: 立即开锁回调：" + content);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 11003 is the code used by startQrCode; a grant runs the scan flow again, which now
            // passes the permission check.
            case 11003:
                // 摄像头权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    startQrCode();
                } else {
                    // 被禁止授权
                    showWarning("请至权限中心打开本应用的相机访问权限");
                }
                break;
        }
    }

    /**
     * 处理扫码结果，扫码状态为4时携带未结账订单
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11002 is the capture screen's request code; a cancelled scan or missing extras leave
        // bikeId as it was.
        if (requestCode == 11002) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The bike id is read from key qr_scan_result and the scan state from
                    // bicycleScanState, which reads as 0 when that key is absent.
                    bikeId = bundle.getString("qr_scan_result");//车辆编码
                    int bicycleScanState = bundle.getInt("bicycleScanState");//扫码状态

                    // Any successful result with extras switches to the open-lock layout, whatever
                    // the scan state.
                    updateView();
                    if(bicycleScanState==0){
                        updateView();
                    }
                    Log.i(TAG,"onActivityResult: 状态：" +  bicycleScanState + "   bikeId：" + bikeId);
                    // State 4 carries an unpaid order as a Parcelable under bicycleScanOrder; here
                    // it is only logged.
                    if(bicycleScanState == 4){
                        BicycleOrderInfo bicycleOrderInfo = bundle.getParcelable("bicycleScanOrder");//未结账订单
                        Log.i(TAG,"onActivityResult: 未结账订单：" + JSON.toJSONString(bicycleOrderInfo));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Stops the shared location updates started in onCreate.
        LocationListener.getInstance().stopLoc();
    }
}

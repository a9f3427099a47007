/*
 * Runs a bike-rental home screen that puts the phone's location and nearby bikes on a Baidu map,
 * turns a scanned or passed-in bike code into lock details, unlocks the bike over Bluetooth LE and
 * tracks the ride until an order can be paid. A scan result reaches setScanResult, which stores
 * mac, provider and tokenParam; the open-lock click then connects, a services-discovered broadcast
 * queues GET_TOKEN_CODE, and the handler writes the key request. The lock's replies come back as
 * broadcasts and go either to the presenter (decodeBLEDataCallBack) or are handled locally,
 * depending on provider. Unlock success is reported, and openLockReportCallBack starts a Timer
 * that polls the close-lock state until closeLockStateCallBack shows the pay panel or resets.
 * mOrderInfo, bikeId, mDecodeType and mIsConnected are shared by all these callbacks, so the
 * unlock button works only after a usable scan has filled the lock fields.
 */
package com.bridatra.bjwl.bicycle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cy.translucentparent.StatusNavigationUtils;
import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.baidu.location.ILocationView;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleFeeDetail;
import com.bridatra.bjwl.bicycle.bean.BicycleInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.bean.OpenLockInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleHomePresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleHomePresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleHomeView;
import com.bridatra.bjwl.service.BluetoothLeService;
import com.bridatra.bjwl.util.DoubleUtils;
import com.bridatra.bjwl.util.HexUtils;
import com.bridatra.bjwl.util.OrderDownTimerUtils;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:单车主页
 */
public class BicycleHomeFragment extends BaseFragment implements IBicycleHomeView, ILocationView {

    private static final String TAG = "BicycleHomeFragment";

    /**
     * Bound by ButterKnife in onCreateView; the fragment forwards onResume, onPause and onDestroy
     * to it so the map follows the fragment lifecycle.
     */
    @BindView(R.id.bicycle_map)
    MapView mMapView;
    /**
     * Hidden or shown by setAdvertisingInfo according to its code, but setScanResult makes it
     * visible again on every scan result; a click opens BicycleCouponActivity.
     */
    @BindView(R.id.bicycle_main_buy)
    LinearLayout mLytBuy;
    /**
     * Visible only while the remaining-days value from rideStateCallBack or setScanResult is above
     * zero, e.g. 3 shows "剩余3天" and 0 hides it.
     */
    @BindView(R.id.lyt_bicycle_card_sign)
    RelativeLayout mLytCardSign;
    @BindView(R.id.txt_bicycle_card_price)
    TextView mTxtCardPrice;
    @BindView(R.id.txt_bicycle_card_count)
    TextView mTxtCardCount;
    /**
     * Shown by initView in the pre-scan state and hidden by payUpdateView once the order panel
     * appears.
     */
    @BindView(R.id.txt_bicycle_ride_remind)
    TextView mRemind;
    @BindView(R.id.bicycle_main_no_parking)
    LinearLayout mNoParking;
    @BindView(R.id.bicycle_main_scan)
    TextView mTxtScan;
    /**
     * One of four state panels (unlocking, timeout, riding, order) that initView hides together;
     * the *UpdateView methods switch between them.
     */
    @BindView(R.id.lyt_bicycle_open_lock)
    LinearLayout mLytOpenLock;
    @BindView(R.id.lyt_bicycle_open_lock_timeout)
    LinearLayout mLytTimeout;
    @BindView(R.id.txt_bicycle_home_bike_open_lock_fail)
    TextView mTxtOpenLockFail;
    /**
     * Riding panel, shown by openLockSuccessUpdateView after an unlock or when the server says a
     * ride is already running.
     */
    @BindView(R.id.lyt_bicycle_open_lock_success)
    LinearLayout mLytRide;
    @BindView(R.id.lyt_bicycle_home_order)
    LinearLayout mLytOrder;
    /**
     * Shown by scanCodeUpdateView after a usable scan and hidden by openLockUpdateView once
     * unlocking starts; its click runs the Bluetooth unlock sequence in initViews.
     */
    @BindView(R.id.bicycle_main_open_lock)
    TextView mTxtOpenLock;
    @BindView(R.id.bicycle_main_jjgz)
    TextView mTxtJjgz;
    @BindView(R.id.bicycle_main_qxzn)
    TextView mTxtQxzn;
    @BindView(R.id.bicycle_main_gzss)
    TextView mTxtGzss;
    @BindView(R.id.bicycle_main_gyqc)
    TextView mTxtGyqc;
    /**
     * Filled as "HH:MM" from the order's minute count by updateRideState, openLockReportCallBack
     * and every state-0 poll in closeLockStateCallBack.
     */
    @BindView(R.id.txt_bicycle_ride_time)
    TextView mTxtRideCurTime;
    @BindView(R.id.txt_bicycle_home_fee_detail)
    TextView mTxtFeeDetail;
    @BindView(R.id.txt_bicycle_home_order_pay)
    TextView mTxtPay;
    @BindView(R.id.txt_bicycle_home_order_no)
    TextView mTxtOrderNo;
    @BindView(R.id.txt_bicycle_home_order_state)
    TextView mTxtOrderState;
    @BindView(R.id.txt_bicycle_home_order_start)
    TextView mTxtStartAddr;
    @BindView(R.id.txt_bicycle_home_order_end)
    TextView mTxtEndAddr;
    @BindView(R.id.txt_bicycle_home_order_date)
    TextView mTxtRideDate;
    @BindView(R.id.txt_bicycle_home_ride_time)
    TextView mTxtRideTotalTime;
    @BindView(R.id.txt_bicycle_home_ride_fee)
    TextView mTxtRideTotalFee;
    @BindView(R.id.lyt_bicycle_home_ride_coupon)
    LinearLayout mLytRideCoupon;
    @BindView(R.id.txt_bicycle_home_ride_coupon)
    TextView mTxtRideCoupon;
    @BindView(R.id.txt_bicycle_order_pay_fee)
    TextView mTxtRidePayFee;
    /**
     * Released in onDestroy after the views are no longer needed.
     */
    private Unbinder unbinder;

    /**
     * Taken from mMapView in onCreateView; until then it is null, which is why onLocationResult
     * checks it before use.
     */
    private BaiduMap mBaiduMap = null;
    /**
     * Created in onCreateView only when arguments exist, so the null checks in the callbacks
     * protect the no-arguments path.
     */
    private BicycleHomePresenter mBicycleHomePresenter = null;
    /**
     * Hold the latest fix from onLocationResult (the phone's position), not a bike's; 0 until the
     * first fix. Used for the near-bike query and the unlock location report.
     */
    private double lng = 0d; //自行车经度
    private double lat = 0d; //自行车纬度

    /**
     * Message code that makes the handler run a full viewAndBleStateReset.
     */
    private static final int OPEN_LOCK_TIMEOUT_CODE = 1; //开锁超时Code
    /**
     * Message code queued 500 ms after the services-discovered broadcast; the handler then writes
     * the key request to the lock.
     */
    private static final int GET_TOKEN_CODE = 2; //请求蓝牙token

    /**
     * Read from the "token" argument and passed to every presenter request.
     */
    private String userToken = null;  //登录令牌
    /**
     * Set from the "bikeId" argument or from a QR scan result, and cleared by
     * viewAndBleStateReset(true); the unlock click and fault report check it.
     */
    private String bikeId = null; //自行车ID
    /**
     * mac, provider and tokenParam are assigned only in setScanResult on a usable scan, and a
     * reset does not clear them.
     */
    private String mac = null; // 蓝牙地址
    private LockProvider provider = null; //自行车锁厂商
    private String tokenParam = null; //获取蓝牙token参数

    /**
     * Stays true until the first location fix; it decides whether a near-bike query runs now or
     * waits in mNearBikePending.
     */
    private boolean mIsFirstLoc = true; //是否首次定位
    /**
     * Set by rideStateCallBack when state 0 arrives before any fix; onLocationResult clears it and
     * runs the deferred getNearBikeList with real coordinates.
     */
    private boolean mNearBikePending = false; //首次定位后查询附近单车

    /**
     * Replaced by every ride, pay and poll callback and nulled by a full reset; the poll task, the
     * pay button and the fault report read it.
     */
    private BicycleOrderInfo mOrderInfo = null; //当前订单信息
    /**
     * Id of the first purchased coupon from purchasedCouponCallBack, passed on to the pay screen.
     */
    private String goodsId; //使用优惠卷Id

    /**
     * Assigned only in onServiceConnected when initBluetooth succeeds, so a device without usable
     * Bluetooth leaves it null and the unlock click stops early.
     */
    private BluetoothLeService mBluetoothLeService = null; //蓝牙服务
    /**
     * Set from connect()'s return on the unlock click, then overwritten by the connected and
     * disconnected broadcasts; the key request and the command writes need it true.
     */
    private boolean mIsConnected = false; //蓝牙是否连接

    /**
     * 60-second unlock countdown; a new one replaces any running one on each unlock click.
     */
    private OrderDownTimerUtils downTimerUtils;  //开锁倒计时

    /**
     * Request code for the fault report screen; a RESULT_OK in onActivityResult stops polling and
     * resets.
     */
    private static final int REQ_FAULT_CODE = 4611;
    /**
     * true after onResume and false after an unlock success or onDestroyView; the countdown finish
     * listener acts only while it is true, so a countdown that ends after a successful unlock does
     * nothing.
     */
    private boolean isResume; //当前Fragment是否在前台显示

    /**
     * 开锁成功后轮询管理
     */
    private TimerTask closeLockStateTask;
    /**
     * Own thread for the close-lock poll; created in startCloseLockPolling and cancelled and
     * nulled in cancelCloseLockPolling.
     */
    private Timer closeLockStateTimer;

    /**
     * A new task is built on each start because a java.util.Timer rejects a TimerTask that was
     * already scheduled or cancelled.
     */
    private TimerTask newCloseLockStateTask() {
        return new TimerTask() {
        @Override
        public void run() {
            // Reads mOrderInfo on each run, so the order id from the latest poll response is used;
            // runs on the Timer thread, not the main thread.
            String orderId = mOrderInfo.getOrderId();
            Log.e(TAG, "handleMessage: 轮询关锁状态    订单号："+orderId);
            // Skips the request when the token or order id is empty, leaving the timer to try
            // again 5 seconds later.
            if (mBicycleHomePresenter != null && !TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(orderId)) {
                mBicycleHomePresenter.getCloseLockState(userToken, orderId);
            }
        }
        };
    }

    /**
     * Handler消息
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so that queued messages do not keep a closed fragment alive; handleMessage returns
         * early once it is cleared.
         */
        WeakReference<BicycleHomeFragment> weakReference;

        public MyHandler(BicycleHomeFragment bicycleHomeFragment) {
            weakReference = new WeakReference<>(bicycleHomeFragment);
        }
    }

    /**
     * Handles the two message codes; GET_TOKEN_CODE is the step that starts the key exchange with
     * the lock after service discovery.
     */
    MyHandler handler = new MyHandler(this) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            BicycleHomeFragment fragment = weakReference.get();
            if (fragment == null) {
                Log.e(TAG, "handleMessage: 页面已关闭");
                return;
            }

            switch (msg.what) {
                case OPEN_LOCK_TIMEOUT_CODE: //开锁超时
                    Log.e(TAG, "handleMessage: 超时");
                    // Timeout goes through the full reset: state panels back to pre-scan, order
                    // and bike id cleared, BLE closed.
                    viewAndBleStateReset(true);
                    break;
                case GET_TOKEN_CODE: //发送指令获取蓝牙token
                    Log.e(TAG, "handleMessage: 获取蓝牙Token");
                    // Both the service and a live connection are needed before any write;
                    // otherwise the request is dropped and the countdown eventually resets the
                    // screen.
                    if (mBluetoothLeService == null) {
                        Log.e(TAG, "handleMessage: mBluetoothLeService为null");
                        return;
                    }
                    if (!mIsConnected) {
                        showWarning("蓝牙未连接，请重连或者重新进入页面！");
                        Log.e(TAG, "handleMessage: 蓝牙未连接！");
                        return;
                    }

                    // QMA path: mDecodeType 0 tells decodeBLEData that the next reply is key data;
                    // tokenParam is a hex string turned into bytes before writing.
                    if (provider == LockProvider.QMA) { //启迈锁发送指令
                        mDecodeType = 0;   //获取蓝牙密钥
                        boolean isSend = mBluetoothLeService.writeCharacteristic(HexUtils.hexStringToBytes(tokenParam)); //发送获取指令
                        Log.e(TAG, "handleMessage: 获取锁蓝牙Token ----> " + isSend);
                    }
                    // OMI path: HexUtils builds the key command from tokenParam; an encoding
                    // exception is only logged, so the unlock then ends by the 60-second
                    // countdown.
                    if (provider == LockProvider.OMI) {   //欧米锁发送指令
                        try {
                            byte[] keyCmd = HexUtils.getOMiKeyCmd(tokenParam);
                            boolean isSend = mBluetoothLeService.writeCharacteristic(keyCmd); //发送获取指令
                            Log.e(TAG, "handleMessage: 获取锁蓝牙key ----> " + isSend);
                        } catch (UnsupportedEncodingException e) {
                            Log.e(TAG, "handleMessage: 获取锁蓝牙key异常----> " + e.toString());
                        }
                    }

                    break;
            }
        }
    };

    /**
     * 蓝牙服务连接
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Local binder from BluetoothLeService gives direct access to the service object.
            BluetoothLeService bluetoothService = ((BluetoothLeService.LocalBinder) service).getService();
            // When initBluetooth returns false the field stays null, and the unlock click reports
            // the service as unavailable via getBluetoothPermission.
            boolean isEnable = bluetoothService.initBluetooth();
            if (isEnable) {
                mBluetoothLeService = bluetoothService;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Cleared so later calls see the service as missing instead of using a dead instance.
            mBluetoothLeService = null;
        }
    };

    /**
     * 蓝牙处理广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback for any action outside the five handled ones, which falls through
            // the second switch with no effect.
            int code = -1;
            String action = intent.getAction();
            switch (action) {
                // These action strings must match the ones added in makeGattUpdateIntentFilter, or
                // the broadcasts never arrive.
                case "com.example.ACTION_GATT_CONNECTED":
                    code = 0;
                    break;
                case "com.example.ACTION_GATT_DISCONNECTED":
                    code = 1;
                    break;
                case "com.example.ACTION_GATT_SERVICES_DISCOVERED":
                    code = 2;
                    break;
                case "com.example.ACTION_BLE_REAL_DATA":
                    code = 3;
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙开关状态变化
                    code = 4;
                    break;
            }
            switch (code) {
                case 0: //连接状态：已连接
                    mIsConnected = true;
                    Log.e(TAG, "onReceive:连接状态：已连接");
                    break;
                case 1: //连接状态：已断开
                    mIsConnected = false;
                    Log.e(TAG, "onReceive: 连接状态：已断开");
                    break;
                case 2: //已成功发现服务，可执行指令发送
                    if (handler != null) {
                        // The 500 ms delay gives the service time after discovery before the key
                        // request is written by the handler.
                        handler.sendEmptyMessageDelayed(GET_TOKEN_CODE, 500); //发送指令获取蓝牙数据
                    }
                    Log.e(TAG, "onReceive: 已成功发现服务，可执行指令发送");
                    break;
                case 3: //蓝牙返回数据
                    //返回值
                    String bleData = intent.getStringExtra("data");

                    //1、启迈锁协议：交给后台解析
                    if (provider == LockProvider.QMA) {
                        // QMA replies are sent raw to the presenter with the current phase (0 key,
                        // 1 unlock); the answer comes back in decodeBLEDataCallBack.
                        mBicycleHomePresenter.decodeBLEData(userToken, bikeId, mDecodeType, bleData);
                    }
                    //2、欧米锁协议
                    if (provider == LockProvider.OMI) {
                        // For OMI the service supplies a cmd and lockResult: 0x11 carries the key,
                        // answered here by writing the open command built from bleData; 0x21
                        // reports unlock success or failure; 0x22 is only logged.
                        int cmd = intent.getIntExtra("cmd", 0);
                        boolean lockResult = intent.getBooleanExtra("lockResult", false);
                        //通讯key
                        if (cmd == 0x11) {
                            Log.e(TAG, "onReceive: 欧米锁通讯key：" + lockResult);
                            if (!mIsConnected) {
                                showWarning("蓝牙未连接，请重连或者重新进入页面！");
                                Log.e(TAG, "handleMessage: 欧米锁蓝牙未连接！");
                                return;
                            }
                            mBluetoothLeService.writeCharacteristic(HexUtils.getOpenClockCmd(bleData)); //发送开锁
                        }
                        //开锁状态
                        if (cmd == 0x21) {
                            Log.e(TAG, "onReceive: 欧米锁开锁状态：" + lockResult);
                            if (lockResult) { //开锁成功
                                // Clearing isResume makes the countdown's finish listener ignore
                                // its end, so a late timeout cannot undo a successful unlock.
                                isResume = false;
                                if (downTimerUtils != null) downTimerUtils.cancel();
                                dismissProgressDialog();
                                openLockSuccessUpdateView();
                                // The response arrives in openLockReportCallBack, which stores the
                                // order and starts close-lock polling.
                                mBicycleHomePresenter.openLockSuccessReport(userToken, bikeId, lng, lat); //上报开锁地址
                                // The Bluetooth link is closed once unlocked; from here the ride
                                // is tracked only by server polling.
                                if (mBluetoothLeService != null) mBluetoothLeService.close(); //关闭蓝牙连接
                                Log.e(TAG, "decodeBLEDataCallBack: 欧米锁已开锁");
                            }
                        }
                        //关锁状态
                        if (cmd == 0x22) {
                            Log.e(TAG, "onReceive: 欧米锁关锁状态：" + lockResult);
                        }
                    }

                    break;
                case 4: //蓝牙开关状态变化
                    Log.e(TAG, "onReceive：state_changed--------------------");
                    break;
            }
        }
    };

    /**
     * Lists exactly the actions the receiver's first switch turns into codes 0 to 4.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.ACTION_BLE_REAL_DATA");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }


    /**
     * 初始化蓝牙服务
     */
    private void initBLE() {
        // The service object is not ready when bindService returns; it arrives later in
        // onServiceConnected, and the return value here is only logged.
        Intent gattServiceIntent = new Intent(mActivity, BluetoothLeService.class);
        boolean result = mActivity.bindService(gattServiceIntent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            Log.e("initBLE", "蓝牙初始化成功");
        }
    }

    /**
     * 检查并获取蓝牙开启权限
     */
    private boolean getBluetoothPermission() {
        //获取蓝牙适配器
        if (mBluetoothLeService == null) {
            // Returns true only when the service, its adapter and an enabled adapter all exist;
            // each failure shows a message or request and returns false.
            showWarning("蓝牙服务未开启，请重新进入页面！");
            return false;
        }
        BluetoothAdapter mBluetoothAdapter = mBluetoothLeService.getmBluetoothAdapter();
        if (mBluetoothAdapter == null) {
            showWarning("蓝牙服务适配器未找到，请重新进入页面！");
            return false;
        }
        //是否打开蓝牙
        if (!mBluetoothAdapter.isEnabled()) {
            // Asks the system to turn Bluetooth on (request 11001, only logged in
            // onActivityResult), so the user must tap unlock again afterwards.
            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(bluetoothIntent, 11001);
            return false;
        }
        return true;
    }

    /**
     * 检查并获取定位权限
     */
    private void getLocationPermission() {
        // Only coarse location is checked; when it is granted nothing happens.
        int hasLocationPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) { //未通过权限，则去申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //提示打开位置访问权限
                Toast.makeText(mActivity, "请至权限中心打开本应用的位置访问权限", Toast.LENGTH_SHORT).show();
            }
            //申请权限，结果在onRequestPermissionsResult中返回
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 11004);
            // The request is made through the activity, so its result goes to the activity's
            // callback, not to this fragment's onRequestPermissionsResult.
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before mMapView is read, the map is set up before
        // location starts, and the token is read before the presenter is used.
        View view = inflater.inflate(R.layout.activity_bicycle_home, container, false);

        StatusNavigationUtils.setStatusBarColor(mActivity, 0x00000000);
        initStatusBarColor();
        // Binds all @BindView fields; no view field may be used before this line.
        unbinder = ButterKnife.bind(this, view);

        //基础地图设置
        mBaiduMap = mMapView.getMap();
        // The location layer must be on for setMyLocationData in onLocationResult to show the
        // user's position.
        mBaiduMap.setMyLocationEnabled(true); // 开启定位图层
        initBaiduMap();

        //开启定位
        LocationListener.getInstance().registerLocListener(this);
        // Registered before starting so the first fix reaches onLocationResult.
        LocationListener.getInstance().startLoc();

        //基础视图设置
        initViews();


        //获取参数信息    1、登录令牌   2、单车Id
        Bundle arguments = getArguments();
        // Without arguments the presenter is never created, Bluetooth is not bound and the
        // receiver is not registered; the screen only shows map and location.
        if (arguments == null) {
            showWarning("获取登录认证信息失败！");
            return view;
        }

        if (arguments.containsKey("token")) {
            userToken = arguments.getString("token");
        }
        // Made after userToken is read so every request below carries it.
        mBicycleHomePresenter = new BicycleHomePresenterImpl(mActivity, this);

        // With a bike id the screen starts as a scan (answer in setScanResult); without one it
        // asks for the current ride state (answer in rideStateCallBack).
        if (arguments.containsKey("bikeId")) {
            bikeId = arguments.getString("bikeId");
            Log.e(TAG, "onCreateView: 自行车ID：" + bikeId);
            mBicycleHomePresenter.getBikeIdByCode(userToken, bikeId);
        } else {
            mBicycleHomePresenter.getRideState(userToken);
        }

        // After this the Bluetooth service is bound and the receiver is registered as not
        // exported, so only broadcasts sent inside this app reach it.
        mBicycleHomePresenter.getAdvertisingInfo(userToken);

        //初始化蓝牙
        initBLE();

        //注册蓝牙广播
        mActivity.registerReceiver(broadcastReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        return view;
    }


    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        //设置定位模式
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,  //跟随模式
                true,   //是否开启方向
                null);  //自定义图标
        // FOLLOWING mode keeps the map centred on the user, with direction shown and the default
        // location icon.
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //购买
        mLytBuy.setOnClickListener(v -> {
            // Opens the coupon purchase screen.
            Intent couponIntent = new Intent(mActivity, BicycleCouponActivity.class);
            startActivity(couponIntent);
        });

        //禁停区
        mNoParking.setOnClickListener(v -> {
            // Opens the no-parking-area screen.
            Intent intent = new Intent(mActivity, BicycleNoParkingActivity.class);
            startActivity(intent);
        });

        //骑行前扫一扫
        mTxtScan.setOnClickListener(v -> startQrCode());

        //开锁
        mTxtOpenLock.setOnClickListener(v -> {
            //1、蓝牙权限处理
            boolean isOpen = getBluetoothPermission();
            // Stops here when Bluetooth is unavailable or off; nothing else has changed yet.
            if (!isOpen) {
                Log.e(TAG, "initViews: 蓝牙未打开～");
                return;
            }
            //2、前置校验
            viewAndBleStateReset(false);
            // viewAndBleStateReset(false) above closed any old link and set the key phase without
            // clearing the screen; an empty bikeId then needs a full reset.
            if (TextUtils.isEmpty(bikeId)) {
                showWarning("车辆编码未获取到，请您重新扫码！");
                viewAndBleStateReset(true);
                return;
            }
            // The service may still be binding or may have failed initBluetooth.
            if (mBluetoothLeService == null) {
                showWarning("服务异常，请重试或退出单车页面再次进入！");
                viewAndBleStateReset(true);
                return;
            }
            //3、尝试连接自行车蓝牙
            openLockUpdateView();
            // Uses the mac and provider stored by setScanResult; the return value is only the
            // first guess at connection state, later replaced by the broadcasts.
            mIsConnected = mBluetoothLeService.connect(mac, provider);
            Log.e(TAG, "立即开锁: 蓝牙是否连接！" + mIsConnected);
            if (!mIsConnected) {
                // On failure no countdown starts; the dialog carries the error and the panel stays
                // in the unlocking state.
                showProgressDialog("蓝牙连接失败，请退出重试～", true);
                return;
            }
            showProgressDialog("开锁中！", true);
            //开始开锁倒计时，超时则重置状态
            if (downTimerUtils != null) {
                // Cancels any earlier countdown so two timers never race to reset the screen.
                downTimerUtils.cancel();
                downTimerUtils = null;
            }
            // 60000 ms total with 1000 ms ticks; reaching the end without an unlock triggers the
            // listener below.
            downTimerUtils = new OrderDownTimerUtils(null, 60000, 1000);
            downTimerUtils.start();
            downTimerUtils.setDownTimerFinishListener(() -> {
                Log.e(TAG, "initViews: 倒计时完毕");
                // Acts only while isResume is true, i.e. no unlock success yet and the view still
                // alive; the toast is posted through runOnUiThread before the full reset.
                if (isResume) {
                    dismissProgressDialog();
                    mActivity.runOnUiThread(() -> Toasty.custom(mActivity, "开锁超时可能是手机蓝牙或车锁存在故障，请换一辆车开锁", null, ContextCompat.getColor(mActivity, R.color.order_no_color), Toast.LENGTH_LONG, false, true).show());
                    viewAndBleStateReset(true);
                }
            });

        });
        //计费规则
        mTxtJjgz.setOnClickListener(v -> {
            // Opens BicyclePriceRuleActivity.
            Intent intent = new Intent(mActivity, BicyclePriceRuleActivity.class);
            startActivity(intent);
        });
        //骑行指南
        mTxtQxzn.setOnClickListener(v -> {
            // Opens BicycleGuideActivity.
            Intent intent = new Intent(mActivity, BicycleGuideActivity.class);
            startActivity(intent);
        });
        //故障申报
        mTxtGzss.setOnClickListener(v -> {
            // A report needs either a scanned bike id or a current order; with only the order,
            // bikeId may be null in the extras.
            if (TextUtils.isEmpty(bikeId) && mOrderInfo == null) { //判断当前是否有车辆信息
                showWarning("请先对单车扫码！");
                return;
            }
            Intent intent = new Intent(mActivity, BicycleFaultReportActivity.class);
            intent.putExtra("bikeId", bikeId);
            if (mOrderInfo != null) {
                intent.putExtra("orderInfo", mOrderInfo);
            }
            // The result comes back under REQ_FAULT_CODE, where RESULT_OK stops polling and
            // resets.
            startActivityForResult(intent, REQ_FAULT_CODE);
        });
        //关于启迈
        mTxtGyqc.setOnClickListener(v -> {
            // Opens BicycleAboutQCActivity.
            Intent intent = new Intent(mActivity, BicycleAboutQCActivity.class);
            startActivity(intent);
        });
        //行程明细
        mTxtFeeDetail.setOnClickListener(v -> {
            // Sends the current order's fee detail to BicycleFeeDetailActivity.
            Intent intent = new Intent(mActivity, BicycleFeeDetailActivity.class);
            intent.putExtra("feeDetail", mOrderInfo.getFeeDetail());
            startActivity(intent);
        });
        //订单结算
        mTxtPay.setOnClickListener(v -> {
            if (mOrderInfo == null) {
                showWarning("抱歉，订单信息为空！");
                return;
            }

            // The order id is stored in a static field of BicycleMainActivity before the pay
            // screen opens.
            BicycleMainActivity.payOrderId = mOrderInfo.getOrderId();
            Intent intent = new Intent(mActivity, BicyclePayActivity.class);
            // The pay screen receives the whole order and the coupon id chosen in
            // purchasedCouponCallBack (null when none).
            intent.putExtra("BicyclePayInfo", mOrderInfo);
            intent.putExtra("goodsId", goodsId);
            startActivity(intent);
        });
    }

    /**
     * 关闭UI和蓝牙状态
     *
     * @param isReset 从新开始
     */
    private void viewAndBleStateReset(boolean isReset) {
        // true returns the screen to pre-scan and forgets the order and bike id; mac, provider and
        // tokenParam are kept. Both modes close BLE and set the key phase.
        if (isReset) {
            initView();
            mOrderInfo = null;
            bikeId = null;
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
        mDecodeType = 0;
    }

    /******************************** 扫码相关 **********************************/
    /**
     * 跳转二维码扫描
     */
    public void startQrCode() {
        // The request goes through the fragment, so the answer reaches this
        // onRequestPermissionsResult under 11003, which calls this method again on grant.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                //提示打开相机访问权限
                Toast.makeText(mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            //申请权限，结果在onRequestPermissionsResult中返回
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 11003);
        } else {
            // The scanner's result returns under 11002 in onActivityResult.
            Intent mIntent = new Intent(mActivity, BicycleCaptureActivity.class);
            startActivityForResult(mIntent, 11002);
        }
    }

    /******************************** 定位相关 **********************************/
    /**
     * 实现定位结果监听，设置自己的位置
     */
    @Override
    public void onLocationResult(MyLocationData locData) {
        // Coordinates are updated on every fix, even before the map exists.
        lat = locData.latitude;
        lng = locData.longitude;
        if (mBaiduMap == null) return;
        // 只有首次获取到定位信息才处理
        if (mIsFirstLoc) {
            // Only the first fix sets the map position and may run the deferred near-bike query;
            // later fixes just refresh lat and lng.
            mIsFirstLoc = false;
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            if (mNearBikePending && mBicycleHomePresenter != null) {
                mNearBikePending = false;
                mBicycleHomePresenter.getNearBikeList(userToken, lng, lat);
            }
        }
    }

    /******************************** 界面状态相关 **********************************/
    /**
     * 初始化view界面 （未扫码在非计费状态）
     */
    private void initView() {
        // Pre-scan state: only the scan button and the reminder are visible.
        mTxtOpenLock.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mTxtScan.setVisibility(View.VISIBLE);
        mLytOrder.setVisibility(View.GONE);
        mLytRide.setVisibility(View.GONE);
        mLytTimeout.setVisibility(View.GONE);
        mLytOpenLock.setVisibility(View.GONE);
    }

    /**
     * 扫码成功更新UI
     */
    private void scanCodeUpdateView() {
        // After a usable scan the scan button gives way to the unlock button.
        mTxtOpenLock.setVisibility(View.VISIBLE);
        mTxtScan.setVisibility(View.GONE);
    }

    /**
     * 开锁更新UI
     */
    private void openLockUpdateView() {
        // Unlocking panel in place of the unlock button.
        mLytOpenLock.setVisibility(View.VISIBLE);
        mTxtOpenLock.setVisibility(View.GONE);
    }

    /**
     * 更新开锁超时界面
     */
    private void openLockTimeoutUpdateView() {
        // Swaps the unlocking panel for the timeout panel.
        mLytOpenLock.setVisibility(View.GONE);
        mLytTimeout.setVisibility(View.VISIBLE);
    }

    /**
     * 更新开锁成功界面 （计费时车辆设置）
     */
    private void openLockSuccessUpdateView() {
        // Null checks guard calls that may arrive after the views are unbound.
        if (mLytOpenLock != null && mLytRide != null) {
            mLytOpenLock.setVisibility(View.GONE);
            mLytRide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新支付界面
     */
    private void payUpdateView() {
        // Riding panel and reminder are replaced by the order panel.
        if (mLytRide != null && mRemind != null && mLytOrder != null) {
            mLytRide.setVisibility(View.GONE);
            mRemind.setVisibility(View.GONE);
            mLytOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request (11003) is handled here.
        switch (requestCode) {
            case 11003:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    showWarning("请至权限中心打开本应用的相机访问权限");
                }
                break;
        }
    }

    /**
     * 骑行状态回调
     *
     * @param state         骑行状态 0 未骑行 2 骑行中
     * @param remainingDays 剩余天数
     */
    @Override
    public void rideStateCallBack(int state, int remainingDays, OpenLockInfo openLockInfo, BicycleOrderInfo orderInfo) {
        // Same badge rule as in setScanResult: remaining days above zero show the card sign.
        if (remainingDays > 0) {
            mLytCardSign.setVisibility(View.VISIBLE);
            mTxtCardCount.setText("剩余" + remainingDays + "天");
        } else {
            mLytCardSign.setVisibility(View.GONE);
            mTxtCardCount.setText("");
        }

        // For state 0 the near-bike query needs a location; e.g. state 0 before any fix sets
        // mNearBikePending, and the first fix then queries with real coordinates instead of 0,0.
        if (state == 0 && mBicycleHomePresenter != null) {
            //查看附近自行车
            Log.e(TAG, "rideStateCallBack: 骑行状态：" + state);
            // Before the first location fix the query waits for onLocationResult.
            if (mIsFirstLoc) {
                mNearBikePending = true;
            } else {
                mBicycleHomePresenter.getNearBikeList(userToken, lng, lat);
            }
        }

        // State 2 draws the riding panel and starts polling through updateRideState.
        if (state == 2) { //正在骑行
            Log.e(TAG, "rideStateCallBack: 骑行状态：" + state + "订单：" + new Gson().toJson(orderInfo));
            updateRideState(orderInfo);
        }
    }

    @Override
    public void purchasedCouponCallBack(int pages, int total, int size, List<BicycleCouponInfo> list) {
        // With no purchased coupon the order panel is filled with the current fees straight away.
        if (list == null || list.size() == 0) {
            orderInfoInit(mOrderInfo);
            return;
        }
        // Only the first coupon in the list is used for the recalculation.
        goodsId = list.get(0).getId();
        if (mBicycleHomePresenter != null) {
            //使用第一张已购卡券重新计算费用
            mBicycleHomePresenter.couponRecalculation(userToken, mOrderInfo.getOrderId(), goodsId);
        }
    }

    @Override
    public void couponRecalculationCallBack(double fee, double discount, BicycleFeeDetail feeDetail) {
        // Only the new fee detail is kept; the order panel then redraws from mOrderInfo.
        if (mOrderInfo != null) mOrderInfo.setFeeDetail(feeDetail);
        orderInfoInit(mOrderInfo);
    }

    /**
     * 扫描成功回调
     *
     * @param state        扫码状态 0 识别成功 1 未找到单车信息 2 单车已被占用 3 单车处于故障状态 4 有未支付订单 5 骑行中
     * @param remainDays   月卡剩余天数
     * @param manufacturer 锁厂商 omi qima
     * @param mac          自行车蓝牙mac
     * @param token        自行车蓝牙请求的token参数
     * @param orderInfo    自行车订单（骑行中或未支付时返回）
     */
    @Override
    public void setScanResult(int state, int remainDays, String manufacturer, String bleCode, String mac, String token, BicycleOrderInfo orderInfo,
                              String couponPrice) {
        // The card badge is updated for every scan state. States 1–3 and an empty bleCode return
        // before mac, provider and tokenParam change; the screen and the scanned bike id are reset.
        mLytBuy.setVisibility(View.VISIBLE);

        //第一步 设置剩余使用月卡
        if (remainDays > 0) {
            // e.g. remainDays 5 shows "剩余5天"; 0 or less hides the badge and empties the text.
            mLytCardSign.setVisibility(View.VISIBLE);
            mTxtCardCount.setText("剩余" + remainDays + "天");
        } else {
            mLytCardSign.setVisibility(View.GONE);
            mTxtCardCount.setText("");
        }
        //第二步 未找到、被占用或故障车辆直接提示
        if (state == 1 || state == 2 || state == 3 || TextUtils.isEmpty(bleCode)) {
            // Because the state checks come first, state 2 with an empty bleCode shows the
            // "occupied" toast, not the "not found" one.
            viewAndBleStateReset(true);
        }
        if (state == 1) {
            Toast.makeText(mActivity, "系统未找到该车辆,请您重新换辆车扫码！", Toast.LENGTH_LONG).show();
            return;
        }
        if (state == 2) {
            Toast.makeText(mActivity, "该车辆正被占用,请您重新换辆车扫码！", Toast.LENGTH_LONG).show();
            return;
        }
        if (state == 3) {
            Toast.makeText(mActivity, "该车辆属于故障车辆,请您重新换辆车扫码！", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(bleCode)) {
            Toast.makeText(mActivity, "系统未找到该车辆,请您重新换辆车扫码！", Toast.LENGTH_LONG).show();
            return;
        }

        //第三步 设置属性（默认扫码车辆是可用的）
        this.mac = mac;  //配置蓝牙设备MAC地址
        Log.e(TAG, "onNewIntent: 自行车蓝牙地址！" + this.mac);
        //配置蓝牙设备厂商
        if (manufacturer.equals("omi")) {
            provider = LockProvider.OMI;
        }
        if (manufacturer.equals("qima")) {
            provider = LockProvider.QMA;
        }
        Log.e(TAG, "onNewIntent: 自行车蓝牙厂商！" + manufacturer);
        // The raw token parameter used later by the handler to build the key request.
        this.tokenParam = token; //蓝牙发送参数
        Log.e(TAG, "onNewIntent: 自行车获取蓝牙token参数！");

        //第四步 state为 4（未支付）5（骑行中）普通扫码 分别对应不同逻辑
        if (state == 4) {
            // State 4 shows the unpaid order and state 5 the running ride; any other state that
            // got here shows the unlock button.
            updateNotPayState(orderInfo);
            return;
        }
        if (state == 5) {
            updateRideState(orderInfo);
            return;
        }
        scanCodeUpdateView();
    }

    /**
     * 扫码时触发骑行中样式
     */
    private void updateRideState(BicycleOrderInfo orderInfo) {
        // A null order only warns; the screen and mOrderInfo stay as they were.
        if (orderInfo == null) {
            showWarning("您有正在骑行的订单！");
            Log.e(TAG, "updateRideState: 骑行中订单为空！");
            return;
        }
        mOrderInfo = orderInfo;

        // The three view steps are run in order so the screen reaches the riding panel from any
        // starting state.
        scanCodeUpdateView();
        openLockUpdateView();
        openLockSuccessUpdateView();

        // Order time is in minutes, the same value orderInfoInit shows with "分钟".
        long time = orderInfo.getTime();
        if (mTxtRideCurTime != null) {
            // Shows hours and minutes, e.g. 7 → "00:07" and 75 → "01:15".
            mTxtRideCurTime.setText(String.format("%02d:%02d", time / 60, time % 60));
        }

        // Polling then keeps the ride time fresh and detects the end of the ride.
        startCloseLockPolling();
    }

    /**
     * 扫码时触发未结算样式
     */
    private void updateNotPayState(BicycleOrderInfo orderInfo) {
        if (orderInfo == null) {
            showWarning("您有未支付订单！");
            Log.e(TAG, "updateNotPayState: 扫码返回未支付订单为空！");
            return;
        }
        // Unlike updateRideState, no polling starts; the order panel waits for payment.
        mOrderInfo = orderInfo;

        // Walks the same view steps as a ride, then payUpdateView swaps the riding panel for the
        // order panel.
        scanCodeUpdateView();
        openLockUpdateView();
        openLockSuccessUpdateView();
        payUpdateView();

        orderInfoInit(orderInfo);

        Log.e(TAG, "updateNotPayState: 未结账订单：" + new Gson().toJson(orderInfo));
    }

    /**
     * 设置附近所有单车位置
     *
     * @param bicycleInfoList 附近所有单车
     */
    @Override
    public void setNearBikeList(List<BicycleInfo> bicycleInfoList) {
        // Clears the whole map overlay before drawing, so an empty list leaves no markers at all.
        mBaiduMap.clear();
        if (bicycleInfoList == null || bicycleInfoList.size() == 0) {
            Log.e(TAG, "setNearBikeList: 附近无单车！");
            Toast.makeText(mActivity, "附近无单车", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(TAG, "setNearBikeList: 单车列表：" + new Gson().toJson(bicycleInfoList));

        List<OverlayOptions> markers = new ArrayList<>();
        // The two icons are created once and shared by all markers.
        BitmapDescriptor normal = BitmapDescriptorFactory.fromResource(R.drawable.bicycle_nomal);
        BitmapDescriptor fault = BitmapDescriptorFactory.fromResource(R.drawable.bicycle_fault);

        for (BicycleInfo bicycleInfo : bicycleInfoList) {
            // LatLng takes latitude first; bike state 0 gets the normal icon and any other state
            // the fault icon.
            LatLng p = new LatLng(bicycleInfo.getLat(), bicycleInfo.getLng());
            //无故障
            if (bicycleInfo.getState() == 0) {
                OverlayOptions markerNormal = new MarkerOptions()
                        .position(p)
                        .icon(normal);
                markers.add(markerNormal);
            } else {
                OverlayOptions markerFault = new MarkerOptions().position(p).icon(fault);
                markers.add(markerFault);
            }
        }
        //在地图上添加 Marker，并显示
        mBaiduMap.addOverlays(markers);
    }

    /**
     * 设置切图广告信息
     *
     * @param code  广告状态    0 未开启 1 开启
     * @param price 金额
     */
    @Override
    public void setAdvertisingInfo(int code, String price) {
        Log.e(TAG, "setAdvertisingInfo: 状态：" + code + " 价格：" + price);
        // Code 0 hides the buy entry; any other value shows it.
        if (code == 0) {
            mLytBuy.setVisibility(View.GONE);
        } else {
            mLytBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当前解密阶段  0 密钥阶段 1 开锁阶段
     */
    private int mDecodeType = 0;

    /**
     * 蓝牙数据解析返回值
     *
     * @param code   解析代码 0 向硬件设备发送解析后数据代码
     * @param data   解析后返回自行车蓝牙指令（需下发硬件）
     * @param status 解析状态
     */
    @Override
    public void decodeBLEDataCallBack(int code, String data, String closeData, String status) {
        // Code 0 with "success" carries the unlock command; mDecodeType becomes 1 before the
        // connection check, so the lock's next reply is decoded as the unlock phase.
        if (code == 0 && status.equals("success")) {
            dismissProgressDialog();

            byte[] command = HexUtils.hexStringToBytes(data);
            mDecodeType = 1;
            if (!mIsConnected) {
                showWarning("蓝牙未连接，请重连或者重新进入页面！");
                Log.e(TAG, "handleMessage: 蓝牙未连接！");
                return;
            }
            mBluetoothLeService.writeCharacteristic(command); //发送蓝牙返回值 开锁指令 - 若控制板开锁成功回调自行车成功开锁
        }

        // Code 1 with "open" means the lock opened; the steps match the OMI 0x21 path in the
        // receiver.
        if (code == 1 && status.equals("open")) {
            isResume = false;
            if (downTimerUtils != null) downTimerUtils.cancel();
            dismissProgressDialog();
            openLockSuccessUpdateView();
            mBicycleHomePresenter.openLockSuccessReport(userToken, bikeId, lng, lat); //上报开锁地址
            if (mBluetoothLeService != null) {
                mBluetoothLeService.close();
            }
            Log.e(TAG, "decodeBLEDataCallBack: 车已开锁");
        }
    }


    /**
     * 开锁成功上报回调
     */
    @Override
    public void openLockReportCallBack(BicycleOrderInfo orderInfo) {
        // The server's order for the new ride becomes the current order that the poll task reads.
        mOrderInfo = orderInfo;
        openLockSuccessUpdateView();
        long time = mOrderInfo.getTime();
        if (mTxtRideCurTime != null) {
            mTxtRideCurTime.setText(String.format("%02d:%02d", time / 60, time % 60));
        }

        // First poll runs after 50 ms, then every 5 seconds.
        startCloseLockPolling();
    }

    /**
     * （结束骑行关锁）获取轮询检测返回值
     *
     * @param state 0 骑行计费中 1 后台计费完成 2 自行车报修故障
     */
    @Override
    public void closeLockStateCallBack(int state, BicycleOrderInfo orderInfo) {
        Log.e(TAG, "closeLockStateCallBack: mActivity:" + mActivity);
        // Each poll replaces the current order, so the order id and time stay in step with the
        // server.
        mOrderInfo = orderInfo;
        // State 0 only refreshes the ride time; any other state stops polling, e.g. 1 shows the
        // pay panel, 2 asks about a fault then resets, and other values just reset.
        if (state == 0) { //骑行后台计费中
            long time = orderInfo.getTime();
            if (mTxtRideCurTime != null) {
                mTxtRideCurTime.setText(String.format("%02d:%02d", time / 60, time % 60));
            }
        } else {
            cancelCloseLockPolling();
            if (state == 1) { //完成后台计费
                payUpdateView();
                orderInfoInit(orderInfo);
                return;
            } else if (state == 2) { //自行车故障报修
                showDialog(bikeId);
            }
            // showDialog already copied mOrderInfo into a local, so its "yes" button still passes
            // the order after this reset clears the field.
            viewAndBleStateReset(true);
        }
    }

    /**
     * 开始关锁状态轮询：每次骑行新建一个任务，首次 50 ms 后执行，之后每 5 秒一次
     */
    private void startCloseLockPolling() {
        // Cancelling first keeps a single poller even if a ride is started twice.
        cancelCloseLockPolling();
        closeLockStateTimer = new Timer();
        // Assigns the new task to the field in the same call so cancelCloseLockPolling can stop
        // it.
        closeLockStateTimer.schedule(closeLockStateTask = newCloseLockStateTask(), 50, 5000);
    }

    /**
     * 取消关锁状态轮询
     */
    private void cancelCloseLockPolling() {
        // Both fields are nulled; the next ride's startCloseLockPolling makes new ones. Calling
        // this twice is harmless.
        if (closeLockStateTask != null) {
            // Both the task and its timer are cancelled so the timer thread ends.
            closeLockStateTask.cancel();
            closeLockStateTask = null;
        }
        if (closeLockStateTimer != null) {
            closeLockStateTimer.cancel();
            closeLockStateTimer = null;
        }
    }

    /**
     * 提示用户自行车是否有故障弹窗
     */
    private void showDialog(String bikeNo) {
        // Local copy of the order, captured before the caller's reset nulls mOrderInfo.
        BicycleOrderInfo orderInfo = mOrderInfo;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("温馨提示！")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("本单已为您免费，单车是否有故障？")
                .setCancelable(false)
                .setPositiveButton("是", (dialog, which) -> {
                    // "Yes" opens the fault report with the bike number and the captured order;
                    // "no" only closes the dialog.
                    Intent intent = new Intent(mActivity, BicycleFaultReportActivity.class);
                    intent.putExtra("bikeId", bikeNo);
                    if (orderInfo != null) {
                        intent.putExtra("orderInfo", orderInfo);
                    }
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .create().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Bluetooth enable request result is only logged; the user must tap unlock again.
        if (requestCode == 11001) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e(TAG, "onActivityResult: 蓝牙已打开");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e(TAG, "onActivityResult: 取消打开");
            }
        }
        if (requestCode == 11002) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the scanner is expected to carry extras; the scan text is under
                // "qr_scan_result".
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("qr_scan_result")) {
                        String result = bundle.getString("qr_scan_result");
                        // The raw scan text becomes bikeId before the lookup; the lookup answer
                        // comes in setScanResult.
                        this.bikeId = result;
                        mBicycleHomePresenter.getBikeIdByCode(userToken, result);
                    }
                }
            }
        }

        //故障上报成功后，停止轮询并重置状态
        if (requestCode == REQ_FAULT_CODE) {
            // A completed fault report ends the ride tracking and returns to pre-scan.
            if (resultCode == Activity.RESULT_OK) {
                cancelCloseLockPolling();
                viewAndBleStateReset(true);
            }
        }
    }

    /**
     * 创建实例并传入登录令牌和单车Id
     */
    public static BicycleHomeFragment getInstance(String userToken, String bikeId) {
        // Builds the fragment with its arguments.
        BicycleHomeFragment fragment = new BicycleHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", userToken);
        // bikeId is stored only when non-empty, so onCreateView asks for the ride state instead of
        // treating it as a scan.
        if (!TextUtils.isEmpty(bikeId)) {
            bundle.putString("bikeId", bikeId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理新的Intent（支付结果与扫码结果）
     */
    public void onNewIntent(Intent intent) {
        // Handles a pay result and a scan result from the same intent; both may be present.
        Log.e(TAG, "onNewIntent: 进入主页：===========");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("payState")) { //支付回调
                String payState = bundle.getString("payState");
                // "success" resets the screen to pre-scan; "cancel" only logs, keeping the order
                // panel for another attempt.
                if (payState.equals("success")) {
                    Log.e(TAG, "onNewIntent: 支付成功！");
                    viewAndBleStateReset(true);
                }
                if (payState.equals("cancel")) {
                    Log.e(TAG, "onNewIntent: 支付取消！");
                }
            }
            // Same handling as the scanner result in onActivityResult: store the code, then look
            // it up.
            if (bundle.containsKey("qr_scan_result")) { //扫码回调二维码
                String result = bundle.getString("qr_scan_result");
                bikeId = result;
                Log.e(TAG, "onNewIntent: 自行车Id！" + bikeId);
                mBicycleHomePresenter.getBikeIdByCode(userToken, result);
            }
        }
    }

    /**
     * 订单支付界面数据初始化
     */
    private void orderInfoInit(BicycleOrderInfo orderInfo) {
        // A null order leaves the panel unchanged.
        if (orderInfo != null) {
            mTxtOrderNo.setText("NO. " + orderInfo.getOrderNo());
            int state = orderInfo.getState();
            // Only states 1 and 2 set a label; any other value keeps the previous text.
            if (state == 1) {
                mTxtOrderState.setText("待支付");
            } else if (state == 2) {
                mTxtOrderState.setText("已支付");
            }
            mTxtStartAddr.setText(orderInfo.getStartAddr());
            mTxtEndAddr.setText(orderInfo.getEndAddr());
            // Shows date, then start and end times separated by "～".
            mTxtRideDate.setText(orderInfo.getDate() + "  " + orderInfo.getStart() + "～" + orderInfo.getEnd());
            mTxtRideTotalTime.setText(orderInfo.getTime() + "分钟");
            // All fee values are formatted by DoubleUtils.formatDouble.
            mTxtRideTotalFee.setText("¥" + DoubleUtils.formatDouble(orderInfo.getFeeDetail().getAllFee()));

            double discountFee = orderInfo.getFeeDetail().getDiscountFee();
            // A discount of exactly 0 hides the coupon row; otherwise it is shown as a negative
            // amount.
            if (discountFee == 0) {
                mLytRideCoupon.setVisibility(View.GONE);
            } else {
                mLytRideCoupon.setVisibility(View.VISIBLE);
                mTxtRideCoupon.setText("-¥" + DoubleUtils.formatDouble(discountFee));
            }
            // Amount to pay is the detail's true fee.
            double payFee = orderInfo.getFeeDetail().getTrueFee();
            mTxtRidePayFee.setText("¥" + DoubleUtils.formatDouble(payFee));
        }
    }

    /**
     * 本单月卡支付提示
     */
    private void showFreeDialog() {
        // Dialog whose only button resets the screen before closing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("温馨提示！")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("本单已使用月卡支付")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    viewAndBleStateReset(true);
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * 生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        // Map is resumed with the fragment.
        mMapView.onResume();
        if (handler != null) {
            // Location permission is checked 500 ms after each resume through the handler.
            handler.postDelayed(() -> getLocationPermission(), 500);
        }
        // Lets the unlock countdown's finish listener act again.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Map paused with the fragment.
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Pending messages are dropped and the handler is nulled, so a later services-discovered
        // broadcast skips its null-checked send.
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: 单车主页视图销毁");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            Log.e(TAG, "onDestroyView: handler========= ");
        }
        // Stops the poll timer with the view; isResume false keeps the countdown listener from
        // touching the views.
        cancelCloseLockPolling();
        isResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: 单车主页销毁");
        // Releases the map, stops location, then drops the receiver, Bluetooth link, service
        // binding, view bindings and countdown.
        mMapView.onDestroy();
        LocationListener.getInstance().stopLoc();
        if (broadcastReceiver != null) {
            // The receiver and connection are nulled after release so their null checks skip a
            // second release.
            mActivity.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
        if (connection != null) {
            mActivity.unbindService(connection);
            connection = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (downTimerUtils != null) {
            downTimerUtils.cancel();
        }
        // Leaves no order behind after destruction.
        mOrderInfo = null;
    }
}

/*
 * Displays one bike ride from a BicycleOrderInfo passed in the "orderInfo" extra. When the extra
 * is missing, onCreate stops early and the screen keeps the layout's defaults. Otherwise it draws
 * the start and end points on a Baidu map centred on the start, and fills the text rows with the
 * order number, state, addresses, times and fees. Links open the price rules, riding guide, fault
 * report, fee detail and payment screens; the fault report, fee detail and payment screens are
 * given the order or its fee detail. The map view receives resume, pause and destroy in step with
 * the activity.
 */
package com.bridatra.bjwl.bicycle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class BicycleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.lyt_bicycle_order_detail_coupon)
    LinearLayout mLytRideCoupon;
    @BindView(R.id.bicycle_order_detail_map)
    MapView mMapView;
    @BindView(R.id.txt_bicycle_order_detail_number)
    TextView mTxtBikeNumber;
    @BindView(R.id.txt_bicycle_order_detail_end)
    TextView mTxtEndAddr;
    @BindView(R.id.txt_bicycle_order_detail_fee_detail)
    TextView mTxtFeeDetail;
    @BindView(R.id.bicycle_order_detail_gzss)
    TextView mTxtGzss;
    @BindView(R.id.bicycle_order_detail_jjgz)
    TextView mTxtJjgz;
    @BindView(R.id.txt_bicycle_order_detail_state)
    TextView mTxtOrderState;
    @BindView(R.id.txt_bicycle_order_detail_pay)
    TextView mTxtPay;
    @BindView(R.id.bicycle_order_detail_qxzn)
    TextView mTxtQxzn;
    @BindView(R.id.txt_bicycle_order_detail_coupon)
    TextView mTxtRideCoupon;
    @BindView(R.id.txt_bicycle_order_detail_date)
    TextView mTxtRideDate;
    @BindView(R.id.txt_bicycle_order_detail_pay_fee)
    TextView mTxtRidePayFee;
    @BindView(R.id.txt_bicycle_order_detail_ride_fee)
    TextView mTxtRideTotalFee;
    @BindView(R.id.txt_bicycle_order_detail_ride_time)
    TextView mTxtRideTotalTime;
    @BindView(R.id.txt_bicycle_order_detail_start)
    TextView mTxtStartAddr;
    /**
     * Stays null when onCreate returns early, and in that case initMapData never runs.
     */
    private BaiduMap mBaiduMap = null; //百度地图
    private BicycleOrderInfo bicycleOrderInfo = null; //订单的基础信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_order_detail);
        this.initStatusBarColor();    //初始化状态栏颜色
        this.initToolBar(true);    //初始化标题栏
        ButterKnife.bind(this);
        this.mTitle.setText("订单");
        this.mTextAction.setVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();
        // Without extras or an order, the method returns before the map and the text rows are
        // filled.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("orderInfo")) {
            bicycleOrderInfo = (BicycleOrderInfo) extras.getParcelable("orderInfo");
        }
        if (bicycleOrderInfo == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();
        // Shows the device's own position in addition to the two ride markers.
        mBaiduMap.setMyLocationEnabled(true);    //地图的自身定位
        initMapData(bicycleOrderInfo);    //地图数据的加载
        orderInfoInit(bicycleOrderInfo);    //订单的数据的加载
    }

    /**
     * The MapView is given resume, pause and destroy in step with the activity, even when onCreate
     * returned early.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    //地图数据的加载
    private void initMapData(BicycleOrderInfo bicycleOrderInfo) {
        // Uses FOLLOWING mode with direction shown and null for the custom location icon.
        @SuppressLint("ResourceType") MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true,
                null);    //定位配置：定位图标的跟踪,是否允许显示方向信息,自定义定位图标
        mBaiduMap.setMyLocationConfiguration(config);    //设置地图的定位图标
        // Clearing first leaves only the two markers added below on the map.
        mBaiduMap.clear();    //清除所有的覆盖物
        List<OverlayOptions> options = new ArrayList<>();        //用来放置定位图标
        BitmapDescriptor nomalBit = BitmapDescriptorFactory.fromResource(R.drawable.bicycle_nomal);
        BitmapDescriptor faultBit = BitmapDescriptorFactory.fromResource(R.drawable.bicycle_fault);
        // The start point uses the normal bike icon and the end point uses the fault icon.
        LatLng startLatLng = new LatLng(bicycleOrderInfo.getStartLat(), bicycleOrderInfo.getStartLng());
        MarkerOptions markerOptions = new MarkerOptions().position(startLatLng).title("起点").icon(nomalBit);
        LatLng endLatLng = new LatLng(bicycleOrderInfo.getEndLat(), bicycleOrderInfo.getEndLng());
        MarkerOptions faultOption = new MarkerOptions().position(endLatLng).title("终点").icon(faultBit);
        options.add(markerOptions);
        options.add(faultOption);
        mBaiduMap.addOverlays(options);
        // Only the target is set, so the camera moves to the ride's start point.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(startLatLng).build());
        mBaiduMap.setMapStatus(mapStatus);
        mTxtJjgz.setOnClickListener(v -> {    //价格规则
            Intent intent = new Intent(BicycleOrderDetailActivity.this, BicyclePriceRuleActivity.class);
            startActivity(intent);
        });
        mTxtQxzn.setOnClickListener(v -> {    //骑行指南
            Intent intent = new Intent(BicycleOrderDetailActivity.this, BicycleGuideActivity.class);
            startActivity(intent);
        });
        // The fault report is opened with the same order object under the "orderInfo" key.
        mTxtGzss.setOnClickListener(v -> {    //故障上报
            Intent intent = new Intent(BicycleOrderDetailActivity.this, BicycleFaultReportActivity.class);
            intent.putExtra("orderInfo", bicycleOrderInfo);
            startActivity(intent);
        });
    }

    //订单信息的设置
    @SuppressLint("SetTextI18n")
    private void orderInfoInit(BicycleOrderInfo bicycleOrderInfo) {
        // Despite the field's name, the text shown is the order number with a "NO. " prefix.
        mTxtBikeNumber.setText("NO. "+bicycleOrderInfo.getOrderNo());    //订单号
        mTxtOrderState.setText(getState(bicycleOrderInfo.getState()));
        mTxtStartAddr.setText(bicycleOrderInfo.getStartAddr());    //开始地址
        mTxtEndAddr.setText(bicycleOrderInfo.getEndAddr());    //结束地址
        // Reads as the date, two spaces, and then the start and end joined by a wave dash.
        mTxtRideDate.setText(bicycleOrderInfo.getDate()+"  "+bicycleOrderInfo.getStart()+" ～ "+bicycleOrderInfo.getEnd());    //骑行日期
        mTxtRideTotalTime.setText(bicycleOrderInfo.getTime()+"分钟");    //骑行总共的时间
        mTxtRideTotalFee.setText("¥"+DoubleUtils.formatDouble(bicycleOrderInfo.getFeeDetail().getAllFee())+"元");    //骑行总费用
        double discountFee = bicycleOrderInfo.getFeeDetail().getDiscountFee();    //折扣费用
        // A discount of exactly 0 hides the coupon row; any other value, including a negative one,
        // shows the row with that amount.
        if(discountFee==0){
            mLytRideCoupon.setVisibility(View.GONE);
        }else{
            mLytRideCoupon.setVisibility(View.VISIBLE);
            mTxtRideCoupon.setText("¥"+DoubleUtils.formatDouble(discountFee)+"元");    //折扣费用
        }
        mTxtFeeDetail.setOnClickListener(v->{    //明细
            Intent intent = new Intent(this,BicycleFeeDetailActivity.class);
            intent.putExtra("feeDetail",bicycleOrderInfo.getFeeDetail());
            startActivity(intent);
        });
        // State 1 (awaiting payment) shows the pay button and the amount due; state 0 (riding)
        // hides the button and shows a riding note; any other value hides the button and shows the
        // true fee as paid. For example, state 2 gives "已支付" plus the formatted true fee plus "元".
        int state = bicycleOrderInfo.getState();
        if(state==1){    //待支付时，显示支付按钮
            mTxtPay.setVisibility(View.VISIBLE);
            mTxtRidePayFee.setText("¥"+DoubleUtils.formatDouble(bicycleOrderInfo.getFeeDetail().getTrueFee())+"元");    //实付费用
        }else{
            mTxtPay.setVisibility(View.GONE);
            if(state==0){
                mTxtRidePayFee.setText("正在骑行中");
            }else{
                mTxtRidePayFee.setText("已支付"+DoubleUtils.formatDouble(bicycleOrderInfo.getFeeDetail().getTrueFee())+"元");    //实付费用
            }
        }
        // The listener is attached in every state, but the button is visible only for state 1.
        mTxtPay.setOnClickListener(v->{    //支付按钮的添加点击事件
            if(bicycleOrderInfo==null){
                showWarning("抱歉，订单信息为空！");
                return;
            }
            // The shared static order id is set before payment starts, so it holds this order
            // while the payment screen is open.
            BicycleMainActivity.payOrderId = bicycleOrderInfo.getOrderId();
            Intent intent = new Intent(this,BicyclePayActivity.class);
            intent.putExtra("BicyclePayInfo",bicycleOrderInfo);
            intent.putExtra("goodsId","");
            startActivity(intent);
        });
    }

    /**
     * Maps the state number to its label using the same 0, 1 and 2 that drive the pay-button logic
     * above; any other number gets a generic unknown label.
     */
    private String getState(int state){
        switch (state){
            case 0:
                return "骑行中";
            case 1:
                return "待支付";
            case 2:
                return "已完成";
            default:
                return "未知状态";
        }
    }
}

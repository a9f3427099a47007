/*
 * Shows one order's detail screen and the actions the user can take on it. On every resume it asks
 * OrderInfoPresenter for the order whose number came in the intent. The presenter answers through
 * the IOrderInfoView callbacks, and setOrderDetailInfo fills the views and stores the order, fees,
 * store map and delivery list in fields. It then branches into the food/shop layout (with a map
 * and rider tracking) or the periphery coupon layout. Action buttons carry their action in their
 * label text: a click reads the label back and initAction dispatches on it. Map tracking is a
 * chain: initMapViewStatue requests rider speed, setDeliverySpeed asks for tracking, and the
 * actionRoutePlan callback draws the route and arrival bubble.
 */
package com.bridatra.bjwl.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.ImageViewDialog;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.WalkingRouteOverlay;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.group.bean.GroupInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.adapter.OrderDetailFoodsAdapter;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.DeliveryBean;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.OrderProcessInfo;
import com.bridatra.bjwl.order.presenter.OrderInfoPresenter;
import com.bridatra.bjwl.order.presenter.impl.OrderInfoPresenterImpl;
import com.bridatra.bjwl.order.view.CouponActivityDialog;
import com.bridatra.bjwl.order.view.DeliveryFeeDetailDialog;
import com.bridatra.bjwl.order.view.IOrderInfoView;
import com.bridatra.bjwl.order.view.OrderProcessBottomDialog;
import com.bridatra.bjwl.order.view.PeripheryRuleDialog;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.score.ScoreActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;
import com.bridatra.bjwl.util.QRCodeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class FoodOrderInfoActivity extends BaseActivity implements IOrderInfoView {

    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;
    @BindView(R.id.text_order_date)
    TextView mTextOrderDate;
    @BindView(R.id.text_appoint_time)
    TextView mTextAppointTime;
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.text_real_fee)
    TextView mTextRealFee;
    @BindView(R.id.text_packing_fee)
    TextView mTextPackingFee;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.text_delivery_address)
    TextView mTextDeliveryAddress;
    @BindView(R.id.text_store_name)
    TextView mTextStore;
    @BindView(R.id.text_order_remark)
    TextView mTextOrderRemark;
    @BindView(R.id.text_food_type)
    TextView mTextFoodType;
    @BindView(R.id.text_delivery_type)
    TextView mTextDeliveryType;
    @BindView(R.id.list_foods_view)
    NoScrollListView mFoodsListView;
    @BindView(R.id.text_call_seller)
    TextView mTextCallSeller;
    @BindView(R.id.text_delivery_fee_detail)
    TextView mTextDeliveryFeeDetail;
    @BindView(R.id.linear_food_info)
    LinearLayout mLinearFoodInfo;
    @BindView(R.id.linear_periphery_info)
    LinearLayout mLinearPeripheryInfo;
    @BindView(R.id.text_coupon_name)
    TextView mTextCouponName;
    @BindView(R.id.text_coupon_seller_price)
    TextView mTextCouponSellerPrice;
    @BindView(R.id.text_coupon_price)
    TextView mTextCouponPrice;
    @BindView(R.id.text_valid_time)
    TextView mTextValidTime;
    @BindView(R.id.text_coupon_type)
    TextView mTextCouponType;
    @BindView(R.id.text_periphery_total_fee)
    TextView mTextPeripheryTotalFee;
    @BindView(R.id.text_order_state)
    TextView mTextOrderState;
    @BindView(R.id.linear_call_delivery)
    LinearLayout mLinearCallDelivery;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.text_order_desc)
    TextView mTextOrderDesc;
    @BindView(R.id.linear_action_state)
    LinearLayout mLinearActionState;
    @BindView(R.id.image_qr_code)
    ImageView mImageQrCode;
    @BindView(R.id.linear_coupon_view)
    LinearLayout mLinearCoupon;
    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;
    @BindView(R.id.text_hint_address)
    TextView mTextHintAddress;
    @BindView(R.id.text_action_start)
    TextView mTextActionStart;
    @BindView(R.id.text_action_end)
    TextView mTextActionEnd;
    @BindView(R.id.linear_promotion_view)
    LinearLayout mLinearPromotionView;
    @BindView(R.id.text_pay_discount_fee)
    TextView mTextPayDiscountFee;
    @BindView(R.id.text_promotion_free)
    TextView mTextPromotionFree;
    @BindView(R.id.text_call_delivery)
    TextView mTextCallDelivery;
    @BindView(R.id.linear_pay_discount_view)
    LinearLayout mLinearPayDiscountView;
    @BindView(R.id.ll_coupon_bg)
    LinearLayout mllCouponBg;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.linear_half_discount_view)
    LinearLayout linearHalfDiscountView;
    @BindView(R.id.text_half_discount_fee)
    TextView textHalfDiscountFee;

    @BindView(R.id.tv_pay_type)
    TextView textValueOrder; //支付方式

    private BaiduMap mBaiduMap;

    private String mOrderNo;
    /**
     * Parsed from the order's store message by OrderFormatUtil; this class reads the keys
     * "isContactStore", "storeName", "storeTel" and "storeAddress" from it. It is null until the
     * first setOrderDetailInfo, so only code reached after a load may read it.
     */
    private Map<String, String> mStoreMap;

    private OrderInfoPresenter mOrderInfoPresenter;

    /**
     * Base of the text encoded in the periphery QR code; the order number is appended both when
     * the code is first drawn and when it is enlarged on tap.
     */
    private static final String PERIPHERY_SCAN_URL = "https://m.shop.example/periphery/page?orderNo=";
    //页面是否为支付完成之后进入的页面
    private boolean isPayComeIn;

    @BindView(R.id.text_pay_time)//支付时间
            TextView mTextPayTime;

    @BindView(R.id.text_pay_end_time)//支付结束时间
    TextView textPayEndTime;

    /**
     * Set before a dialog is shown: the store's tel from mStoreMap, or this customer service number.
     */
    private String mSellerTel = "000-00000000";
    /**
     * These four delivery-related amounts come from the last loaded order. Their sum is the single
     * delivery fee shown on screen, and the detail dialog receives them separately to show the
     * breakdown.
     */
    private int mDeliveryFee;
    private int mGoodsAddFee;
    private int mPremiumFee;
    private int mBuildingFee;
    /**
     * Expected as "latitude,longitude": index 0 goes to the latitude and index 1 to the longitude
     * argument of LatLng wherever it is split.
     */
    private String mBuildingPoint;
    private String mCallType;//类型: 1 电话商家 , 其他 电话客服

    private String mLoginUserId;//当前用户的id
    private NotationDialog mNotationDialog;
    /**
     * The last order handed over by the presenter; null until the first load finishes, which is
     * why most click handlers check it before use.
     */
    private OrderListInfoV mOrderDetailInfo;

    /**
     * Kept in a field only so onDestroy can release the search object created by actionRoutePlan.
     */
    private RoutePlanSearch mRoutePlanSearch;
    /**
     * Usage rule text of the first periphery item, shown by the rule dialog; stays null for food
     * and shop orders.
     */
    private String mRule;
    /**
     * Store id from the order, passed as the "store" extra when opening the store page.
     */
    private String mStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_info);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Binding must follow setContentView, because ButterKnife looks the @BindView ids up in
        // the inflated layout.
        ButterKnife.bind(this);
        // The presenter gets this activity both as context and as the IOrderInfoView that receives
        // its results. The order itself is not requested here; onResume, which follows onCreate,
        // does that.
        mOrderInfoPresenter = new OrderInfoPresenterImpl(this, this);
        mOrderNo = getIntent().getStringExtra("orderNo");
        isPayComeIn = getIntent().getBooleanExtra("isPayComeIn", false);
        UserAuthInfo userInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // When no user is logged in, mLoginUserId stays null, and the owner check in
        // setOrderDetailInfo then hides the action buttons for every order.
        if (userInfo != null) mLoginUserId = userInfo.getXUserId();
        // Opened right after payment: a local "orderViewClose" broadcast is sent so any receiver
        // registered for that action can close itself.
        if (isPayComeIn) closeView();
    }

    /**
     * Shows the map, enables the location layer and, when a building point is known, centres on it
     * at zoom 19 with a building marker. It is called from initMapViewStatue for orders in rider
     * states, and actionRoutePlan later draws onto mBaiduMap, so it must run first.
     */
    private void intMapBuildingPoint() {
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus.Builder builder = new MapStatus.Builder();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // The map sits inside a ScrollView. While a finger is down the scroll view is told not to
        // intercept, so dragging pans the map instead of scrolling the page; on ACTION_UP
        // interception is allowed again.
        View childAt = mMapView.getChildAt(0);
        childAt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false leaves the event unconsumed, so the map still receives every touch
            // for its own gestures.
            return false;
        });

        // With an empty building point the map keeps the default status built above and shows no
        // marker.
        if (!TextUtils.isEmpty(mBuildingPoint)) {
            String[] split = mBuildingPoint.split(",");
            LatLng buildingPoint = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(buildingPoint, 19);
            mBaiduMap.setMapStatus(mapStatusUpdate);

            BitmapDescriptor buildIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_building);
            //创建OverlayOptions属性
            MarkerOptions buildOp = new MarkerOptions().position(buildingPoint).icon(buildIcon);
            mBaiduMap.addOverlay(buildOp);
        }

    }

    /**
     * Callback from the presenter with the tracking start and end points. It shows the
     * estimated-arrival bubble at the end point (only when a building point is known), centres on
     * the start point and starts a walking route search between the two.
     */
    @Override
    public void actionRoutePlan(LatLng startPoint, LatLng endPoint) {
        PlanNode stNode = PlanNode.withLocation(startPoint);
        // 终点
        PlanNode enNode = PlanNode.withLocation(endPoint);
        // The bubble time is based on the straight-line distance from the end point to the
        // building, not on the route length.
        if (!TextUtils.isEmpty(mBuildingPoint)) {
            String[] split = mBuildingPoint.split(",");
            double distance = DistanceUtil.getDistance(endPoint, new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])));
            drawableTime(distance, endPoint);
        }

        // Centring on the start point happens before the search result arrives, so the view moves
        // even if the search yields no route.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(startPoint));

        // A new search object is created on each call and stored in mRoutePlanSearch; the listener
        // below captures startPoint for its fallback marker.
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //创建WalkingRouteOverlay实例
                try {
                    // The overlay gets the order state, so it needs mOrderDetailInfo to be loaded;
                    // any exception here, including a null result, is caught below and only
                    // printed.
                    WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap, mOrderDetailInfo.getState());
                    // Only the first returned route line is drawn. With no route lines a
                    // start-point marker is drawn instead, so the map still shows where tracking
                    // begins.
                    if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                    } else {
                        BitmapDescriptor buildIcon = BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_loc_start);
                        //创建OverlayOptions属性
                        MarkerOptions buildOp = new MarkerOptions().position(startPoint).icon(buildIcon);
                        mBaiduMap.addOverlay(buildOp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onGetTransitRouteResult(TransitRouteResult result) {
            }

            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            }

            public void onGetDrivingRouteResult(DrivingRouteResult result) {
            }

            public void onGetIndoorRouteResult(IndoorRouteResult result) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {
            }
        };
        mRoutePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
        mRoutePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Tells whether the cached "schoolId" appears in a comma-separated id list. Example: ids
     * "12,34" with cached school "34" splits into ["12","34"] and returns true at the second
     * entry; ids "12" with school "34" returns false through the single-id branch.
     */
    public boolean checkSchool(String ids) {
        String school = ApiCache.getInstance().getString("schoolId");
        // An empty or null id list never matches, so such orders fall to showSchoolErrorNotice
        // when reordered.
        if (Kits.Empty.check(ids)) return false;
        if (ids.contains(",")) {
            String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(school)) {
                    return true;
                }
            }
            return false;
        } else {
            // Without a comma the whole string must equal the cached school id exactly.
            return school.equals(ids);
        }
    }

    /**
     * A one-button notice (no click listener) shown when a reorder targets a school other than the
     * one currently selected.
     */
    public void showSchoolErrorNotice() {
        NotationDialog notationDialog = new NotationDialog(this, null);
        notationDialog.initViews(false, "该店铺订单无法配送至当前所选学校！", "知道了");
        notationDialog.show();
    }

    /**
     * Shows a bubble at latLng with the rider's estimated arrival time. Nothing is shown for a
     * distance of 0 or less.
     */
    private void drawableTime(double bDistance, LatLng latLng) {
        if (bDistance > 0) {
            // Minutes are the distance divided by mSpeed, rounded up: a distance of 450 with a
            // speed of 100 gives ceil(4.5) = 5. mSpeed starts at 1 and is replaced by
            // setDeliverySpeed, so before that the raw distance is used.
            int hmAfterMinute = (int) Math.ceil(bDistance / mSpeed);
            Button button = new Button(getApplicationContext());
            button.setBackgroundResource(R.drawable.map_bubble);
            button.setText("骑手预计送达" + CommonUtil.getHmAfterMinute(hmAfterMinute));
            // The bubble is a plain Button with the map bubble background, offset by -100 on the y
            // axis so it sits above the point rather than covering it.
            InfoWindow infoWindow = new InfoWindow(button, latLng, -100);
            mBaiduMap.showInfoWindow(infoWindow);
        }

    }

    /**
     * Replacing the stored intent keeps later getIntent calls consistent with the new extras. The
     * order is not reloaded here; onResume, which runs after onNewIntent, fetches the new order
     * number.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mOrderNo = getIntent().getStringExtra("orderNo");
        isPayComeIn = getIntent().getBooleanExtra("isPayComeIn", false);
        if (isPayComeIn) closeView();
    }

    /**
     * Reloading on every resume means returning from the pay, refund or review screens shows the
     * updated order. The progress dialog is dismissed by setOrderDetailInfo or onLoadError.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mOrderInfoPresenter != null) {
            mOrderInfoPresenter.getOrderInfo(mOrderNo);
            showProgressDialog(getString(R.string.loading), true);
        }
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Both map and route search are released here; the route search exists only if actionRoutePlan
     * has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) mMapView.onDestroy();
        if (mRoutePlanSearch != null) mRoutePlanSearch.destroy();
    }

    /**
     * Main entry point after a load. It caches the order and its fee parts, fills the shared
     * views, picks the state and description text, then hands off to initFoodOrder or
     * initPeriphery by order type. Later blocks overwrite texts set earlier, so the order of the
     * steps decides what is finally shown.
     */
    @Override
    public void setOrderDetailInfo(OrderListInfoV orderInfo) {
        dismissProgressDialog();
        mOrderDetailInfo = orderInfo;
        mDeliveryFee = orderInfo.getDelivery_fee();
        mGoodsAddFee = orderInfo.getGoodsAddAmount();
        mPremiumFee = orderInfo.getPremium_fee();
        mBuildingFee = orderInfo.getBuilding_fee();
        mBuildingPoint = orderInfo.getBuildingLocation();
        mStore = orderInfo.getStore();
        String box_code = orderInfo.getBox_code();

        mTextOrderNo.setText(orderInfo.getOrder_no());
        mTextOrderDate.setText(orderInfo.getCreated_time());
        // Appointed orders show their appointment time; otherwise PLATFORM and TAKE orders read as
        // immediate delivery and every other delivery type as immediate pickup.
        String appoint_time = orderInfo.getAppoint_time();
        String type = orderInfo.getType();

        //判断该送餐方式，如果不是平台/捎饭
        if (orderInfo.getAppointed()) {  //预约时间
            mTextAppointTime.setText(appoint_time);
        } else if (TextUtils.equals("PLATFORM", orderInfo.getDelivery_type()) || TextUtils.equals("TAKE", orderInfo.getDelivery_type())) {
            mTextAppointTime.setText("立即送达");
        } else {
            mTextAppointTime.setText("立即取餐");
        }

        // Coupon, big-promotion and pay-discount rows each show only for a non-zero amount,
        // prefixed with a minus sign; a zero amount hides the row.
        int couponFee = orderInfo.getCoupon_fee();//优惠费用
        if (couponFee != 0) {
            mLinearCoupon.setVisibility(View.VISIBLE);
            mTextCouponFee.setText("-¥" + DataUtil.formatPrice(couponFee));
        } else {
            mLinearCoupon.setVisibility(View.GONE);
        }

        //达到大额减价规则！
        int bigPromotionFree = orderInfo.getBigPromotionFree();
        if (bigPromotionFree != 0) {
            mLinearPromotionView.setVisibility(View.VISIBLE);
            mTextPromotionFree.setText("-¥" + DataUtil.formatPrice(bigPromotionFree));
        } else {
            mLinearPromotionView.setVisibility(View.GONE);
        }

        //支付立减
        int payDiscountAmt = orderInfo.getPayDiscountAmt();
        if (payDiscountAmt != 0) {
            mLinearPayDiscountView.setVisibility(View.VISIBLE);
            mTextPayDiscountFee.setText("-¥" + DataUtil.formatPrice(payDiscountAmt));
        } else {
            mLinearPayDiscountView.setVisibility(View.GONE);
        }

        // The call button's label follows "isContactStore": "1" means the store is called, any
        // other value (including missing) means customer service. The same mCallType decides which
        // number the click handler dials.
        mStoreMap = OrderFormatUtil.getStoreTelAndName(orderInfo.getStore_msg());
        mCallType = mStoreMap.get("isContactStore");
        if (TextUtils.equals("1", mCallType)) {   //1 商家 or 0 客服
            mTextCallSeller.setText("致电商家");
        } else {
            mTextCallSeller.setText("致电客服");
        }
        Map<String, String> addressMap = OrderFormatUtil.getUserTelAndName(orderInfo.getAddress());

        //设置订单备注
        if (orderInfo.getRemark() != null && !TextUtils.isEmpty(orderInfo.getRemark())) {//判断有备注
            mLlRemark.setVisibility(View.VISIBLE);
            mTextOrderRemark.setText(orderInfo.getRemark());
        } else {//没有备注
            mLlRemark.setVisibility(View.GONE);
            mTextOrderRemark.setText(getString(R.string.text_remark_empty));
        }
        // The displayed delivery fee is the sum of the four parts, e.g. 300 + 100 + 0 + 50 = 450
        // is formatted once by DataUtil.formatPrice.
        mTextDeliveryFee.setText("¥ " + DataUtil.formatPrice(mDeliveryFee + mGoodsAddFee + mPremiumFee + mBuildingFee));
        mTextPackingFee.setText("¥ " + DataUtil.formatPrice(orderInfo.getPack_fee()));
        mTextDeliveryAddress.setText(addressMap.get("userAddress"));
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(orderInfo.getPay_fee()));
        mTextRealFee.setText("¥ " + DataUtil.formatPrice(orderInfo.getRealPayFee()));//实付金额

        // From here on a GROUPED order is treated exactly like PAID for texts, buttons and map
        // handling.
        String state = mOrderDetailInfo.getState();
        if (TextUtils.equals(state, "GROUPED")) {
            state = "PAID";
        }

        // Only unpaid orders show the remaining pay time; every other state shows the pay method
        // name instead, when a pay type is present.
        if (TextUtils.equals(state, "CREATED")) { //待支付
            textPayEndTime.setVisibility(View.VISIBLE);
            textPayEndTime.setText("剩余支付时间:" + DataUtil.formatSecond(mOrderDetailInfo.getExpire_time()));
        } else { //已支付
            textPayEndTime.setVisibility(View.GONE);
            String pay_type = mOrderDetailInfo.getPay_type(); //支付类型
            if (!Kits.Empty.check(pay_type)) {
                textValueOrder.setText(ApiCache.getInstance().getPayName(pay_type));
            }
        }

        // The delivery list is parsed only in rider states. A parse failure is ignored, and in
        // other states the field keeps whatever an earlier call left in it.
        if (TextUtils.equals(state, "BEE_CONFIRMED") || TextUtils.equals(state,
                "DELIVERY")) {
            String delivery = mOrderDetailInfo.getDelivery();
            if (!Kits.Empty.check(delivery)) {//有配送单
                try {
                    deliveryBeans = ApiCache.gson.fromJson(delivery, new TypeToken<ArrayList<DeliveryBean>>() {
                    }.getType());
                } catch (Exception ignored) {
                }
            }
        }

        String delivery_type = mOrderDetailInfo.getDelivery_type();

        mTextStore.setText(mStoreMap.get("storeName"));
        // A non-empty refund state takes priority over the order state for both the state title
        // and its description.
        if (!Kits.Empty.check(orderInfo.getRefund_state())) {
            mTextOrderState.setText(ApiCache.getInstance().getOrderState(orderInfo.getRefund_state()));
            mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc(orderInfo.getRefund_state()));
        } else {
            // A store-confirmed rider state on a store-self-delivery order gets fixed texts
            // instead of the cached state texts.
            if (TextUtils.equals(state, "BEE_CONFIRMED")
                    && TextUtils.equals(delivery_type, "SHOP_SELF_DELIVERY")) {
                mTextOrderState.setText("待配送");
                mTextOrderDesc.setText("商家已接单，正在为您备餐，稍后配送");
            } else {
                mTextOrderState.setText(ApiCache.getInstance().getOrderState(state));
                // Two-stage orders (with a collection point) show which rider stage is running; in
                // stage 1 a finished first delivery record switches the text to arrival on campus.
                if (TextUtils.equals(state, "DELIVERY")
                        && !Kits.Empty.check(mOrderDetailInfo.getCollectionPointId())) {
                    if (1 == mOrderDetailInfo.getCurrentDeliveryStage()) { //第一阶段
                        mTextOrderDesc.setText("校外骑手正在配送中");
                        if (!Kits.Empty.check(deliveryBeans)) {
                            DeliveryBean firstDeliveryBean = deliveryBeans.get(0);
                            if (!Kits.Empty.check(firstDeliveryBean)) {
                                if ("FINISH".equals(firstDeliveryBean.getState())) {
                                    mTextOrderDesc.setText("您的餐品已送达至校内");
                                }
                            }
                        }
                    } else { //第二阶段配送
                        mTextOrderDesc.setText("校内骑手正在配送中");
                    }
                } else {
                    mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc(state));
                }
            }
        }
        // FOOD and SHOP orders use the food layout; the map is skipped for store self-delivery.
        // PERIPHERY orders use the coupon layout; any other type gets neither.
        if (TextUtils.equals(type, "FOOD") || TextUtils.equals(type,
                "SHOP")) {//食品or商超
            initFoodOrder(state, delivery_type);
            if (!TextUtils.equals(delivery_type, "SHOP_SELF_DELIVERY")) {
                initMapViewStatue(state, orderInfo.getSchool());
            }
        } else if (TextUtils.equals(type, "PERIPHERY")) {//周边订单
            initPeriphery(state);
        }

        // For a delivering order with no refund state, a non-empty box code replaces the
        // description set above, so this check must stay after the state texts.
        if (box_code != null && !TextUtils.isEmpty(box_code)) {
            if (Kits.Empty.check(orderInfo.getRefund_state()) && TextUtils.equals(state, "DELIVERY")) {
                mTextOrderDesc.setText(box_code);
            }
        }

        //判断登录消费的用户和商家的用户是否一致
        if (!TextUtils.equals(orderInfo.getUser(), mLoginUserId)) {//如果不相同就隐藏掉相关的按钮
            // Orders that belong to a different user than the logged-in one hide the whole action
            // button row.
            mLinearActionState.setVisibility(View.GONE);
        }

        // Any exception from the getter leaves the amount at 0, which hides the half-price row.
        int halfPriceFree = 0;
        try {
            halfPriceFree = orderInfo.getHalfPriceFree();

        } catch (Exception e) {

        }
        if (halfPriceFree != 0) {
            linearHalfDiscountView.setVisibility(View.VISIBLE);
            textHalfDiscountFee.setText("－¥ " + DataUtil.formatPrice(halfPriceFree));
        } else {
            linearHalfDiscountView.setVisibility(View.GONE);
        }

    }

    /**
     * Only for orders in a rider state: picks the delivery id (the second record during a finished
     * two-stage hand-off, else the first), asks the presenter for the rider speed with the school
     * code, then prepares the map.
     */
    private void initMapViewStatue(String state, String schoolCode) {
        if (TextUtils.equals(state, "BEE_CONFIRMED")
                || TextUtils.equals(state, "DELIVERY")) {
            if (isSecondDelivery()) {
                deliveryId = deliveryBeans.get(1).getDelivery();
            } else if (!Kits.Empty.check(deliveryBeans)) {
                DeliveryBean deliveryBean = deliveryBeans.get(0);
                if (!Kits.Empty.check(deliveryBean)) {
                    deliveryId = deliveryBean.getDelivery();
                }
            }
            // Without a delivery id no speed request is made, so setDeliverySpeed and the tracking
            // chain never start, but the map is still shown.
            if (!Kits.Empty.check(deliveryId)) {
                mOrderInfoPresenter.deliverySpeed(deliveryId, schoolCode);
            }
            intMapBuildingPoint();
        }
    }

    /**
     * True only in delivery stage 2 with at least two delivery records, a non-empty second record
     * and a completion time on the first. Example: stage 2 with a single record returns false, and
     * callers then use record 0.
     */
    private boolean isSecondDelivery() {
        if (2 == mOrderDetailInfo.getCurrentDeliveryStage()  //是第二阶段的配送
                && !Kits.Empty.check(deliveryBeans) && deliveryBeans.size() > 1) {
            DeliveryBean firstDeliveryBean = deliveryBeans.get(0);//第一阶段配送信息
            DeliveryBean secondDeliveryBean = deliveryBeans.get(1);//第二阶段配送信息
            //第一阶段配送完成
            if (!Kits.Empty.check(firstDeliveryBean)
                    && !Kits.Empty.check(firstDeliveryBean.getDeliveryCompleteTime())
                    && !Kits.Empty.check(secondDeliveryBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by initMapViewStatue; empty means no speed request is made.
     */
    String deliveryId = "";
    /**
     * Delivery records parsed from the order's delivery JSON: index 0 is the first stage and index
     * 1, when present, the second.
     */
    ArrayList<DeliveryBean> deliveryBeans = null;
    /**
     * Divisor used by drawableTime; 1 until the presenter reports the rider speed.
     */
    double mSpeed = 1;

    /**
     * Stores the reported speed for later arrival estimates, then requests tracking: combined
     * tracking of both records for a finished stage-1 hand-off, otherwise tracking of the first
     * record alone.
     */
    @Override
    public void setDeliverySpeed(double speed) {
        mSpeed = speed;
        if (isSecondDelivery()) {
            mOrderInfoPresenter.getMultiDeliveryTracking(deliveryBeans.get(0), deliveryBeans.get
                    (1));
        } else if (!Kits.Empty.check(deliveryBeans)) {
            getDeliveryTracking(deliveryBeans.get(0));
        }
    }

    /**
     * Requests tracking for one record from its confirm time to its completion time. Nothing
     * happens without a confirm time.
     */
    public void getDeliveryTracking(DeliveryBean deliveryBean) {
        if (!Kits.Empty.check(deliveryBean)) {
            String deliveryConfirmTime = deliveryBean.getDeliveryConfirmTime();
            String deliveryCompleteTime = CommonUtil.getString(deliveryBean.getDeliveryCompleteTime());
            if (!Kits.Empty.check(deliveryConfirmTime)) {
                // While the delivery is still running the end of the window is the current time,
                // formatted by Kits.Date.getYmdhms.
                if (Kits.Empty.check(deliveryCompleteTime)) {
                    mOrderInfoPresenter.getDeliveryTracking(deliveryBean.getDelivery(), deliveryConfirmTime,
                            Kits.Date.getYmdhms(Calendar.getInstance().getTimeInMillis()));
                } else {
                    mOrderInfoPresenter.getDeliveryTracking(deliveryBean.getDelivery(),
                            deliveryConfirmTime, deliveryCompleteTime);
                }
            }
        }
    }

    /**
     * Fills the food/shop layout: order type label, action button texts by state, rider call
     * button, delivery type and address, then refund and pickup overrides. Each later block may
     * overwrite button texts set by an earlier one, so reordering the blocks changes what the user
     * sees.
     */
    private void initFoodOrder(String state, String delivery_type) {
        mLinearPeripheryInfo.setVisibility(View.GONE);
        mLinearFoodInfo.setVisibility(View.VISIBLE);
        //判断订单的状态
        String orderState = mOrderDetailInfo.getType();
        String deliveryType = mOrderDetailInfo.getDelivery_type();
        String orderTypeDisType = mOrderDetailInfo.getDis_type();
        // Built from the order's own type, delivery type and discount type, not from the state
        // argument.
        String foodOrderType = initFoodTypeDeliveryView(orderState, deliveryType, orderTypeDisType);
        mTextFoodType.setText(foodOrderType);
        // Button labels chosen here are read back by onViewClick and passed to initAction, so each
        // label must equal one of the string resources that initAction compares against.
        if (TextUtils.equals(state, "CREATED")) {//待支付 （去付款）:取消订单
            mTextActionStart.setText(getString(R.string.text_to_pay));
            mTextActionEnd.setVisibility(View.GONE);

            mTextActionEnd.setVisibility(View.VISIBLE);
            mTextActionEnd.setText(getString(R.string.text_order_cancel));
            mTextActionStart.setBackground(ContextCompat.getDrawable(this, R.drawable.item_pay_selector));
            mTextActionStart.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else if (TextUtils.equals(state, "PAID") || TextUtils.equals(state, "PAID_WAIT")) {//已支付
            mTextActionStart.setText(getString(R.string.text_order_cancel));
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "GROUPING")) {//待成团
            mTextActionStart.setText(getString(R.string.to_invitation_group));
            mTextActionEnd.setVisibility(View.GONE);
        } else if (TextUtils.equals(state, "STORE_UNCONFIRMED")) { //还没有被商家接单，还没配送
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "STORE_CONFIRMED")//待接单（商家已接单） 自提，申请退款  ,商家配送状态就是取消订单
                || TextUtils.equals(state, "REASSIGN")) {     //重新指派 的状态

            if (TextUtils.equals(deliveryType, "PLATFORM") || TextUtils.equals(deliveryType,
                    "TAKE") ||
                    TextUtils.equals(deliveryType, "SHOP_SELF_DELIVERY")) {
                mTextActionStart.setText(getString(R.string.text_order_cancel));
            } else {
                mTextActionStart.setText(getString(R.string.text_apply_refund));
            }
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "BEE_CONFIRMED") || TextUtils.equals(state,
                "DELIVERY")) {//已接单（骑手已接单）:申请退款
            mTextActionStart.setText(getString(R.string.text_apply_refund));
            mTextActionStart.setVisibility(View.VISIBLE);
            // In rider states the refund button stays visible, but is disabled and greyed when the
            // order does not allow refunds.
            if (mOrderDetailInfo.getDo_refund()) {//判断是否可以退款
                mTextActionStart.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
                mTextActionStart.setClickable(true);
                mTextActionStart.setEnabled(true);
            } else {
                mTextActionStart.setClickable(false);
                mTextActionStart.setEnabled(false);
                mTextActionStart.setTextColor(ContextCompat.getColor(this, R.color.text_more_color));
            }
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "FINISH")) {//已完成 再次订购
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "REFUNDED")) { //已退款 删除订单：再次订购
            mTextActionStart.setText(getString(R.string.text_delete));
            if (!mOrderDetailInfo.getCommented()) { //没有被评论
                mTextActionEnd.setText(getString(R.string.text_to_commend));
            } else { //再次订购
                mTextActionEnd.setText(getString(R.string.text_order_again));
            }
        } else if (TextUtils.equals(state, "CLOSE_END")) {
            mTextActionStart.setText(getString(R.string.text_delete));
            if (!mOrderDetailInfo.getCommented()) { //没有被评论
                mTextActionEnd.setText(getString(R.string.text_to_commend));
            } else { //再次订购
                mTextActionEnd.setText(getString(R.string.text_order_again));
            }
        }

        // The call-rider button is enabled whenever a second record exists, while the click
        // handler picks the second record only when isSecondDelivery is true.
        DeliveryBean deliveryBean = null;
        if (!Kits.Empty.check(deliveryBeans) && deliveryBeans.size() > 0) {
            //获取配送单的信息
            if (deliveryBeans.size() > 1) {
                deliveryBean = deliveryBeans.get(1);//取第二个配送单
            } else {
                deliveryBean = deliveryBeans.get(0);//取第一个配送单
            }
        }
        //设置配送信息
        if (Kits.Empty.check(deliveryBean) || TextUtils.equals(delivery_type, "SHOP_SELF_DELIVERY")) {
            // No delivery record, or store self-delivery, leaves the rider call row disabled with
            // the grey icon.
            mLinearCallDelivery.setEnabled(false);
            mLinearCallDelivery.setClickable(false);
            mTextCallDelivery.setTextColor(ContextCompat.getColor(this, R.color.text_more_color));
            changeViewDrawable(mTextCallDelivery, ContextCompat.getDrawable(this, R.drawable
                    .ic_call_delivery_default));
        } else {
            mLinearCallDelivery.setClickable(true);
            mLinearCallDelivery.setEnabled(true);
            mTextCallDelivery.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
            changeViewDrawable(mTextCallDelivery, ContextCompat.getDrawable(this, R.drawable
                    .ic_call_delivery_focus));
        }

        // PLATFORM and TAKE keep the user's delivery address. Any other type switches the address
        // row to the store address with a pickup caption; only SELF and CANTEEN also get a
        // delivery-type label.
        if (TextUtils.equals("PLATFORM", deliveryType) || TextUtils.equals("TAKE", deliveryType)) {
            mTextDeliveryType.setText(getString(R.string.text_delivery_platform));
        } else {
            if (TextUtils.equals("SELF", deliveryType)) {
                mTextDeliveryType.setText(getString(R.string.text_delivery_self));
            } else if (TextUtils.equals("CANTEEN", deliveryType)) {
                mTextDeliveryType.setText(getString(R.string.text_delivery_canteen));
            }
            mTextHintAddress.setText("取餐地址");
            mTextDeliveryAddress.setText(mStoreMap.get("storeAddress"));
        }

        // Any refund state overrides the state buttons: REFUNDED offers delete, REFUND_FAIL offers
        // refund again, any other refund state hides the left button; the right button always
        // becomes order again.
        if (!Kits.Empty.check(mOrderDetailInfo.getRefund_state())) {//表示有退款的状态
            String refundState = mOrderDetailInfo.getRefund_state();
            if (TextUtils.equals(refundState, "REFUNDED")) {
                mTextActionStart.setVisibility(View.VISIBLE);
                mTextActionStart.setText(getString(R.string.text_delete));
            } else if (TextUtils.equals(refundState, "REFUND_FAIL")) {
                mTextActionStart.setVisibility(View.VISIBLE);
                mTextActionStart.setText(getString(R.string.text_apply_refund));
            } else {
                mTextActionStart.setVisibility(View.GONE);
            }
            mTextActionEnd.setText(getString(R.string.text_order_again));
        }

        // For pickup-style delivery types the fee detail link is hidden. PAID and PAID_WAIT offer
        // cancel, and STORE_CONFIRMED becomes "waiting for pickup" with its own title, description
        // and buttons, overwriting the texts set in setOrderDetailInfo.
        if (!TextUtils.equals("PLATFORM", deliveryType) && !TextUtils.equals("TAKE", deliveryType)
                && !TextUtils.equals("SHOP_SELF_DELIVERY", deliveryType)) {
            mTextDeliveryFeeDetail.setVisibility(View.INVISIBLE);
            if (TextUtils.equals(state, "PAID") || TextUtils.equals(state, "PAID_WAIT")) {
                mTextActionStart.setText(getString(R.string.text_order_cancel));
                mTextActionEnd.setText(getString(R.string.text_order_again));
            } else if (TextUtils.equals(state, "STORE_CONFIRMED")) {//等待取餐
                mTextOrderState.setText("等待取餐中");
                mTextOrderDesc.setText("商家已接单，请您尽快前往取餐...");
                mTextActionStart.setVisibility(View.GONE);
                mTextActionEnd.setText(getString(R.string.text_order_again));
            }
        }

        // A null pay time shows the unpaid text; an empty string is shown as is.
        if (mOrderDetailInfo.getPay_time() != null) {
            mTextPayTime.setText(mOrderDetailInfo.getPay_time());
        } else {
            mTextPayTime.setText("未支付");
        }
    }

    /**
     * Fills the periphery coupon layout from the first goods item, sets buttons and QR visibility
     * by state or refund state, and draws the order's QR code. The goods JSON must hold at least
     * one item, because index 0 is read unchecked.
     */
    private void initPeriphery(String state) {
        mLinearPeripheryInfo.setVisibility(View.VISIBLE);
        mLinearFoodInfo.setVisibility(View.GONE);
        List<FoodListInfo> orderFoodList = ApiCache.gson.fromJson(mOrderDetailInfo.getGoods(), new TypeToken<List<FoodListInfo>>() {
        }.getType());
        FoodListInfo orderFoodListInfo = orderFoodList.get(0);
        mRule = orderFoodListInfo.getRule();
        // CREATED, GROUPING and CLOSE_END have fixed buttons. Any other state offers cancel only
        // when the item supports refunds; otherwise the left button is hidden.
        if (TextUtils.equals(state, "CREATED")) {
            mTextActionStart.setText(getString(R.string.text_to_pay));
            mTextActionEnd.setVisibility(View.VISIBLE);
            mTextActionEnd.setText(getString(R.string.text_order_cancel));
            mTextActionStart.setBackground(ContextCompat.getDrawable(this, R.drawable.item_pay_selector));
            mTextActionStart.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else if (TextUtils.equals(state, "GROUPING")) {
            mTextActionStart.setText(getString(R.string.to_invitation_group));
            mTextActionEnd.setVisibility(View.GONE);
        } else if (TextUtils.equals(state, "CLOSE_END")) {
            mTextActionStart.setText(getString(R.string.text_delete));
            if (!mOrderDetailInfo.getCommented()) {
                mTextActionEnd.setText(getString(R.string.text_to_commend));
            } else {
                mTextActionEnd.setText(getString(R.string.text_order_again));
            }
        } else if (orderFoodListInfo.getSupportRefund()) {
            //已支付&支持退款
            mTextActionStart.setText(getString(R.string.text_order_cancel));
            mTextActionEnd.setText(getString(R.string.text_order_again));
        } else {
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setText(getString(R.string.text_order_again));
        }

        // With a refund state the QR code shows only for REFUND_FAIL, and the title and
        // description both come from the refund state text.
        if (!Kits.Empty.check(mOrderDetailInfo.getRefund_state())) {//表示有退款的状态
            String refundState = mOrderDetailInfo.getRefund_state();
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setText(getString(R.string.text_order_again));
            if (TextUtils.equals(refundState, "REFUND_FAIL")) {
                mImageQrCode.setVisibility(View.VISIBLE);
            } else {
                mImageQrCode.setVisibility(View.GONE);
            }
            mTextOrderState.setText(ApiCache.getInstance().getRefundState(refundState));
            mTextOrderDesc.setText(ApiCache.getInstance().getRefundState(refundState));
        } else {
            // Without a refund, the QR shows for PAID, REASSIGN and STORE_CONFIRMED and hides for
            // CREATED; other states keep their current visibility.
            if (TextUtils.equals(state, "PAID") || TextUtils.equals(state, "REASSIGN")//已支付
                    || TextUtils.equals(state, "STORE_CONFIRMED")) {
                mImageQrCode.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(state, "CREATED")) {//待支付
                mImageQrCode.setVisibility(View.GONE);
            }
            mTextOrderState.setText(ApiCache.getInstance().getPeripheryState(state));
            mTextOrderDesc.setText(ApiCache.getInstance().getPeripheryStateDesc(state));
        }
        mLinearCallDelivery.setVisibility(View.GONE);
        mTextCouponName.setText(orderFoodListInfo.getName());
        mTextCouponSellerPrice.setText("¥" + DataUtil.formatPrice(orderFoodListInfo.getSellPrice()));
        mTextPeripheryTotalFee.setText("¥" + DataUtil.formatPrice(orderFoodListInfo.getSellPrice()));
        mTextCouponPrice.setText("¥" + DataUtil.formatPrice(orderFoodListInfo.getPrice()));
        // The end time is reformatted to year-month-day; on any exception the raw end time string
        // is shown instead.
        try {
            mTextValidTime.setText("有效期至 " + Kits.Date.getYmd(Kits.Date.getMills(orderFoodListInfo.getEndTime())));
        } catch (Exception e) {
            mTextValidTime.setText("有效期至 " + orderFoodListInfo.getEndTime());
        }
        mTextCouponType.setText(ApiCache.getInstance().getPeripheryCouponDesc(orderFoodListInfo.getType()));

        // The QR code encodes the scan base plus the order number and is redrawn on every load.
        Bitmap bitmap = QRCodeUtil.createImage(PERIPHERY_SCAN_URL + mOrderDetailInfo.getOrder_no());
        mImageQrCode.setImageBitmap(bitmap);

        // The first character of the seller price, the currency sign added above, is set to an
        // absolute size of 50 px.
        SpannableString spannableString = new SpannableString(mTextCouponSellerPrice.getText());
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextCouponSellerPrice.setText(spannableString);

        if (mOrderDetailInfo.getPay_time() != null) {
            mTextPayTime.setText(mOrderDetailInfo.getPay_time());
        } else {
            mTextPayTime.setText("未支付");
        }
        // The coupon card background depends on the item type and the order state.
        CommonUtil.setCouponBg(mllCouponBg, orderFoodListInfo.getType(), state);
    }

    /**
     * Single handler for every clickable view bound here. Most branches go ahead only when
     * NoFastClickUtils.isNoFastClick() returns true; back, rule, QR and copy do not check it.
     */
    @OnClick({R.id.image_back, R.id.linear_call_delivery, R.id.linear_call_seller,
            R.id.linear_delivery_fee_detail, R.id.text_order_state, R.id.text_periphery_rule,
            R.id.text_store_name, R.id.image_qr_code, R.id.text_action_start, R.id.text_action_end, R.id
            .text_action_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // FOOD orders open the store page and SHOP orders the shop page, both with
            // isOrderAgain false so no cart is prefilled; other types do nothing.
            case R.id.text_store_name:
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mOrderDetailInfo != null) {
                        if (TextUtils.equals(mOrderDetailInfo.getType(), "FOOD")) {
                            Intent intent = new Intent(this, SellerInfoActivity.class);
                            intent.putExtra("store", mStore);
                            intent.putExtra("isOrderAgain", false);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                        } else if (TextUtils.equals(mOrderDetailInfo.getType(), "SHOP")) {
                            Intent intent = new Intent(this, ShopperActivity.class);
                            intent.putExtra("store", mStore);
                            intent.putExtra("school", mOrderDetailInfo.getSchool());
                            intent.putExtra("isOrderAgain", false);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.text_order_state:
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mOrderDetailInfo != null) {
                        if (TextUtils.equals("PERIPHERY", mOrderDetailInfo.getType())) {
                            createPeripheryOrderProcess();
                        } else {
                            createFoodOrderProcess();
                        }
                    }
                }
                break;
            case R.id.text_periphery_rule:
                // mRule is set only by initPeriphery, so food orders always reach the "no rule"
                // warning.
                if (mRule != null && !TextUtils.isEmpty(mRule)) {
                    PeripheryRuleDialog ruleDialog = new PeripheryRuleDialog(this, mRule);
                    ruleDialog.show();
                } else {
                    showWarning("没有规则");
                }
                break;
            case R.id.linear_delivery_fee_detail:
                // The dialog receives the same four amounts whose sum is shown as the delivery
                // fee.
                if (NoFastClickUtils.isNoFastClick()) {
                    //弹出明细
                    DeliveryFeeDetailDialog detailDialog = new DeliveryFeeDetailDialog(this, mDeliveryFee,
                            mGoodsAddFee, mPremiumFee, mBuildingFee);
                    detailDialog.show();
                }
                break;
            case R.id.linear_call_seller: //拨打电话
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mOrderDetailInfo != null) {
                        //商家类型
                        String telTitle = null;
                        // mSellerTel is overwritten on every click, so the dial lambda below uses
                        // the number chosen for this dialog.
                        if (TextUtils.equals("1", mCallType)) {
                            mSellerTel = mStoreMap.get("storeTel");//电话
                            telTitle = "致电商家";
                        } else {
                            mSellerTel = "000-00000000";//客服电话
                            telTitle = "致电客服";
                        }
                        CallBottomSheetDialog sheetDialog = new CallBottomSheetDialog(this);
                        sheetDialog.initData(mSellerTel, telTitle);
                        sheetDialog.setCallActionListener(() -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + mSellerTel);
                            intent.setData(data);
                            startActivity(intent);
                        });
                        sheetDialog.show();
                    }
                }
                break;
            case R.id.linear_call_delivery: //拨打骑手电话
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mOrderDetailInfo != null) {
                        DeliveryBean deliveryBean = null;
                        // Uses record 1 only during a finished two-stage hand-off, otherwise
                        // record 0; no dialog appears when the chosen record has no phone number.
                        if (!Kits.Empty.check(deliveryBeans) && deliveryBeans.size() > 0) {//获取配送单的信息
                            if (isSecondDelivery()) {
                                deliveryBean = deliveryBeans.get(1);//取第二个配送单
                            } else {
                                deliveryBean = deliveryBeans.get(0);//取第一个配送单
                            }
                        }
                        if (!Kits.Empty.check(deliveryBean)
                                && !Kits.Empty.check(deliveryBean.getDeliveryPhone())) {
                            String numberPhone = deliveryBean.getDeliveryPhone();//电话
                            CallBottomSheetDialog sheetDialog = new CallBottomSheetDialog(this);
                            sheetDialog.initData(numberPhone, getString(R.string.text_delivery_tel));
                            sheetDialog.setCallActionListener(() -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + numberPhone);
                                intent.setData(data);
                                startActivity(intent);
                            });
                            sheetDialog.show();
                        }
                    }
                }
                break;
            case R.id.image_qr_code: //二维码放大
                ImageViewDialog imageViewDialog = new ImageViewDialog(this);
                // The enlarged image is a fresh QR code built from the same text as the small one.
                Bitmap bitmap = QRCodeUtil.createImage(PERIPHERY_SCAN_URL + mOrderDetailInfo.getOrder_no());
                imageViewDialog.initDialog(false, bitmap, "向商家展示二维码");
                imageViewDialog.show();
                break;
            // Both action buttons pass their current label to initAction, which decides the action
            // from that text.
            case R.id.text_action_start://left button/按钮的状态
                if (NoFastClickUtils.isNoFastClick()) {
                    //字符串
                    initAction(mTextActionStart.getText().toString());
                }
                break;
            case R.id.text_action_end:
                if (NoFastClickUtils.isNoFastClick()) {
                    //字符串
                    initAction(mTextActionEnd.getText().toString());
                }
                break;
            // Copies the displayed order number as plain text; an empty number or a missing
            // clipboard service ends the case without a message.
            case R.id.text_action_copy:
                String orderNo = mTextOrderNo.getText().toString();
                if (TextUtils.isEmpty(orderNo))
                    break;
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                if(clipboard == null)break;
                //创建一个新的文本clip对象
                ClipData newPlainText = ClipData.newPlainText(null, orderNo);
                //把clip对象放在剪贴板中
                clipboard.setPrimaryClip(newPlainText);
                if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null) {
                    ClipData cbText = clipboard.getPrimaryClip();
                    ClipData.Item item = cbText.getItemAt(0);
                    item.getText();
                }
                showSuccess("已经复制");
                break;
        }
    }

    /**
     * Dispatches on the button label by comparing it with string resources. Nothing happens before
     * an order is loaded or for an empty label, and a label that matches no branch does nothing.
     */
    private void initAction(String text) {
        if (mOrderDetailInfo == null) return;
        if (!TextUtils.isEmpty(text)) {
            // The pay screen receives the total fee, the formatted pay fee with its currency sign,
            // and store name, order number, creation time and type so it can show the order
            // without reloading it.
            if (TextUtils.equals(text, getString(R.string.text_to_pay))) {//点击去支付
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("totalFee", mOrderDetailInfo.getTotal_fee());
                intent.putExtra("payFee", "¥" + DataUtil.formatPrice(mOrderDetailInfo.getPay_fee()));
                intent.putExtra("storeName", mStoreMap.get("storeName"));
                intent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
                intent.putExtra("createTime", mOrderDetailInfo.getCreated_time());
                intent.putExtra("type", mOrderDetailInfo.getType());
                startActivity(intent);
                dismissProgressDialog();
            } else if (TextUtils.equals(text, getString(R.string.to_invitation_group))) {//邀请好友拼团
                // Group invites need a group record and at least one goods item; the first item's
                // picture becomes the share image.
                GroupInfo groupRecord = mOrderDetailInfo.getGroup_record();
                if (groupRecord != null) {
                    List<OrderFoodListInfo> orderFoodList = ApiCache.gson.fromJson(mOrderDetailInfo.getGoods(), new TypeToken<List<OrderFoodListInfo>>() {
                    }.getType());
                    if (orderFoodList.size() > 0) {
                        shareWeChatAction(groupRecord.getGroupGoodsId(), groupRecord.getGroupId(),
                                groupRecord.getId(), orderFoodList.get(0).getFoodPic());
                    }
                }

            } else if (TextUtils.equals(text, getString(R.string.text_cancel))) {//取消订单

                // After confirmation, an unpaid (CREATED) order uses the unpaid-cancel call and
                // any other state the paid-cancel call with the order type; the result comes back
                // through onCancelSuccess.
                mNotationDialog = new NotationDialog(this, new
                        NotationDialog.DialogClickListener() {
                            @Override
                            public void actionConfirm() {
                                //判断开通订单的状态
                                if (TextUtils.equals(mOrderDetailInfo.getState(), "CREATED")) {
                                    //未支付情况的取消订单
                                    mOrderInfoPresenter.cancelUnPayOrder(mOrderDetailInfo.getOrder_no());
                                } else {
                                    //已支付情况的取消订单
                                    mOrderInfoPresenter.cancelOrder(mOrderDetailInfo.getOrder_no(),
                                            mOrderDetailInfo.getType());
                                }
                                showProgressDialog(getString(R.string.text_cancel_ing), true);
                            }

                            @Override
                            public void actionCancel() {
                                mNotationDialog.dismiss();
                            }
                        });
                mNotationDialog.initViews(getString(R.string.notation),
                        getString(R.string.text_cancel_order_notation),
                        getString(R.string.text_yes), getString(R.string.text_no));
                mNotationDialog.show();
            } else if (TextUtils.equals(text, getString(R.string.text_apply_refund))) {//申请退款
                //跳转申请退款
                Intent intent = new Intent(this, RefundActivity.class);
                // Uses the number from the intent, not the loaded order's number, for the refund
                // screen.
                intent.putExtra("orderNo", mOrderNo);
                startActivity(intent);
            } else if (TextUtils.equals(text, getString(R.string.text_to_commend))) { //去评论
                Intent intent = new Intent(this, ScoreActivity.class);
                intent.putExtra("orderType", mOrderDetailInfo.getType());
                intent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
                intent.putExtra("user", mOrderDetailInfo.getUser());
                intent.putExtra("deliveryType", mOrderDetailInfo.getDelivery_type());
                startActivity(intent);
            } else if (TextUtils.equals(text, getString(R.string.text_delete))) {//删除
                actionDeleteOrder();

            } else if (TextUtils.equals(text, getString(R.string.text_order_again))) { //再次下单
                // Periphery orders skip the school check; food and shop orders must belong to the
                // selected school, otherwise a notice is shown and the presenter is not called.
                if (TextUtils.equals(mOrderDetailInfo.getType(), "PERIPHERY") ||
                        checkSchool(mOrderDetailInfo.getSchool())) {
                    mOrderInfoPresenter.checkFoodCanAdd(mOrderDetailInfo);
                } else {
                    showSchoolErrorNotice();
                }
            }
        }
    }

    /**
     * The presenter builds the goods list adapter and hands it over here.
     */
    @Override
    public void setOrderDetailFoodsAdapter(OrderDetailFoodsAdapter adapter) {
        mFoodsListView.setAdapter(adapter);
    }

    /**
     * Reorder result without a prepared list: parses the goods JSON itself (Gson yields an
     * ArrayList for List, which the cast relies on) and opens the store or shop page prefilled,
     * then closes this screen.
     */
    @Override
    public void onOrderAgainResult(OrderListInfoV orderInfo) {
        List<OrderFoodListInfo> orderFoodList = ApiCache.gson.fromJson(orderInfo.getGoods(), new
                TypeToken<List<OrderFoodListInfo>>() {
        }.getType());
        if (TextUtils.equals(orderInfo.getType(), "FOOD")) {
            Intent intent = new Intent(FoodOrderInfoActivity.this, SellerInfoActivity.class);
            intent.putExtra("store", orderInfo.getStore());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends
                    Parcelable>) orderFoodList);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            finish();
        } else if (TextUtils.equals(orderInfo.getType(), "SHOP")) {
            Intent intent = new Intent(FoodOrderInfoActivity.this, ShopperActivity.class);
            intent.putExtra("store", orderInfo.getStore());
            intent.putExtra("school", orderInfo.getSchool());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends
                    Parcelable>) orderFoodList);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same as the overload above but with a goods list already prepared by the caller; the list
     * must be an ArrayList for the cast to succeed.
     */
    @Override
    public void onOrderAgainResult(OrderListInfoV orderInfo, List<OrderFoodListInfo>
            orderFoodList) {
        if (TextUtils.equals(orderInfo.getType(), "FOOD")) {
            Intent intent = new Intent(FoodOrderInfoActivity.this, SellerInfoActivity.class);
            intent.putExtra("store", orderInfo.getStore());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends
                    Parcelable>) orderFoodList);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            finish();
        } else if (TextUtils.equals(orderInfo.getType(), "SHOP")) {
            Intent intent = new Intent(FoodOrderInfoActivity.this, ShopperActivity.class);
            intent.putExtra("store", orderInfo.getStore());
            intent.putExtra("school", orderInfo.getSchool());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends
                    Parcelable>) orderFoodList);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLoadError(String erroMsg) {
        dismissProgressDialog();
        showWarning(erroMsg);
    }

    @Override
    public void onDeleteResult() {
        dismissProgressDialog();
        showSuccess("订单已删除");
        finish();
    }

    /**
     * A successful cancel reloads the order so the new state shows; a failed one closes the
     * screen.
     */
    @Override
    public void onCancelSuccess(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            showSuccess(getString(R.string.text_refund_success_desc));
            //刷新订单信息
            mOrderInfoPresenter.getOrderInfo(mOrderDetailInfo.getOrder_no());
        } else {
            finish();
        }
    }

    /**
     * A coupon dialog appears only when the activity defines coupons to send. Dismissing it clears
     * isPayComeIn, so back then simply closes this screen instead of opening the main screen.
     */
    @Override
    public void setCouponActivityInfo(CouponActivityInfo couponActivityInfo) {
        if (couponActivityInfo.getSendCouponDefine() != null) {
            CouponActivityDialog activityDialog = new CouponActivityDialog(this,
                    couponActivityInfo, mLoginUserId, mOrderDetailInfo.getOrder_no());
            activityDialog.show();
            activityDialog.setOnDismissListener(dialog -> {
                isPayComeIn = false;
            });
        }
    }

    /**
     * Joins the order type, delivery type and discount labels with "-". Example: SHOP, SELF and no
     * discount give "商超-自提-", and the trailing dash is then cut to "商超-自提"; with a discount label
     * the last part is appended without a dash.
     */
    private String initFoodTypeDeliveryView(String type, String deliveryType, String disType) {
        String orderType = "";
        String deliveryTypeStr = "";
        String disTypeStr = "";
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.equals(type, "SHOP")) {
            orderType = "商超";
        } else if (TextUtils.equals(type, "FOOD")) {
            orderType = "外卖";
        }
        if (TextUtils.equals(deliveryType, "PLATFORM")) {
            deliveryTypeStr = "配送";
        } else if (TextUtils.equals(deliveryType, "SHOP_SELF_DELIVERY")) {
            deliveryTypeStr = "商家自配送";
        } else if (TextUtils.equals(deliveryType, "TAKE")) {
            deliveryTypeStr = "捎饭";
        } else if (TextUtils.equals(deliveryType, "SELF")) {
            deliveryTypeStr = "自提";
        } else if (TextUtils.equals(deliveryType, "CANTEEN")) {
            deliveryTypeStr = "堂食";
        }
        if (TextUtils.equals(disType, "GROUP")) {
            disTypeStr = "拼团";
        } else if (TextUtils.equals(disType, "KILL")) {
            disTypeStr = "秒杀";
        } else if (TextUtils.equals(disType, "HAGGLE")) {
            disTypeStr = "砍价";
        } else if (TextUtils.equals(disType, "BIG_PROMOTION")) {
            disTypeStr = "满减优惠";
        }

        if (!TextUtils.isEmpty(orderType)) {
            stringBuilder.append(orderType).append("-");
        }
        if (!TextUtils.isEmpty(deliveryTypeStr)) {
            stringBuilder.append(deliveryTypeStr).append("-");
        }
        if (!TextUtils.isEmpty(disTypeStr)) {
            stringBuilder.append(disTypeStr);
        } else {
            // Removes the dash left by the last appended part when no discount label follows.
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
        }
        return stringBuilder.toString();
    }

    /**
     * Asks for confirmation; on confirm, shows progress and asks the presenter to delete the
     * order, and the result arrives in onDeleteResult, which closes the screen. Cancel only closes
     * the dialog.
     */
    private void actionDeleteOrder() {
        NotationDialog notationDialog = new NotationDialog(this, new NotationDialog
                .DialogClickListener() {
            @Override
            public void actionConfirm() {//确认回调
                showProgressDialog("正在删除", true);
                mOrderInfoPresenter.deleteOrder(mOrderDetailInfo.getOrder_no());//删除订单
            }

            @Override
            public void actionCancel() {//取消回调
            }

        });
        notationDialog.initViews(getString(R.string.notation), getString(R.string
                .text_delete_order_notation), getString(R.string.text_yes), getString(R
                .string.text_no));
        notationDialog.show();
    }

    /**
     * Bounds must be set before setCompoundDrawables, which does not size the drawable; the icon
     * is placed on the left, and a null drawable leaves the view unchanged.
     */
    private void changeViewDrawable(TextView textView, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * After payment the back action opens the main screen first, then closes this one.
     */
    @Override
    protected void onBackButtonClick() {
        if (isPayComeIn) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Back is handled here the same way as onBackButtonClick; the key event is not passed to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPayComeIn) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the "orderViewClose" action through the app-local broadcast manager, so only receivers
     * in this app can get it.
     */
    private void closeView() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(FoodOrderInfoActivity.this);
        Intent intent = new Intent();
        intent.setAction("orderViewClose");
        manager.sendBroadcast(intent);
    }

    //立即配送 平台配送流程图添加
    private void createFoodOrderProcess() {
        // Builds the timeline dialog for food and shop orders. Each present time is inserted at
        // index 0, so the list ends up in reverse insertion order: close, refund, complete, rider
        // steps, store accept, pay, create. Rider steps are included only for PLATFORM and TAKE
        // orders.
        List<OrderProcessInfo> processList = new ArrayList<>();

        String created_time = mOrderDetailInfo.getCreated_time();//提交订单
        String pay_time = mOrderDetailInfo.getPay_time();//支付时间
        String store_confirm_time = mOrderDetailInfo.getStore_confirm_time();//接单（商家已接单）
        String complete_time = mOrderDetailInfo.getComplete_time();//已完成
        String close_time = mOrderDetailInfo.getClose_time();//关闭时间

        if (created_time != null) {
            OrderProcessInfo createOrderInfo = new OrderProcessInfo();
            createOrderInfo.setName(getString(R.string.text_submit_order));
            createOrderInfo.setTime(created_time);
            // Null times are skipped, so the list only holds steps that actually happened.
            processList.add(0, createOrderInfo);
        }
        if (pay_time != null) {
            OrderProcessInfo payOrderInfo = new OrderProcessInfo();
            payOrderInfo.setName("已支付");
            payOrderInfo.setTime(pay_time);
            processList.add(0, payOrderInfo);
        }
        if (store_confirm_time != null) {
            OrderProcessInfo acceptStoreOrderInfo = new OrderProcessInfo();
            acceptStoreOrderInfo.setName("商家已接单");
            acceptStoreOrderInfo.setTime(store_confirm_time);
            processList.add(0, acceptStoreOrderInfo);
        }

        if (TextUtils.equals("PLATFORM", mOrderDetailInfo.getDelivery_type()) //平台配送/捎饭
                || TextUtils.equals("TAKE", mOrderDetailInfo.getDelivery_type())) {

            String delivery_confirm_time = mOrderDetailInfo.getDelivery_confirm_time();//骑手接单
            String delivery_time = mOrderDetailInfo.getDelivery_time();//开始配送
            String delivery_complete_time = mOrderDetailInfo.getDelivery_complete_time();//骑手的达成送达的时间

            if (delivery_confirm_time != null) {//骑手接单
                OrderProcessInfo acceptOrderInfo = new OrderProcessInfo();
                acceptOrderInfo.setName("骑手已接单");
                acceptOrderInfo.setTime(delivery_confirm_time);
                processList.add(0, acceptOrderInfo);
            }
            if (delivery_time != null) {//开始配送
                OrderProcessInfo deliveryInfo = new OrderProcessInfo();
                deliveryInfo.setName("开始配送");
                deliveryInfo.setTime(delivery_time);
                processList.add(0, deliveryInfo);
            }
            if (delivery_complete_time != null) {//配送完成
                OrderProcessInfo deliveryCompleteInfo = new OrderProcessInfo();
                deliveryCompleteInfo.setName("配送完成");
                deliveryCompleteInfo.setTime(delivery_complete_time);
                processList.add(0, deliveryCompleteInfo);
            }
        }

        if (complete_time != null) {//已完成
            OrderProcessInfo completeInfo = new OrderProcessInfo();
            completeInfo.setName("已完成");
            completeInfo.setTime(complete_time);
            processList.add(0, completeInfo);
        }

        String refundApplyTime = mOrderDetailInfo.getRefund_start_time();
        if (refundApplyTime != null) {//申请退款
            OrderProcessInfo refundApplyInfo = new OrderProcessInfo();
            refundApplyInfo.setName(ApiCache.getInstance().getOrderState("REFUND_APPLY"));
            refundApplyInfo.setTime(refundApplyTime);
            processList.add(0, refundApplyInfo);
        }
        String refundSuccessTime = mOrderDetailInfo.getRefund_complete_time();
        if (refundSuccessTime != null) {//退款成功
            OrderProcessInfo refundSuccessInfo = new OrderProcessInfo();
            // The refund-completion step is named after the refund state when there is one, else a
            // generic "refund completed" label.
            String refund_state = CommonUtil.getString(mOrderDetailInfo.getRefund_state());
            if (Kits.Empty.check(refund_state)) {
                refundSuccessInfo.setName("退款完成");
            } else {
                refundSuccessInfo.setName(ApiCache.getInstance().getRefundState(refund_state));
            }
            refundSuccessInfo.setTime(refundSuccessTime);
            processList.add(0, refundSuccessInfo);
        }
        if (close_time != null) {//已关闭
            OrderProcessInfo completeInfo = new OrderProcessInfo();
            completeInfo.setName("已关闭");
            completeInfo.setTime(close_time);
            processList.add(0, completeInfo);
        }
        // No dialog appears when no step had a time.
        if (processList.size() > 0) {
            OrderProcessBottomDialog processBottomDialog = new OrderProcessBottomDialog(this,
                    processList);
            processBottomDialog.show();
        }
    }

    //周边订单流程图添加
    private void createPeripheryOrderProcess() {
        // Same front-insertion timeline for periphery orders, without store or rider steps and
        // with a fixed refund-request label; a completed step is inserted after the refund steps,
        // so it is listed above them.
        List<OrderProcessInfo> processList = new ArrayList<>();
        String created_time = mOrderDetailInfo.getCreated_time();//提交订单
        String pay_time = mOrderDetailInfo.getPay_time();//支付时间
        String close_time = mOrderDetailInfo.getClose_time();//关闭时间

        if (created_time != null) {
            OrderProcessInfo createOrderInfo = new OrderProcessInfo();
            createOrderInfo.setName(getString(R.string.text_submit_order));
            createOrderInfo.setTime(created_time);
            processList.add(0, createOrderInfo);
        }
        if (pay_time != null) {
            OrderProcessInfo payOrderInfo = new OrderProcessInfo();
            payOrderInfo.setName("已支付");
            payOrderInfo.setTime(pay_time);
            processList.add(0, payOrderInfo);
        }
        String refundApplyTime = mOrderDetailInfo.getRefund_start_time();
        if (refundApplyTime != null) {//申请退款
            OrderProcessInfo refundApplyInfo = new OrderProcessInfo();
            refundApplyInfo.setName("申请退款");
            refundApplyInfo.setTime(refundApplyTime);
            processList.add(0, refundApplyInfo);
        }
        String refundSuccessTime = mOrderDetailInfo.getRefund_complete_time();
        if (refundSuccessTime != null) {//退款成功
            OrderProcessInfo refundSuccessInfo = new OrderProcessInfo();
            String refund_state = CommonUtil.getString(mOrderDetailInfo.getRefund_state());
            if (Kits.Empty.check(refund_state)) {
                refundSuccessInfo.setName("退款完成");
            } else {
                refundSuccessInfo.setName(ApiCache.getInstance().getRefundState(refund_state));
            }
            refundSuccessInfo.setTime(refundSuccessTime);
            processList.add(0, refundSuccessInfo);
        }

        String complete_time = mOrderDetailInfo.getComplete_time();
        if (complete_time != null) {
            OrderProcessInfo refundApplyInfo = new OrderProcessInfo();
            refundApplyInfo.setName("已完成");
            refundApplyInfo.setTime(complete_time);
            processList.add(0, refundApplyInfo);
        }
        if (close_time != null) {//关闭时间
            OrderProcessInfo completeInfo = new OrderProcessInfo();
            completeInfo.setName("已关闭");
            completeInfo.setTime(close_time);
            processList.add(0, completeInfo);
        }
        if (processList.size() > 0) {
            OrderProcessBottomDialog processBottomDialog = new OrderProcessBottomDialog(this,
                    processList);
            processBottomDialog.show();
        }
    }

    /**
     * Shares a WeChat mini program card titled for group buying; its path passes goods, group and
     * group record ids as query parameters, and the goods picture serves as image and link.
     */
    private void shareWeChatAction(String goodsId, String groupId, String groupRecordId, String
            imagePic) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("超值拼团");
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        sp.setWxPath("/pages/groupFight/index?goodsId=" + goodsId + "&groupId=" + groupId +
                "&groupRecordId=" + groupRecordId);
        sp.setText("超值拼团");
        sp.setImageUrl(imagePic);
        sp.setUrl(imagePic);
        // 微信小程序分享类型
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(0);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(sp);
    }
}

/*
 * Shows the details of one order, identified by the "orderNo" intent extra, along with the
 * "income" amount passed in by the caller. Each time the screen resumes it asks OrderInfoPresenter
 * for the order, then fills the views when the presenter calls back through IOrderInfoView.
 * setOrderDetailInfo caches the loaded order plus the store id and parsed user contact map, and
 * the click handlers read that cached state. The handlers dial the user, copy the order number,
 * open the store page or show a bottom dialog listing order progress. Each click that needs order
 * data does nothing until the first load has set mOrderDetailInfo.
 */
package com.bridatra.bjwl.take;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.adapter.OrderDetailFoodsAdapter;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.OrderProcessInfo;
import com.bridatra.bjwl.order.presenter.OrderInfoPresenter;
import com.bridatra.bjwl.order.presenter.impl.OrderInfoPresenterImpl;
import com.bridatra.bjwl.order.view.IOrderInfoView;
import com.bridatra.bjwl.order.view.OrderProcessBottomDialog;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TakeOrderInfoActivity extends BaseActivity implements IOrderInfoView {

    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;
    @BindView(R.id.text_order_remark)
    TextView mTextOrderRemark;
    @BindView(R.id.text_store_name)
    TextView mTextStore;
    @BindView(R.id.list_foods_view)
    NoScrollListView mFoodsListView;
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.text_order_state)
    TextView mTextOrderState;
    @BindView(R.id.text_food_type)
    TextView mTextFoodType;
    @BindView(R.id.text_call_delivery)
    TextView mTextCallDelivery;
    @BindView(R.id.linear_food_info)
    LinearLayout mLinearFoodInfo;
    @BindView(R.id.text_order_income)
    TextView mTextOrderIncome;

    /**
     * Order number read from the launching intent; it is sent to the presenter on every resume.
     */
    private String mOrderNo;
    /**
     * Income passed in by the caller, defaulting to 0 when the extra is absent; it is only
     * formatted for display and is never taken from the loaded order.
     */
    private int mIncome;
    /**
     * Last order returned by the presenter; it stays null until the first setOrderDetailInfo, so
     * click handlers check it before use.
     */
    private OrderListInfoV mOrderDetailInfo;
    private OrderInfoPresenter mOrderInfoPresenter;
    /**
     * Store id from the loaded order, reused when the store name is clicked to open the store
     * page.
     */
    private String mStore;
    /**
     * User contact fields parsed from the order address; "userTel" feeds the call dialog and the
     * dialer intent.
     */
    private Map<String, String> mUserMap;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_order_info);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        ButterKnife.bind(this);
        // The presenter gets this activity both as Context and as the IOrderInfoView callback
        // target, so its results arrive in the overrides below.
        mOrderInfoPresenter = new OrderInfoPresenterImpl(this, this);
        mOrderNo = getIntent().getStringExtra("orderNo");
        mIncome = getIntent().getIntExtra("income", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOrderInfoPresenter != null) {
            // Runs on every resume, not only on first creation, so the details refresh after
            // returning from another screen. The progress dialog opened here is closed by
            // setOrderDetailInfo or onLoadError.
            mOrderInfoPresenter.getOrderInfo(mOrderNo);
            showProgressDialog(getString(R.string.loading), true);
        }
    }

    @Override
    public void setOrderDetailInfo(OrderListInfoV orderDetailInfo) {
        // Closes the loading dialog opened in onResume before the views are filled.
        dismissProgressDialog();
        this.mOrderDetailInfo = orderDetailInfo;
        mStore = orderDetailInfo.getStore();
        orderDetailInfo.getBox_code();
        // 设置订单相关参数
        mTextOrderNo.setText(orderDetailInfo.getOrder_no()); //订单号

        // 订单类型
        String type = orderDetailInfo.getType();

        // The income line uses the amount from the intent, not a field of the loaded order.
        mTextOrderIncome.setText("¥ "+DataUtil.formatPrice(mIncome));

        // 商家信息
        String storeInfo = orderDetailInfo.getStore_msg();
        // storeMap is read only for "storeName" below; the user map is kept in a field because the
        // call handler needs it later.
        Map<String, String> storeMap = OrderFormatUtil.getStoreTelAndName(storeInfo);
        // 配送地址信息
        String userInfo = orderDetailInfo.getAddress();
        mUserMap = OrderFormatUtil.getUserTelAndName(userInfo);
        // 备注信息
        if (orderDetailInfo.getRemark() != null && !TextUtils.isEmpty(orderDetailInfo.getRemark())) {
            mTextOrderRemark.setText(orderDetailInfo.getRemark());
        } else {
            mTextOrderRemark.setText(getString(R.string.text_remark_empty));
        }

        // 总价
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(orderDetailInfo.getPay_fee()));
        // 订单状态
        String orderState = orderDetailInfo.getState();
        // GROUPED is shown as PAID, so the state lookup below returns the paid label for grouped
        // orders.
        if (TextUtils.equals(orderState, "GROUPED")) {
            orderState = "PAID";
        }

        //配送参数
        String delivery = orderDetailInfo.getDelivery_type();

        mTextStore.setText(storeMap.get("storeName"));
        mTextOrderState.setText(ApiCache.getInstance().getOrderState(orderState));

        // FOOD and SHOP orders show the food info block; PERIPHERY orders replace the state text
        // with periphery labels. Any other type keeps the general order-state text set above.
        if (TextUtils.equals(type, "FOOD") || TextUtils.equals(type, "SHOP")) {
            initFoodOrder(orderState, delivery);
        } else if (TextUtils.equals(type, "PERIPHERY")) {
            mTextOrderState.setText(ApiCache.getInstance().getPeripheryState(orderState));
            String refundState = orderDetailInfo.getRefund_state();
            // A refund state replaces the periphery label only when it is non-null, non-empty and
            // not the literal text "null".
            if (!"null".equals(refundState) && refundState != null && refundState.length() > 0) {
                mTextOrderState.setText(ApiCache.getInstance().getRefundState(refundState));
            }
        }
    }

    /**
     * Reveals the food section, fills the type label built by initFoodTypeDeliveryView, and gives
     * the call-delivery text its focused color and left icon. orderState is accepted but not read
     * here.
     */
    private void initFoodOrder(String orderState, String delivery) {
        mLinearFoodInfo.setVisibility(View.VISIBLE);
        // 订单活动类型
        String productState = initFoodTypeDeliveryView(mOrderDetailInfo.getType(), delivery, mOrderDetailInfo.getDis_type());
        mTextFoodType.setText(productState);
        mTextCallDelivery.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_call_delivery_focus);
        changeViewDrawable(mTextCallDelivery, drawable);
    }

    @Override
    public void setCouponActivityInfo(CouponActivityInfo couponActivityInfo) {

    }

    @Override
    public void setDeliverySpeed(double distance) {

    }

    @Override
    public void actionRoutePlan(LatLng start, LatLng end) {

    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.image_back, R.id.text_store_name, R.id.linear_call_delivery, R.id.text_action_copy, R.id.text_order_state})
    public void onViewClick(View view) {
        // Every bound click arrives here and is dispatched by view id. The generated binding
        // attaches a debouncing listener, and the cases that use NoFastClickUtils.isNoFastClick()
        // add a second gate.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_call_delivery:
                // The call dialog needs both the loaded order and the parsed user map; if either
                // is still null, the click is ignored.
                if (NoFastClickUtils.isNoFastClick() && mOrderDetailInfo != null && mUserMap != null) {
                    CallBottomSheetDialog callBottomSheetDialog = new CallBottomSheetDialog(this);
                    callBottomSheetDialog.initData(mUserMap.get("userTel"), "用户电话");
                    callBottomSheetDialog.setCallActionListener(() -> {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mUserMap.get("userTel"));
                        intent.setData(data);
                        TakeOrderInfoActivity.this.startActivity(intent);
                    });
                    callBottomSheetDialog.show();
                }
                break;
            case R.id.text_action_copy:
                // Copies the text currently shown in the order-number view, not a field of the
                // loaded order, so nothing is copied before that view has text.
                String orderNo = mTextOrderNo.getText().toString();
                if (!TextUtils.isEmpty(orderNo)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText(null, orderNo));
                        if (cmb.hasPrimaryClip() && cmb.getPrimaryClip() != null) {
                            cmb.getPrimaryClip().getItemAt(0).getText();
                        }
                        showSuccess("已经复制");
                    }
                }
                break;
            case R.id.text_order_state:
                if (NoFastClickUtils.isNoFastClick() &&
                        mOrderDetailInfo != null) {
                    createFoodOrderProcess();
                }
                break;
            case R.id.text_store_name:
                // FOOD orders open SellerInfoActivity and SHOP orders open ShopperActivity, which
                // also receives the school. isOrderAgain is false because this is plain browsing;
                // other types do nothing.
                if (NoFastClickUtils.isNoFastClick() && mOrderDetailInfo != null) {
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
                break;
            default:
                break;
        }

    }

    @Override
    public void setOrderDetailFoodsAdapter(OrderDetailFoodsAdapter orderDetailFoodsAdapter) {
        // The presenter builds the goods adapter and hands it over here to fill the list.
        mFoodsListView.setAdapter(orderDetailFoodsAdapter);
    }

    @Override
    public void onOrderAgainResult(OrderListInfoV orderDetailInfo, List<OrderFoodListInfo> orderFoodListInfo) {

    }

    @Override
    public void onOrderAgainResult(OrderListInfoV orderDetailInfo) {
        // A TypeToken keeps the generic List<OrderFoodListInfo> type at runtime so Gson can parse
        // the order's goods JSON into that element type.
        Type listType = new TypeToken<List<OrderFoodListInfo>>() {
        }.getType();
        List<OrderFoodListInfo> orderFoodListInfo = ApiCache.gson.fromJson(orderDetailInfo.getGoods(), listType);
        // The reorder path mirrors the store-name click, but passes isOrderAgain true and the
        // parsed goods list. It then finishes this screen so back navigation skips it.
        if (TextUtils.equals(orderDetailInfo.getType(), "FOOD")) {
            Intent intent = new Intent(TakeOrderInfoActivity.this, SellerInfoActivity.class);
            intent.putExtra("store", orderDetailInfo.getStore());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", ((ArrayList<OrderFoodListInfo>) orderFoodListInfo));
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            finish();
        } else if (TextUtils.equals(orderDetailInfo.getType(), "SHOP")) {
            Intent intent = new Intent(TakeOrderInfoActivity.this, ShopperActivity.class);
            intent.putExtra("store", orderDetailInfo.getStore());
            intent.putExtra("school", orderDetailInfo.getSchool());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", ((ArrayList<OrderFoodListInfo>) orderFoodListInfo));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLoadError(String message) {
        // Closes the loading dialog before showing the presenter's error message as a warning.
        dismissProgressDialog();
        showWarning(message);
    }

    @Override
    public void onDeleteResult() {
        dismissProgressDialog();
        showSuccess("订单已删除");
        finish();
    }

    @Override
    public void onCancelSuccess(boolean result) {
        // Only a true result dismisses the dialog and reloads. The reload uses the order number
        // from the loaded order, so this expects setOrderDetailInfo to have run.
        if (result) {
            dismissProgressDialog();
            showSuccess(getString(R.string.text_refund_success_desc));
            mOrderInfoPresenter.getOrderInfo(mOrderDetailInfo.getOrder_no());
        }
    }

    /**
     * @param orderType    订单类型，商超或外卖
     * @param deliveryType 配送方式，配送，拎饭，自提，堂食
     * @param disType      促销类型，拼团，秒杀，砍价，满减优惠
     *                     <p>
     *                     // 订单的类型（商超或者外卖）
     *                     SHOP("商超"),
     *                     FOOD("外卖");
     *                     // 配送
     *                     PLATFORM("配送"),
     *                     TAKE("拎饭"),
     *                     SELF("自提"),
     *                     CANTEEN("堂食");
     *                     //促销
     *                     GROUP("拼团"),
     *                     KILL("秒杀"),
     *                     HAGGLE("砍价"),
     *                     BIG_PROMOTION("满减优惠");
     */
    private String initFoodTypeDeliveryView(String orderType, String deliveryType, String disType) {
        // Joins up to three labels with "-". Order type and delivery each add a label plus a
        // trailing dash, and the promotion label ends the text without one. If there is no
        // promotion label, the last character, the trailing dash, is dropped instead. Example:
        // FOOD, PLATFORM and no promotion give "外卖-配送-", which becomes "外卖-配送". FOOD, SELF and
        // GROUP give "外卖-自提-拼团". An unmatched value adds nothing.
        StringBuilder builder = new StringBuilder();
        String orderTypeS = "";
        String deliveryTypeS = "";
        String disTypeS = "";
        if (TextUtils.equals(orderType, "SHOP")) {
            orderTypeS = "商超";
        } else if (TextUtils.equals(orderType, "FOOD")) {
            orderTypeS = "外卖";
        }

        if (TextUtils.equals(deliveryType, "PLATFORM")) {
            deliveryTypeS = "配送";
        } else if (TextUtils.equals(deliveryType, "TAKE")) {
            deliveryTypeS = "拎饭";
        } else if (TextUtils.equals(deliveryType, "SELF")) {
            deliveryTypeS = "自提";
        } else if (TextUtils.equals(deliveryType, "CANTEEN")) {
            deliveryTypeS = "堂食";
        }

        if (TextUtils.equals(disType, "GROUP")) {
            disTypeS = "拼团";
        } else if (TextUtils.equals(disType, "KILL")) {
            disTypeS = "秒杀";
        } else if (TextUtils.equals(disType, "HAGGLE")) {
            disTypeS = "砍价";
        } else if (TextUtils.equals(disType, "BIG_PROMOTION")) {
            disTypeS = "满减优惠";
        }

        if (!TextUtils.isEmpty(orderTypeS)) {
            builder.append(orderTypeS);
            builder.append("-");
        }

        if (!TextUtils.isEmpty(deliveryTypeS)) {
            builder.append(deliveryTypeS);
            builder.append("-");
        }

        if (!TextUtils.isEmpty(disTypeS)) {
            builder.append(disTypeS);
        } else {
            builder.replace(builder.length() - 1, builder.length(), "");
        }
        return builder.toString();
    }


    /**
     * 修改textview的drawable
     *
     * @param textView 目标控件
     * @param drawable 左侧图标
     */
    private void changeViewDrawable(TextView textView, Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws only drawables that already have bounds, so the bounds
            // are set to the drawable's minimum size first. A null drawable leaves the view
            // unchanged.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    protected void onBackButtonClick() {
        finish();
    }

    /**
     * 订单进度
     */
    private void createFoodOrderProcess() {
        // 订单进度参数
        String createOrderTime;  // 提交时间
        String paySuccessTime;  // 支付时间
        String storeConfirmTime;  // 商家接单时间
        String waitingDeliveryTime; // 骑手接单时间
        String deliveryTime; // 开始配送时间
        String deliveryCompleteTime;  // 配送完成

        // 已完成
        String orderCompleteTime;
        // 申请退款，退款完成
        String refundAppTime;
        String refundSuccessTime;
        String orderClosedTime; // 已关闭


        // Each step found is inserted at index 0, so the list ends up in the reverse of the order
        // checked here. The last step added is shown first. Example: with create, pay and
        // store-confirm times set, the list is [商家已接单, 已支付, 提交订单].
        List<OrderProcessInfo> orderProcessInfos = new ArrayList<>();
        createOrderTime = mOrderDetailInfo.getCreated_time();
        paySuccessTime = mOrderDetailInfo.getPay_time();
        storeConfirmTime = mOrderDetailInfo.getStore_confirm_time();
        orderCompleteTime = mOrderDetailInfo.getComplete_time();
        orderClosedTime = mOrderDetailInfo.getClose_time();

        // A step appears only when its time is non-null; an empty string still counts as present.
        if (createOrderTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName(getString(R.string.text_submit_order));
            orderProcessInfo.setTime(createOrderTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }

        if (paySuccessTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName("已支付");
            orderProcessInfo.setTime(paySuccessTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }

        if (storeConfirmTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName("商家已接单");
            orderProcessInfo.setTime(storeConfirmTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }
        // 配送
        if (TextUtils.equals("PLATFORM", mOrderDetailInfo.getDelivery_type())
                || TextUtils.equals("TAKE", mOrderDetailInfo.getDelivery_type())) {
            waitingDeliveryTime = mOrderDetailInfo.getDelivery_confirm_time();
            deliveryTime = mOrderDetailInfo.getDelivery_time();
            deliveryCompleteTime = mOrderDetailInfo.getDelivery_complete_time();

            if (waitingDeliveryTime != null) {
                OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
                orderProcessInfo.setName("骑手已接单");
                orderProcessInfo.setTime(waitingDeliveryTime);
                orderProcessInfos.add(0, orderProcessInfo);
            }

            if (deliveryTime != null) {
                OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
                orderProcessInfo.setName("开始配送");
                orderProcessInfo.setTime(deliveryTime);
                orderProcessInfos.add(0, orderProcessInfo);
            }

            if (deliveryCompleteTime != null) {
                OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
                orderProcessInfo.setName("配送完成");
                orderProcessInfo.setTime(deliveryCompleteTime);
                orderProcessInfos.add(0, orderProcessInfo);
            }
        }

        //已完成
        if (orderCompleteTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName("已完成");
            orderProcessInfo.setTime(orderCompleteTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }

        // 申请退款, 退款成功
        refundAppTime = mOrderDetailInfo.getRefund_start_time();
        if (refundAppTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            // The refund-apply label comes from the same state lookup used for the status text, so
            // both stay the same.
            orderProcessInfo.setName(ApiCache.getInstance().getOrderState("REFUND_APPLY"));
            orderProcessInfo.setTime(refundAppTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }

        refundSuccessTime = mOrderDetailInfo.getRefund_complete_time();
        if (refundSuccessTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName("退款完成");
            orderProcessInfo.setTime(refundSuccessTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }

        if (orderClosedTime != null) {
            OrderProcessInfo orderProcessInfo = new OrderProcessInfo();
            orderProcessInfo.setName("已关闭");
            orderProcessInfo.setTime(orderClosedTime);
            orderProcessInfos.add(0, orderProcessInfo);
        }


        // The dialog opens only when at least one step has a time.
        if (orderProcessInfos.size() > 0) {
            new OrderProcessBottomDialog(this, orderProcessInfos).show();
        }

    }
}

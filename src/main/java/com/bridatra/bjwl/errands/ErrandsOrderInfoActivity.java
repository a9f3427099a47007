/*
 * Shows the detail screen of one errand order and runs the actions a user can take on it. On
 * creation the activity reads the order number from the launching Intent and asks
 * EaOrderInfoPresenter for the order. The presenter answers through the IEaOrderInfoView
 * callbacks: setErrandsOrderInfo fills the views and picks the labels of the two bottom buttons
 * from the order state, and later callbacks report cancel, delete, coupon and error results.
 * Button clicks are dispatched by their visible label in initAction, so the labels set during
 * loading decide what each button does. A successful cancel reloads the order, which runs the
 * whole fill step again.
 */
package com.bridatra.bjwl.errands;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.errands.bean.ExpressParams;
import com.bridatra.bjwl.errands.presenter.EaOrderInfoPresenter;
import com.bridatra.bjwl.errands.presenter.impl.EaOrderInfoPresenterImpl;
import com.bridatra.bjwl.errands.view.IEaOrderInfoView;
import com.bridatra.bjwl.errands.widget.EditFeeDialog;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.adapter.ExpressOrderAdapter;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.OrderProcessInfo;
import com.bridatra.bjwl.order.view.CouponActivityDialog;
import com.bridatra.bjwl.order.view.OrderProcessBottomDialog;
import com.bridatra.bjwl.score.ScoreActivity;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Views are injected by ButterKnife in onCreate, so no bound field may be touched before that
 * call.
 */
public class ErrandsOrderInfoActivity extends BaseActivity implements IEaOrderInfoView {
    @BindView(R.id.linear_tips_fee)
    LinearLayout mLinearTipFee;
    @BindView(R.id.linear_coupon_view)
    LinearLayout mLinearCoupon;
    @BindView(R.id.linear_other_view)
    LinearLayout mLinearOtherView;
    @BindView(R.id.linear_errands_other)
    LinearLayout mLinearErrandsOther;

    @BindView(R.id.linear_good_fee)
    LinearLayout mLinearGoodsFee;
    @BindView(R.id.linear_goods_weight)
    LinearLayout mLinearGoodsWeight;
    @BindView(R.id.text_errands_type)
    TextView mTextErrandsType;
    @BindView(R.id.text_start_name)
    TextView mTextStartName;
    @BindView(R.id.text_start_address)
    TextView mTextStartAddress;
    @BindView(R.id.text_end_name)
    TextView mTextEndName;
    @BindView(R.id.text_end_address)
    TextView mTextEndAddress;
    @BindView(R.id.text_order_desc)
    TextView mTextOrderDesc;
    @BindView(R.id.text_goods_fee)
    TextView mTextGoodsFee;
    @BindView(R.id.text_goods_weight)
    TextView mTextGoodsWeight;
    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;
    @BindView(R.id.text_tips_fee)
    TextView mTextTipsFee;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.text_state)
    TextView mTextState;
    @BindView(R.id.text_state_desc)
    TextView mTextStateDesc;
    @BindView(R.id.text_create_time)
    TextView mTextCreateTime;
    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;
    @BindView(R.id.text_order_remark)
    TextView mTextOrderRemark;
    @BindView(R.id.text_call_delivery)
    TextView mTextCallDelivery;

    @BindView(R.id.linear_errands_express)
    LinearLayout mLinearErrandsExpress;
    @BindView(R.id.express_list_view)
    NoScrollListView mExpressListView;

    @BindView(R.id.text_express_name)
    TextView mTextExpressName;
    @BindView(R.id.text_express_address)
    TextView mTextExpressAddress;

    @BindView(R.id.text_action_start)
    TextView mTextActionStart;
    @BindView(R.id.text_action_end)
    TextView mTextActionEnd;

    /**
     * Order number from the launching Intent, kept so the order can be fetched again after a
     * cancel.
     */
    private String mOrderNo;
    private EaOrderInfoPresenter mOrderInfoPresenter;
    /**
     * Stays null until the first successful load; click handlers and initAction check it before
     * using order data.
     */
    private OrderListInfoV mOrderListInfo;
    /**
     * True when this screen was opened from a payment flow. A load then also requests a coupon
     * activity, and the flag is cleared when the coupon dialog closes.
     */
    private boolean isPayComeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_errands_order_info);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Read before binding; it only matters once the order data arrives.
        isPayComeIn = getIntent().getBooleanExtra("isPayComeIn", false);
        // Binding has to happen before initData, because the presenter callbacks write into the
        // bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The request below is sent with whatever this extra holds, including null if the caller
        // set none.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mOrderInfoPresenter = new EaOrderInfoPresenterImpl(this, this);
        mOrderInfoPresenter.getEaOrderInfo(mOrderNo);
        // The loading dialog is closed again by either setErrandsOrderInfo or onLoadError.
        showProgressDialog(getString(R.string.loading), true);
    }

    /**
     * Returns true when the cached current school id is in the given school list. A list with
     * commas is split and each id is compared exactly, so "3,7" matches a current id of "7" but
     * "3, 7" does not. A single id must equal the current id. An empty list returns false.
     */
    public boolean checkSchool(String schools) {
        String currentSchoolId = ApiCache.getInstance().getString("schoolId");
        if (!Kits.Empty.check(schools)) {
            if (schools.contains(",")) {
                String[] schoolAll = schools.split(",");
                for (int i = 0; i < schoolAll.length; i++) {
                    if (schoolAll[i].equals(currentSchoolId)) {
                        return true;
                    }
                }
            } else {
                return currentSchoolId.equals(schools);
            }
        }
        return false;
    }

    /**
     * Shows a one-button notice that this shop's orders cannot be delivered to the selected
     * school. A null listener is passed because the dialog needs no confirm handling.
     */
    public void showSchoolErrorNotice() {
        NotationDialog dialog = new NotationDialog(this, null);
        dialog.initViews(false,
                "该店铺订单无法配送至当前所选学校！", "知道了");
        dialog.show();
    }

    /**
     * Status, call-rider and state-dependent buttons pass through NoFastClickUtils, so quick
     * repeated taps start one action rather than several.
     */
    @OnClick({R.id.image_back, R.id.text_state, R.id.text_action_copy,
            R.id.text_call_delivery, R.id.text_action_start, R.id.text_action_end})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_state:
                // The process dialog is built from order timestamps, so it waits until an order
                // has loaded.
                if (NoFastClickUtils.isNoFastClick() && mOrderListInfo != null) {
                    createErrandsOrderProcess();
                }
                break;
            case R.id.text_action_copy: {
                // Copies the order number as it is currently shown; an empty field copies nothing
                // and shows no toast.
                String orderNo = mTextOrderNo.getText().toString();
                if (!TextUtils.isEmpty(orderNo)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        // The clip gets no label. The success message only appears when a
                        // clipboard service was obtained.
                        cmb.setPrimaryClip(ClipData.newPlainText(null, orderNo));
                        ClipData clipData = null;
                        if (cmb.hasPrimaryClip()) {
                            clipData = cmb.getPrimaryClip();
                        }
                        if (clipData != null) {
                            ClipData.Item item = clipData.getItemAt(0);
                            item.getText();
                        }
                        showSuccess("已复制到粘贴板");
                    }
                }
                break;
            }
            case R.id.text_action_end:
                // Both bottom buttons send their current label to initAction, which maps that
                // label to an action.
                if (NoFastClickUtils.isNoFastClick()) {
                    String btnStr = mTextActionEnd.getText().toString();
                    if (!TextUtils.isEmpty(btnStr)) {
                        initAction(btnStr);
                    }
                }
                break;
            case R.id.text_action_start:
                if (NoFastClickUtils.isNoFastClick()) {
                    String btnStr = mTextActionStart.getText().toString();
                    if (!TextUtils.isEmpty(btnStr)) {
                        initAction(btnStr);
                    }
                }
                break;
            case R.id.text_call_delivery:
                if (NoFastClickUtils.isNoFastClick() && mOrderListInfo != null) {
                    // The rider phone and name are parsed out of the order's delivery_msg text. An
                    // empty map means no rider data, and then no call sheet is shown.
                    Map<String, String> deliveryMap = OrderFormatUtil.getDeliveryTelAndName(mOrderListInfo.getDelivery_msg());
                    if (deliveryMap.size() != 0) {
                        CallBottomSheetDialog dialog = new CallBottomSheetDialog(this);
                        dialog.initData(deliveryMap.get("deliveryTel"), getString(R.string.text_delivery_tel));
                        dialog.setCallActionListener(() -> {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            dialIntent.setData(Uri.parse("tel:" + deliveryMap.get("deliveryTel")));
                            startActivity(dialIntent);
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void setErrandsOrderInfo(OrderListInfoV orderListInfo) {
        // Runs after the first load and again after each reload that follows a successful cancel.
        // Every view this order touches is rewritten each time, but views hidden in an earlier run
        // are not made visible again here.
        dismissProgressDialog();
        this.mOrderListInfo = orderListInfo;
        String orderState = orderListInfo.getState();
        String errandsType = orderListInfo.getErrands_type();
        String placeData = orderListInfo.getPlace();
        Map<String, String> deliveryMap = OrderFormatUtil.getDeliveryTelAndName(orderListInfo.getDelivery_msg());
        Map<String, String> userMap = OrderFormatUtil.getUserTelAndName(orderListInfo.getAddress());
        // State text and description come from ApiCache lookups keyed by the raw state code, such
        // as "PAID".
        mTextState.setText(ApiCache.getInstance().getErrandOrderState(orderState));
        mTextStateDesc.setText(ApiCache.getInstance().getErrandOrderStateDesc(orderState));
        String remark = orderListInfo.getRemark();
        initErrandsType(errandsType, userMap, placeData);

        // The fees are integers passed to DataUtil.formatPrice for display. A row is shown only
        // for a non-zero value, and the coupon appears as a deduction with a leading minus.
        int couponFee = orderListInfo.getCoupon_fee();
        int tipsFee = orderListInfo.getTip_fee();
        if (couponFee != 0) {
            mLinearCoupon.setVisibility(View.VISIBLE);
            mTextCouponFee.setText(String.format("-¥%s", DataUtil.formatPrice(couponFee)));
        } else
            mLinearCoupon.setVisibility(View.GONE);

        if (tipsFee != 0) {
            mLinearTipFee.setVisibility(View.VISIBLE);
            mTextTipsFee.setText(String.format("¥%s", DataUtil.formatPrice(tipsFee)));
        } else
            mLinearTipFee.setVisibility(View.GONE);

        mTextDeliveryFee.setText(String.format("¥ %s", DataUtil.formatPrice(orderListInfo.getDelivery_fee())));
        mTextTotalFee.setText(String.format("¥ %s", DataUtil.formatPrice(orderListInfo.getPay_fee())));
        mTextCreateTime.setText(orderListInfo.getCreated_time());
        mTextOrderNo.setText(orderListInfo.getOrder_no());
        if (remark != null && !TextUtils.isEmpty(remark)) {
            mTextOrderRemark.setText(remark);
        } else mTextOrderRemark.setText(getString(R.string.text_remark_empty));

        // Without a rider name the call text is made unclickable and grey, and gets the default
        // call icon. The click handler above is still bound to it.
        String deliveryName = deliveryMap.get("deliveryName");
        if (deliveryName != null && !TextUtils.isEmpty(deliveryName)) {
            mTextCallDelivery.setClickable(true);
            mTextCallDelivery.setText("致电骑手（" + deliveryName + ")");
        } else {
            mTextCallDelivery.setClickable(false);
            mTextCallDelivery.setTextColor(ContextCompat.getColor(this, R.color.text_more_color));
            changeViewDrawable(mTextCallDelivery, ContextCompat.getDrawable(this, R.drawable.ic_call_delivery_default));
        }

        //此时订单已关闭.退款相关
        if (!Kits.Empty.check(orderListInfo.getRefund_state())) {
            // A non-empty refund_state overrides the state text set above with the CLOSE_END
            // wording, whatever the raw state is.
            mTextState.setText(ApiCache.getInstance().getErrandOrderState("CLOSE_END"));
            mTextStateDesc.setText(ApiCache.getInstance().getErrandOrderStateDesc("CLOSE_END"));
        }

        // The labels set here are the keys initAction matches on. CREATED gives pay and cancel,
        // PAID and PAID_WAIT give cancel and add tip, FINISH and CLOSE_END give review and delete.
        // Any other state keeps the labels already in the views.
        if (TextUtils.equals(orderState, "CREATED")) {//待支付
            mTextActionStart.setText(getString(R.string.text_to_pay));
            mTextActionEnd.setText(getString(R.string.text_order_cancel));
        } else if (TextUtils.equals(orderState, "PAID")
                || TextUtils.equals(orderState, "PAID_WAIT")) {//用户取消
            mTextActionStart.setText(getString(R.string.text_order_cancel));
            mTextActionEnd.setText(getString(R.string.text_add_tips));
        } else if (TextUtils.equals(orderState, "BEE_CONFIRMED")) {
            // Once a rider has confirmed or is delivering, no user action is offered, so both
            // buttons are hidden.
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderState, "DELIVERY")) {
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderState, "FINISH")
                || TextUtils.equals(orderState, "CLOSE_END")) {
            mTextActionStart.setText(getString(R.string.text_to_commend));
            mTextActionEnd.setText(getString(R.string.text_delete));
        }

        //存在退款状态时隐藏操作按钮
        if (!Kits.Empty.check(orderListInfo.getRefund_state())) {
            // This runs after the state switch, so the hiding holds even for states that just
            // received labels. The coupon request that follows is sent only when isPayComeIn is
            // set.
            mTextActionStart.setVisibility(View.GONE);
            mTextActionEnd.setVisibility(View.GONE);
        }
        //如果是支付跳转 则请求活动
        if (isPayComeIn)
            mOrderInfoPresenter.getOrderCouponActivity(mOrderListInfo.getSchool());
    }

    /**
     * Fills the route and goods area for the four errand types buy, express, send and fetch. An
     * unknown type leaves these views as they are. Name and phone are joined directly, with no
     * separator, for the receiving end.
     */
    @SuppressLint("SetTextI18n")
    private void initErrandsType(String errandsType, Map<String, String> userMap, String placeData) {
        if (TextUtils.equals(errandsType, "buy")) {
            mLinearOtherView.setVisibility(View.VISIBLE);
            mTextErrandsType.setText(getString(R.string.errands_buy));
            mTextOrderDesc.setText(mOrderListInfo.getGoods());
            mTextOrderDesc.setVisibility(View.VISIBLE);
            // A buy order with no place means the rider may buy nearby, so fixed wording is shown
            // in place of a start address.
            if (TextUtils.isEmpty(placeData)) {
                mTextStartAddress.setText("就近购买");
                mTextStartName.setText("骑手在3公里范围内帮你购买");
            } else
                mTextStartAddress.setText(placeData);
            mTextEndName.setText(userMap.get("userName") + userMap.get("userTel"));
            mTextEndAddress.setText(userMap.get("userAddress"));
            //物品价格和重量
            int goodsFee = mOrderListInfo.getFood_fee();
            // The goods price and weight rows appear only for non-zero values. Weight is shown as
            // an integer with "kg", for example 2 becomes "2kg".
            if (goodsFee != 0) {
                mLinearGoodsFee.setVisibility(View.VISIBLE);
                mTextGoodsFee.setText("¥" + DataUtil.formatPrice(goodsFee));
            }
            int weight = mOrderListInfo.getWeight();
            if (weight != 0) {
                mLinearGoodsWeight.setVisibility(View.VISIBLE);
                mTextGoodsWeight.setText(weight + "kg");
            }

        } else if (TextUtils.equals(errandsType, "express")) {
            mTextErrandsType.setText(getString(R.string.errands_express));
            mExpressListView.setVisibility(View.VISIBLE);
            mLinearErrandsOther.setVisibility(View.GONE);
            mLinearErrandsExpress.setVisibility(View.VISIBLE);
            String goods = mOrderListInfo.getGoods();
            // For express orders the goods field holds a JSON array that Gson parses into
            // ExpressParams entries, one list row each. The remark is shown as the order
            // description in this type.
            List<ExpressParams> datas = ApiCache.gson.fromJson(goods,
                    new TypeToken<List<ExpressParams>>() {
                    }.getType());
            ExpressOrderAdapter orderAdapter = new ExpressOrderAdapter(datas, this);
            mExpressListView.setAdapter(orderAdapter);
            mTextExpressName.setText(userMap.get("userName") + userMap.get("userTel"));
            mTextExpressAddress.setText(userMap.get("userAddress"));
            mTextOrderDesc.setText(mOrderListInfo.getRemark());
        } else if (TextUtils.equals(errandsType, "send")) {
            mLinearOtherView.setVisibility(View.VISIBLE);
            mTextErrandsType.setText(getString(R.string.errands_send));
            mTextOrderDesc.setText(mOrderListInfo.getGoods());
            mTextOrderDesc.setVisibility(View.VISIBLE);
            // The place text is split by OrderFormatUtil into address, name and phone, and name
            // and phone are shown as "name,phone".
            Map<String, String> placeMap = OrderFormatUtil.getPlaceTelAndName(placeData);
            mTextStartAddress.setText(placeMap.get("placeAddress"));
            mTextStartName.setText(placeMap.get("placeName") + "," + placeMap.get("placeTel"));
            mTextEndName.setText(userMap.get("userName") + userMap.get("userTel"));
            mTextEndAddress.setText(userMap.get("userAddress"));
            int weight = mOrderListInfo.getWeight();
            if (weight != 0) {
                mLinearGoodsWeight.setVisibility(View.VISIBLE);
                mTextGoodsWeight.setText(weight + "kg");
            }
        } else if (TextUtils.equals(errandsType, "fetch")) {
            mLinearOtherView.setVisibility(View.VISIBLE);
            mTextErrandsType.setText(getString(R.string.errands_fetch));
            mTextOrderDesc.setText(mOrderListInfo.getGoods());
            mTextOrderDesc.setVisibility(View.VISIBLE);
            Map<String, String> placeMap = OrderFormatUtil.getPlaceTelAndName(placeData);
            mTextStartAddress.setText(placeMap.get("placeAddress"));
            mTextStartName.setText(placeMap.get("placeName") + "," + placeMap.get("placeTel"));
            mTextEndName.setText(userMap.get("userName") + userMap.get("userTel"));
            mTextEndAddress.setText(userMap.get("userAddress"));
            int weight = mOrderListInfo.getWeight();
            if (weight != 0) {
                mLinearGoodsWeight.setVisibility(View.VISIBLE);
                mTextGoodsWeight.setText(weight + "kg");
            }
        }
    }

    /**
     * 下面的按钮操作
     */
    private void initAction(String btnStr) {
        // Chooses an action by comparing the button label with string resources, so a label that
        // matches no branch does nothing.
        if (mOrderListInfo == null) {
            return;
        }
        // Paying opens ErrandsPayActivity in "common" mode with the order's totals, then closes
        // this screen.
        if (TextUtils.equals(btnStr, getString(R.string.text_to_pay))) {
            if (mOrderListInfo != null) {
                Intent payIntent = new Intent(this, ErrandsPayActivity.class);
                payIntent.putExtra("totalFee", mOrderListInfo.getTotal_fee());
                payIntent.putExtra("payFee", "¥" + DataUtil.formatPrice(mOrderListInfo.getPay_fee()));
                payIntent.putExtra("orderNo", mOrderListInfo.getOrder_no());
                payIntent.putExtra("errandsType",
                        ApiCache.getErrandsTypeStr(mOrderListInfo.getErrands_type()));
                payIntent.putExtra("payActionType", "common");
                payIntent.putExtra("createTime", mOrderListInfo.getCreated_time());
                startActivity(payIntent);
                finish();
            }
        } else if (TextUtils.equals(btnStr, getString(R.string.text_order_again))) {
            Intent intent = new Intent(this, ErrandsActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(btnStr, getString(R.string.text_delete))) {
            actionDeleteOrder();
        } else if (TextUtils.equals(btnStr, getString(R.string.text_to_commend))) {
            Intent intent = new Intent(this, ScoreActivity.class);
            intent.putExtra("orderType", mOrderListInfo.getType());
            intent.putExtra("orderNo", mOrderListInfo.getOrder_no());
            intent.putExtra("user", mOrderListInfo.getUser());
            startActivity(intent);
        } else if (TextUtils.equals(btnStr, getString(R.string.text_order_cancel))) {
            NotationDialog dialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
                @Override
                public void actionConfirm() {
                    // An unpaid CREATED order goes to cancelUnPayOrder. Any other state goes to
                    // cancelEaOrder together with the order type. Both answer through
                    // onCancelErrandsResult.
                    if (TextUtils.equals(mOrderListInfo.getState(), "CREATED")) {
                        mOrderInfoPresenter.cancelUnPayOrder(mOrderListInfo.getOrder_no());
                    } else
                        mOrderInfoPresenter.cancelEaOrder(mOrderListInfo.getOrder_no(),
                                mOrderListInfo.getType());
                    // The progress dialog is shown after the request is sent and is closed in
                    // onCancelErrandsResult.
                    showProgressDialog(getString(R.string.text_cancel_ing), true);
                }

                @Override
                public void actionCancel() {

                }
            });
            dialog.initViews("提示", "是否取消订单？",
                    "是", "否");
            dialog.show();
        } else if (TextUtils.equals(btnStr, getString(R.string.text_add_tips))) {
            // Adding a tip asks for an amount and opens ErrandsPayActivity in "append" mode;
            // unlike paying, this screen stays open.
            EditFeeDialog inputDialog = new EditFeeDialog(this, "tipFee");
            inputDialog.setOnEditFeeListener((type, amount) -> {
                Intent intent = new Intent(this, ErrandsPayActivity.class);
                // The entered amount is multiplied by 100 into the integer unit the other fees
                // use, so an entry of 5 gives 500. That value is sent as both gratuity and the
                // formatted payFee.
                int price = amount * 100;
                intent.putExtra("payFee", "¥ " + DataUtil.formatPrice(price));
                intent.putExtra("totalFee", mOrderListInfo.getTotal_fee());
                intent.putExtra("orderNo", mOrderListInfo.getOrder_no());
                intent.putExtra("gratuity", price);
                intent.putExtra("payActionType", "append");
                // A tip payment uses the current time as its createTime, not the order's creation
                // time.
                String payTime = DateUtil.getCurrentTime();
                intent.putExtra("createTime", payTime);
                startActivity(intent);
            });
            inputDialog.show();
            // The soft keyboard is raised 300 ms later so the dialog's edit field exists and can
            // take focus.
            new Handler().postDelayed(() -> ScreenUtil.showSoftWord(inputDialog.getEditText()), 300);
        }
    }

    /**
     * 删除订单
     */
    private void actionDeleteOrder() {
        // Deleting runs only after confirmation, and the presenter reports the result through
        // onDeleteResult.
        NotationDialog dialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                showProgressDialog("正在删除", true);
                mOrderInfoPresenter.deleteOrder(mOrderListInfo.getOrder_no());
            }

            @Override
            public void actionCancel() {

            }
        });
        dialog.initViews(getString(R.string.notation), getString(R.string.text_delete_order_notation),
                getString(R.string.text_yes), getString(R.string.text_no));
        dialog.show();
    }

    /**
     * After a successful cancel the order is fetched again by mOrderNo, so the state, labels and
     * buttons are refreshed through setErrandsOrderInfo.
     */
    @Override
    public void onCancelErrandsResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            showSuccess("订单已取消");
            mOrderInfoPresenter.getEaOrderInfo(mOrderNo);
        } else
            showWarning(msg);
    }

    /**
     * Closes the loading dialog for any failed request and shows the message.
     */
    @Override
    public void onLoadError(String errorMsg) {
        dismissProgressDialog();
        showWarning(errorMsg);
    }

    /**
     * A deleted order has nothing left to show, so the screen closes.
     */
    @Override
    public void onDeleteResult() {
        dismissProgressDialog();
        showSuccess("订单已删除");
        finish();
    }

    /**
     * A coupon dialog is shown only when the response holds a coupon definition. Otherwise
     * isPayComeIn stays set, and a later reload asks again.
     */
    @Override
    public void setCouponActivityInfo(CouponActivityInfo couponActivityInfo) {
        if (couponActivityInfo.getSendCouponDefine() != null) {
            CouponActivityDialog couponActivityDialog = new CouponActivityDialog(this, couponActivityInfo,
                    Objects.requireNonNull(UserAuthInfo.Companion.getUserAuthInfo()).getXUserId(),
                    mOrderListInfo.getOrder_no());
            couponActivityDialog.show();
            // Clearing the flag on dismissal stops later reloads on this screen from requesting
            // the coupon activity again.
            couponActivityDialog.setOnDismissListener(dialog -> isPayComeIn = false);
        }
    }

    /**
     * 设置左侧图标
     */
    private void changeViewDrawable(TextView view, Drawable drawable) {
        // setCompoundDrawables draws with the bounds set on the drawable, so they are set to its
        // own minimum size first. Without them the icon would have zero size. A null drawable
        // leaves the view unchanged.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 弹窗订单流程跟踪
     */
    private void createErrandsOrderProcess() {
        // Each existing timestamp becomes one step. Every step is inserted at index 0, so the list
        // ends up in the reverse order of these checks, with close time first and creation time
        // last.
        List<OrderProcessInfo> processInfos = new ArrayList<>();
        String orderCreateTime = mOrderListInfo.getCreated_time();//提交订单
        String orderPayTime = mOrderListInfo.getPay_time();//已支付
        String completeTime = mOrderListInfo.getComplete_time();//已完成
        String closeTime = mOrderListInfo.getClose_time();//已关闭

        // A null timestamp means that stage has not happened, and it is left out. With only
        // create, pay and rider-confirm times set, the list becomes [rider accepted, paid,
        // submitted].
        if (orderCreateTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("提交订单");
            processInfo.setTime(orderCreateTime);
            processInfos.add(0, processInfo);
        }

        if (orderPayTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("已支付");
            processInfo.setTime(orderPayTime);
            processInfos.add(0, processInfo);
        }

        String deliveryConfirmTime = mOrderListInfo.getDelivery_confirm_time();//已接单
        String deliveryTime = mOrderListInfo.getDelivery_time();//开始配送
        String deliveryCompleteTime = mOrderListInfo.getDelivery_complete_time();//配送完成

        if (deliveryConfirmTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("骑手已接单");
            processInfo.setTime(deliveryConfirmTime);
            processInfos.add(0, processInfo);
        }
        if (deliveryTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("开始配送");
            processInfo.setTime(deliveryTime);
            processInfos.add(0, processInfo);
        }
        if (deliveryCompleteTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("配送完成");
            processInfo.setTime(deliveryCompleteTime);
            processInfos.add(0, processInfo);
        }
        // A refund start time is shown as an order-cancel step, placed between the delivery steps
        // and the completion step.
        String refundStartTime = mOrderListInfo.getRefund_start_time();
        if (refundStartTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("取消订单");
            processInfo.setTime(refundStartTime);
            processInfos.add(0, processInfo);
        }
        if (completeTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("已完成");
            processInfo.setTime(completeTime);
            processInfos.add(0, processInfo);
        }
        if (closeTime != null) {
            OrderProcessInfo processInfo = new OrderProcessInfo();
            processInfo.setName("已关闭");
            processInfo.setTime(closeTime);
            processInfos.add(0, processInfo);
        }
        // When the order has no timestamps, no dialog opens.
        if (processInfos.size() > 0) {
            OrderProcessBottomDialog bottomDialog = new OrderProcessBottomDialog(this, processInfos);
            bottomDialog.show();
        }
    }
}

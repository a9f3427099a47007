/*
 * Shows one order's details and the actions allowed in its current state. onCreate reads the order
 * number and an isPayComeIn flag from the intent, and each onResume asks the presenter for the
 * order, which answers through setOrderDetailInfo, setOrderDetailFoodsAdapter or onLoadError.
 * setOrderDetailInfo fills the fields, restarts the payment countdown for unpaid orders, and picks
 * which of the pay, refund/cancel, refund-detail and order-again buttons show, based on state and
 * refundState. The stored order feeds the click handlers, and the refund button's text decides
 * whether a tap opens the refund form or a cancel dialog.
 */
package com.bridatra.bjwl.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.adapter.OrderDetailFoodsAdapter;
import com.baidu.mapapi.model.LatLng;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderDetailInfo;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.RefundParams;
import com.bridatra.bjwl.order.presenter.OrderInfoPresenter;
import com.bridatra.bjwl.order.presenter.impl.OrderInfoPresenterImpl;
import com.bridatra.bjwl.order.view.IOrderInfoView;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.seller.activity.CallSellerWindow;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderDownTimerUtils;

import java.util.List;

public class OrderInfoActivity extends BaseActivity implements IOrderInfoView {

    @BindView(R.id.text_delivery_address)
    TextView mTextDeliveryAddress;
    @BindView(R.id.text_delivery_name)
    TextView mTextDeliveryName;
    @BindView(R.id.list_foods_view)
    NoScrollListView mFoodsListView;
    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;
    @BindView(R.id.text_order_date)
    TextView mTextOrderDate;
    @BindView(R.id.text_order_remark)
    TextView mTextOrderRemark;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.text_store_name)
    TextView mTextStore;
    @BindView(R.id.text_packing_fee)
    TextView mTextPackingFee;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    @BindView(R.id.relative_deliver)
    RelativeLayout mRelativeDeliver;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.text_order_desc)
    TextView mTextOrderDesc;
    @BindView(R.id.text_delivery_type)
    TextView mTextDeliveryType;

    /**
     * Confirm dialog for cancelling an order; onRefundResult dismisses it, together with the
     * progress dialog, only when it was created.
     */
    private NotationDialog mNotationDialog;
    /**
     * True when the intent sets it; back navigation then opens MainActivity before finishing
     * instead of only finishing.
     */
    private boolean isPayComeIn;
    @BindView(R.id.text_order_again)
    TextView mTextOrderAgain;
    @BindView(R.id.text_order_state)
    TextView mTextOrderState;
    @BindView(R.id.text_pay_order)
    TextView mTextPayOrder;
    @BindView(R.id.text_refund_order)
    TextView mTextRefundOrder;
    @BindView(R.id.text_refund_detail)
    TextView mTextRefundDetail;
    @BindView(R.id.text_pay_time)
    TextView mTextPayTime;
    @BindView(R.id.relative_pay_time)
    RelativeLayout mRelativeTime;
    @BindView(R.id.linear_deliver_address)
    LinearLayout mLinearDeliverAddress;

    /**
     * One minute in milliseconds: a STORE_CONFIRMED order confirmed less than this long ago offers
     * cancelling, and an older one offers a refund application.
     */
    private static final long TIME_LIMIT = 1000 * 60;
    private OrderInfoPresenter mOrderInfoPresenter;
    /**
     * Null until the presenter's first answer; most click handlers return early while it is null.
     */
    private OrderDetailInfo mOrderDetailInfo;
    /**
     * Order number from the launching intent, used for every reload in onResume.
     */
    private String mOrderNo;
    /**
     * Countdown on screen for unpaid orders; it is cancelled on each refresh and on destroy, so
     * only one timer writes mTextPayTime.
     */
    private OrderDownTimerUtils mPayTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        StatusNavUtils.setStatusBarColor(this,Color.TRANSPARENT);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_order_info_title));
        // The presenter is created here, before onResume first uses it.
        mOrderInfoPresenter = new OrderInfoPresenterImpl(this, this);
        mOrderNo = getIntent().getStringExtra("orderNo");
        isPayComeIn = getIntent().getBooleanExtra("isPayComeIn", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOrderInfoPresenter != null) {
            // Reloading on every resume refreshes the screen after the user comes back from the
            // pay, refund or detail screens it opens.
            mOrderInfoPresenter.getOrderInfo(mOrderNo);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating views or running its finish listener after
        // the activity is gone.
        if (mPayTimer != null) {
            mPayTimer.cancel();
            mPayTimer = null;
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderDetailInfo(OrderDetailInfo orderDetailInfo) {
        // Kept for the click handlers and onRefundResult, which all read this latest answer.
        mOrderDetailInfo = orderDetailInfo;
        mTextOrderNo.setText(orderDetailInfo.getOrder_no());
        mTextOrderDate.setText(orderDetailInfo.getCreate_time());
        // A missing or empty remark shows a placeholder instead of a blank field.
        if (orderDetailInfo.getRemark() == null || TextUtils.isEmpty(orderDetailInfo.getRemark())) {
            mTextOrderRemark.setText("无");
        } else {
            mTextOrderRemark.setText(orderDetailInfo.getRemark());
        }
        mTextStore.setText(orderDetailInfo.getStore_info().getName());

        // Only "platform" shows the address, recipient and deliverer rows; any other value,
        // including null, is treated as store pickup and hides them.
        if(TextUtils.equals("platform", orderDetailInfo.getDelivery_type())){
            mTextDeliveryType.setText("平台配送");
            mLinearDeliverAddress.setVisibility(View.VISIBLE);
            mTextDeliveryName.setVisibility(View.VISIBLE);
            mRelativeDeliver.setVisibility(View.VISIBLE);
        }else {
            mTextDeliveryType.setText("到店自提");
            mLinearDeliverAddress.setVisibility(View.GONE);
            mTextDeliveryName.setVisibility(View.GONE);
            mRelativeDeliver.setVisibility(View.GONE);
        }

        mTextDeliveryFee.setText("¥ " + DataUtil.formatPrice(orderDetailInfo.getDelivery_fee()));
        mTextPackingFee.setText("¥ " + DataUtil.formatPrice(orderDetailInfo.getPacking_fee()));
        AddressInfo addressInfo = orderDetailInfo.getAddress();
        mTextDeliveryAddress.setText(addressInfo.getAddress());

        mTextDeliveryName.setText( addressInfo.getName() + "，" + addressInfo.getPhone());
        mTextTotalFee.setText("合计：¥ " + DataUtil.formatPrice(orderDetailInfo.getPay_money()));

        String state = orderDetailInfo.getState();
        String refundState = orderDetailInfo.getRefundState();

        // Each resume reloads and lands here, so the old timer is cancelled first; otherwise
        // timers would pile up on the same text view.
        if (mPayTimer != null) {
            mPayTimer.cancel();
            mPayTimer = null;
        }

        if (TextUtils.equals(state, "CREATED")) {
            mRelativeTime.setVisibility(View.VISIBLE);
            // unpaid orders expire 15 minutes after creation
            long countTime = 900000L - (System.currentTimeMillis() - DataUtil.dateTimeToTimeStamp(orderDetailInfo.getCreate_time()));
            OrderDownTimerUtils timer = new OrderDownTimerUtils(mTextPayTime, countTime, 1000L);
            mPayTimer = timer;
            timer.start();
            // On expiry, the listener changes only the views: it hides the pay button and shows
            // the ORDER_INVALID texts from ApiCache, with no reload.
            timer.setDownTimerFinishListener(() -> {
                mTextPayTime.setText("订单已过期");
                mTextPayOrder.setVisibility(View.GONE);
                mTextOrderState.setText(ApiCache.getInstance().getOrderState("ORDER_INVALID"));
                mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc("ORDER_INVALID"));
            });
        } else {
            mRelativeTime.setVisibility(View.GONE);
        }

        // Default state texts; the CLOSE_END and FINISH branches below write them again for their
        // fixed keys.
        mTextOrderState.setText(ApiCache.getInstance().getOrderState(state));
        mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc(state));
        // All action buttons are hidden first, so each branch below only turns on what applies and
        // a refresh never leaves buttons from the previous state.
        mTextPayOrder.setVisibility(View.GONE);
        mTextRefundOrder.setVisibility(View.GONE);
        mTextRefundDetail.setVisibility(View.GONE);
        mTextOrderAgain.setVisibility(View.GONE);

        // Checks run in this order: CLOSE_END and FINISH, then refundState, then the remaining
        // states. So a pending, finished or failed refund decides the buttons for every state
        // except these two.
        if (TextUtils.equals(state, "CLOSE_END")) {
            mTextOrderAgain.setVisibility(View.VISIBLE);
            mTextOrderState.setText(ApiCache.getInstance().getOrderState("CLOSE_END"));
            mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc("CLOSE_END"));
        } else if (TextUtils.equals(state, "FINISH")) {
            mTextOrderAgain.setVisibility(View.VISIBLE);
            mTextRefundOrder.setVisibility(View.VISIBLE);
            mTextRefundOrder.setText("申请退款");
            mTextOrderState.setText(ApiCache.getInstance().getOrderState("FINISH"));
            mTextOrderDesc.setText(ApiCache.getInstance().getOrderStateDesc("FINISH"));

            // For a finished order with a refund under way, the refund-detail button replaces the
            // refund-application button.
            if (TextUtils.equals(refundState, "REFUND_APPLY") || TextUtils.equals(refundState, "REFUND_ING")) {
                mTextRefundOrder.setVisibility(View.GONE);
                mTextRefundDetail.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(refundState, "REFUND_APPLY") || TextUtils.equals(refundState, "REFUND_ING") || TextUtils.equals(refundState, "REFUNDED")) {
            mTextRefundDetail.setVisibility(View.VISIBLE);
            mTextRefundOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(refundState, "REFUND_FAIL")) {
            // A failed refund shows both buttons, so the user can apply again or look at the
            // refund.
            mTextRefundOrder.setVisibility(View.VISIBLE);
            mTextRefundDetail.setVisibility(View.VISIBLE);
        } else {

            // Reached only when refundState is none of the four values checked above.
            if (TextUtils.equals(state, "CREATED")) {
                mTextRefundOrder.setVisibility(View.GONE);
                // Unpaid orders show the pay button, which the countdown's finish listener hides
                // again on expiry.
                mTextPayOrder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(state, "FINISH")) {
                mTextRefundOrder.setVisibility(View.VISIBLE);
                mTextRefundOrder.setText("申请退款");
            }

            // These three states keep every action button hidden, as set above.
            if (TextUtils.equals(state, "REFUNDED")) {

            } else if (TextUtils.equals(state, "REFUND_ING")) {

            } else if (TextUtils.equals(state, "ORDER_INVALID")) {

            } else if (TextUtils.equals(state, "PAID")) {
                // This text makes onViewClick open the cancel dialog rather than the refund form.
                mTextRefundOrder.setText("取消订单");
                mTextRefundOrder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(state, "STORE_CONFIRMED")) {
                // With no confirm time, the refund button stays hidden.
                if (orderDetailInfo.getStore_confirm_time() != null) {
                    // Example: confirmed 30 s ago gives 30000 < 60000 and shows cancel; confirmed
                    // 2 minutes ago gives 120000 and shows refund application.
                    long time = System.currentTimeMillis() - DataUtil.dateTimeToTimeStamp(orderDetailInfo.getStore_confirm_time());
                    if (time < TIME_LIMIT) {
                        mTextRefundOrder.setText("取消订单");
                    } else {
                        mTextRefundOrder.setText("申请退款");
                    }
                    mTextRefundOrder.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(state, "DELIVERY") || TextUtils.equals(state, "DELIVERY_COMPLETE")) {
                // While delivering or delivered, the deliverer row shows even if the pickup branch
                // above hid it.
                mRelativeDeliver.setVisibility(View.VISIBLE);
                mTextRefundOrder.setText("申请退款");
                mTextRefundOrder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(state, "BEE_CONFIRMED") || TextUtils.equals(state, "DELIVERY") || TextUtils.equals(state, "DELIVERY_COMPLETE") || TextUtils.equals(state, "STORE_READIED")) {
                // BEE_CONFIRMED and STORE_READIED offer a refund application.
                mTextRefundOrder.setText("申请退款");
                mTextRefundOrder.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One handler serves all six buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.text_pay_order, R.id.text_refund_detail, R.id.text_refund_order, R.id.text_call_seller, R.id.text_deliver, R.id.text_order_again})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.text_order_again:
                //跳转餐厅购物车
                if (NoFastClickUtils.isFastClick()){
                    // The request starts only when NoFastClickUtils.isFastClick() returns true;
                    // onInsertDbResult opens the store page with isOrderAgain set.
                    mOrderInfoPresenter.deleteFromShopCar(mOrderDetailInfo);
                }
                break;
            case R.id.text_pay_order:
                if (mOrderDetailInfo == null) {
                    return;
                }
                // PayActivity gets the total already formatted with a currency sign, plus the
                // store name, order number and creation time.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("totalFee", "¥" + DataUtil.formatPrice(mOrderDetailInfo.getPay_money()));
                intent.putExtra("storeName", mOrderDetailInfo.getStore_info().getName());
                intent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
                intent.putExtra("createTime", mOrderDetailInfo.getCreate_time());
                startActivity(intent);
                break;
            case R.id.text_refund_detail:
                Intent detailIntent = new Intent(this, RefundDetailActivity.class);
                detailIntent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
                detailIntent.putExtra("refundState", mOrderDetailInfo.getRefundState());
                startActivity(detailIntent);
                break;
            case R.id.text_refund_order:
                if (mOrderDetailInfo == null) {
                    return;
                }
                // The choice rests on the exact text set in setOrderDetailInfo, so any change to a
                // button text there must be matched here.
                if (TextUtils.equals("申请退款", mTextRefundOrder.getText().toString())) {
                    Intent refundIntent = new Intent(this, RefundActivity.class);
                    refundIntent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
                    startActivity(refundIntent);
                } else {
                    // Only the order number is set; the params are captured by the dialog's
                    // confirm callback.
                    RefundParams refundParams = new RefundParams();
                    refundParams.setOrderNo(mOrderDetailInfo.getOrder_no());
                    mNotationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
                        @Override
                        public void actionConfirm() {
                            // The result comes back through onRefundResult, which closes the
                            // progress dialog shown here.
                            mOrderInfoPresenter.fastRefundOrder(refundParams);
                            showProgressDialog("正在取消", true);
                        }

                        @Override
                        public void actionCancel() {
                            mNotationDialog.dismiss();
                        }
                    });
                    mNotationDialog.initViews("提示", "是否要取消订单", "是", "否");
                    mNotationDialog.show();
                }
                break;

            case R.id.text_call_seller:
                if (mOrderDetailInfo == null) {
                    return;
                }
                // The overlay view stays visible while the call window is open, and the dismiss
                // listener below hides it again.
                mViewFloat.setVisibility(View.VISIBLE);
                CallSellerWindow callSellerWindow = new CallSellerWindow(this, () -> {
                    // ACTION_DIAL opens the dialer with the store's number filled in, and the user
                    // places the call.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + mOrderDetailInfo.getStore_info().getPhone());
                    phoneIntent.setData(uri);
                    startActivity(phoneIntent);
                });
                callSellerWindow.initStore(mOrderDetailInfo.getStore_info().getPhone(), getString(R.string.text_seller_tel));
                callSellerWindow.show();
                callSellerWindow.setOnDismissListener(d -> mViewFloat.setVisibility(View.GONE));
                break;
            case R.id.text_deliver:
                // The deliverer call needs an assigned delivery man; until then the tap does
                // nothing.
                if (mOrderDetailInfo == null || mOrderDetailInfo.getDeliveryMan() == null) {
                    return;
                }
                mViewFloat.setVisibility(View.VISIBLE);
                CallSellerWindow callDeliverWindow = new CallSellerWindow(this, () -> {
                    Intent phoneDeliverIntent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + mOrderDetailInfo.getDeliveryMan().getPhone());
                    phoneDeliverIntent.setData(uri);
                    startActivity(phoneDeliverIntent);
                });
                callDeliverWindow.initStore(mOrderDetailInfo.getDeliveryMan().getPhone(), getString(R.string.text_delivery_tel));
                callDeliverWindow.show();
                callDeliverWindow.setOnDismissListener(d -> mViewFloat.setVisibility(View.GONE));
                break;
        }
    }

    /**
     * The presenter of this version gives the order in its current form, which this screen (of another
     * version) does not read; FoodOrderInfoActivity shows it.
     */
    @Override
    public void setOrderDetailInfo(OrderListInfoV listInfoV) {
    }

    @Override
    public void onLoadError(String message) {
        // Closes any progress dialog from a pending cancel before showing the error.
        dismissProgressDialog();
        showWarning(message);
    }

    // This screen makes none of the requests these answer.
    @Override
    public void setCouponActivityInfo(CouponActivityInfo couponActivityInfo) {
    }

    @Override
    public void actionRoutePlan(LatLng start, LatLng end) {
    }

    @Override
    public void onCancelSuccess(boolean isSuccess) {
    }

    @Override
    public void onOrderAgainResult(OrderListInfoV orderInfoV, List<OrderFoodListInfo> skuList) {
    }

    @Override
    public void onOrderAgainResult(OrderListInfoV orderInfoV) {
    }

    @Override
    public void onDeleteResult() {
    }

    @Override
    public void setDeliverySpeed(double speed) {
    }

    @Override
    public void setOrderDetailFoodsAdapter(OrderDetailFoodsAdapter adapter) {
        // The presenter builds the food adapter, and the non-scrolling list shows every item
        // inside the page.
        mFoodsListView.setAdapter(adapter);
    }

    @Override
    public void onLoginTimeOut() {
        // Opens the login screen without finishing this one.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onRefundResult(boolean state, String cause) {
        // On success, reloading the order shows its new state and buttons.
        if (state) {
            showSuccess("退款成功，退款金额随后将返回到原账户");
            //刷新订单详情
            mOrderInfoPresenter.getOrderInfo(mOrderDetailInfo.getOrder_no());
        } else if (TextUtils.equals("NORMAL", cause)) {
            showWarning("订单失效，请提交退款申请");
            Intent intent = new Intent(this, RefundActivity.class);
            intent.putExtra("orderNo", mOrderDetailInfo.getOrder_no());
            startActivity(intent);
        } else {
            showWarning("退款失败");
        }
        // Both dialogs are dismissed only when the cancel dialog exists, since a cancel request is
        // made only from that dialog.
        if (mNotationDialog != null) {
            mNotationDialog.dismiss();
            dismissProgressDialog();
        }
    }

    @Override
    public void onInsertDbResult(String storeInfo) {
        // Opens the store page with the store string and isOrderAgain set to true.
        Intent intent = new Intent(this, SellerInfoActivity.class);
        intent.putExtra("store", storeInfo);
        intent.putExtra("isOrderAgain", true);
        startActivity(intent);
    }

    @Override
    protected void onBackButtonClick() {
        // When the activity was opened with isPayComeIn set, back goes to MainActivity instead of
        // the pay flow that launched it.
        if (isPayComeIn) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPayComeIn) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

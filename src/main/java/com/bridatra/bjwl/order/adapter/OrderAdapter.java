/*
 * Renders a list of orders as rows and turns each order's state and refund state into the set of
 * action buttons the row shows. getView inflates a row once and keeps its ViewHolder in the view
 * tag for reuse. It then fills the text from the OrderDetailInfo and runs a branch chain that
 * decides whether the pay, refund/cancel, order-again and refund-detail buttons are visible.
 * Button clicks go to the OrderPayListener set by setOrderPayListener; with no listener set,
 * clicks do nothing. The refund button's label doubles as its mode: refundView and fastRefundView
 * write the text that the click handler later reads back to choose ORDER_REFUND or ORDER_CANCEL.
 */
package com.bridatra.bjwl.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.order.bean.OrderDetailInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * The caller's list is held directly, so changes to it appear after notifyDataSetChanged.
     * getCount and getView assume the list is non-null.
     */
    private List<OrderDetailInfo> mOrderList;
    private Context mContext;
    private OrderPayListener mOrderPayListener;


    // 注意哦单位是ms
    private final static long TIME_LIMIT = 60 * 1000;
    /**
     * Passed as the refundType of toRefundOrder. The click handler picks it from the refund
     * button's text, not from the order state.
     */
    private static final int ORDER_CANCEL = 1;
    private static final int ORDER_REFUND = 2;


    public OrderAdapter(List<OrderDetailInfo> orderList, Context context) {
        mOrderList = orderList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when orders are inserted or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row. Otherwise the holder stored in the tag is reused,
        // and its fields must be overwritten for the new order.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailInfo orderDetailInfo = mOrderList.get(position);
        String orderState = orderDetailInfo.getState();
        final String refundState = orderDetailInfo.getRefundState();
        final String create_time = orderDetailInfo.getCreate_time();
        // getStore_info() must be non-null for every order, because its result is dereferenced
        // here and again for the logo.
        holder.mTextStoreName.setText(orderDetailInfo.getStore_info().getName());
        holder.mTextCreateTime.setText("下单时间：" + create_time);
        holder.mTextPrice.setText("订单金额：¥" + DataUtil.formatPrice(orderDetailInfo.getPay_money()));
        holder.mTextState.setText(ApiCache.getInstance().getOrderState(orderState));
        holder.mTextOrderNo.setText("订单编号：" + orderDetailInfo.getOrder_no());
        PicUtil.loadHttpPicNoCorner(mContext, orderDetailInfo.getStore_info().getLogo(), holder.mImageSeller);

        // Closed orders offer order-again. If a refund was applied for, is in progress, is done or
        // has failed, the refund-detail button replaces it.
        if (TextUtils.equals(orderState, "CLOSE_END")) {
            holder.mTextOrderAgain.setVisibility(View.VISIBLE);
            holder.mTextToPay.setVisibility(View.GONE);
            holder.mTextRefund.setVisibility(View.GONE);
            holder.mTextState.setText(ApiCache.getInstance().getOrderState("CLOSE_END"));
            if (TextUtils.equals(refundState, "REFUND_APPLY") || TextUtils.equals(refundState, "REFUND_ING") || TextUtils.equals(refundState, "REFUNDED") || TextUtils.equals(refundState, "REFUND_FAIL")) {
                holder.mTextRefundDetail.setVisibility(View.VISIBLE);
                holder.mTextOrderAgain.setVisibility(View.GONE);
            }
            holder.mTextRefund.setVisibility(View.GONE);

        } else if (TextUtils.equals(orderState, "FINISH")) {
            holder.mTextToPay.setVisibility(View.GONE);
            holder.mTextRefund.setVisibility(View.GONE);
            holder.mTextOrderAgain.setVisibility(View.VISIBLE);
            holder.mTextState.setText(ApiCache.getInstance().getOrderState("FINISH"));
            if (TextUtils.equals(refundState, "REFUND_APPLY") || TextUtils.equals(refundState, "REFUND_ING") || TextUtils.equals(refundState, "REFUNDED") || TextUtils.equals(refundState, "REFUND_FAIL")) {
                holder.mTextRefundDetail.setVisibility(View.VISIBLE);
                holder.mTextOrderAgain.setVisibility(View.GONE);
                holder.mTextRefund.setVisibility(View.GONE);
            }
        } else {
            // For other order states, a refund that is applied for, in progress or done overrides
            // the order state: the label shows the refund state and refund-detail is shown. A
            // failed refund goes to the next branch, which offers the refund button again.
            if (TextUtils.equals(refundState, "REFUND_APPLY") || TextUtils.equals(refundState, "REFUND_ING") || TextUtils.equals(refundState, "REFUNDED")) {
                holder.mTextToPay.setVisibility(View.GONE);
                holder.mTextRefund.setVisibility(View.GONE);
                holder.mTextRefundDetail.setVisibility(View.VISIBLE);
                holder.mTextState.setText(ApiCache.getInstance().getOrderState(refundState));
            } else if (TextUtils.equals(refundState, "REFUND_FAIL")) {
                refundView(holder);
            } else if (TextUtils.equals(orderState, "CREATED")) {
                holder.mTextToPay.setVisibility(View.VISIBLE);
                holder.mTextRefund.setVisibility(View.GONE);
                holder.mTextOrderAgain.setVisibility(View.GONE);
                holder.mTextRefundDetail.setVisibility(View.GONE);
            } else if (TextUtils.equals(orderState, "FINISH")) {
                refundView(holder);
            } else if (TextUtils.equals(orderState, "REFUNDED") || TextUtils.equals(orderState, "REFUND_ING")) {
                holder.mTextToPay.setVisibility(View.GONE);
                holder.mTextRefund.setVisibility(View.GONE);

            } else if (TextUtils.equals(orderState, "ORDER_INVALID")) {
                holder.mTextToPay.setVisibility(View.GONE);
                holder.mTextRefund.setVisibility(View.GONE);
                holder.mTextRefundDetail.setVisibility(View.GONE);
            } else if (TextUtils.equals(orderState, "PAID")) {
                fastRefundView(holder);
            } else if (TextUtils.equals(orderState, "STORE_CONFIRMED")) {
                //  商家确认有退款时间
                if (orderDetailInfo.getStore_confirm_time() != null) {
                    long cur_system_time = System.currentTimeMillis();
                    // The result is compared with currentTimeMillis, so it is treated as epoch
                    // milliseconds.
                    long store_confirm_time = DataUtil.dateTimeToTimeStamp(orderDetailInfo.getStore_confirm_time());
                    long time_difference = cur_system_time - store_confirm_time;
                    if (time_difference < TIME_LIMIT) {
                        fastRefundView(holder);
                    } else {
                        refundView(holder);
                        holder.mTextRefundDetail.setVisibility(View.GONE);
                    }
                    holder.mTextOrderAgain.setVisibility(View.GONE);
                } else {
                    refundView(holder);
                    holder.mTextOrderAgain.setVisibility(View.GONE);
                    holder.mTextRefundDetail.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(orderState, "BEE_CONFIRMED") || TextUtils.equals(orderState, "DELIVERY") || TextUtils.equals(orderState, "DELIVERY_COMPLETE") || TextUtils.equals(orderState, "STORE_READIED")) {
                refundView(holder);
                holder.mTextOrderAgain.setVisibility(View.GONE);
                holder.mTextRefundDetail.setVisibility(View.GONE);
            } else {
                refundView(holder);
                holder.mTextOrderAgain.setVisibility(View.GONE);
            }
        }
        // Listeners are reassigned on every getView, so a recycled row acts on the order it now
        // shows, not the one it held before.
        holder.mTextToPay.setOnClickListener(view -> {
            if (mOrderPayListener != null && NoFastClickUtils.isFastClick()) {
                mOrderPayListener.onOrderItemPay(orderDetailInfo);
            }
        });

        holder.mTextRefund.setOnClickListener(view -> {
            if (mOrderPayListener != null && NoFastClickUtils.isFastClick()) {
                // The label is read at click time. Any text other than these two strings does
                // nothing.
                String btnText = holder.mTextRefund.getText().toString();
                if (TextUtils.equals("取消订单", btnText)) {
                    mOrderPayListener.toRefundOrder(ORDER_CANCEL, orderDetailInfo);
                } else if (TextUtils.equals("申请退款", btnText)) {
                    mOrderPayListener.toRefundOrder(ORDER_REFUND, orderDetailInfo);
                }
            }
        });
        // Order-again and refund-detail skip the isFastClick check that pay and refund apply.
        holder.mTextOrderAgain.setOnClickListener(v -> {
            if (mOrderPayListener != null) {
                mOrderPayListener.toOrderAgain(orderDetailInfo);
            }
        });
        holder.mTextRefundDetail.setOnClickListener(v -> {
            if (mOrderPayListener != null) {
                mOrderPayListener.refundDetail(orderDetailInfo);
            }
        });
        return convertView;
    }

    /**
     * Shows the refund button labelled for ORDER_REFUND and hides pay. Other buttons stay as the
     * caller set them.
     */
    private void refundView(ViewHolder holder) {
        holder.mTextToPay.setVisibility(View.GONE);
        holder.mTextRefund.setText("申请退款");
        holder.mTextRefund.setVisibility(View.VISIBLE);
    }

    /**
     * Like refundView, but labels the button for ORDER_CANCEL and also hides order-again.
     */
    private void fastRefundView(ViewHolder holder) {
        holder.mTextToPay.setVisibility(View.GONE);
        holder.mTextRefund.setText("取消订单");
        holder.mTextOrderAgain.setVisibility(View.GONE);
        holder.mTextRefund.setVisibility(View.VISIBLE);
    }

    public void setOrderPayListener(OrderPayListener orderPayListener) {
        mOrderPayListener = orderPayListener;
    }

    /**
     * The fields stay package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills all ten from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.text_price)
        TextView mTextPrice;
        @BindView(R.id.text_state)
        TextView mTextState;
        @BindView(R.id.image_seller)
        ImageView mImageSeller;
        @BindView(R.id.text_to_pay)
        TextView mTextToPay;
        @BindView(R.id.text_order_no)
        TextView mTextOrderNo;
        @BindView(R.id.text_refund)
        TextView mTextRefund;
        @BindView(R.id.text_order_again)
        TextView mTextOrderAgain;
        @BindView(R.id.text_refund_detail)
        TextView mTextRefundDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the row buttons. Each one receives the order of the row whose button was
     * tapped.
     */
    public interface OrderPayListener {
        void onOrderItemPay(OrderDetailInfo orderDetailInfo);

        /**
         * refundType receives ORDER_CANCEL or ORDER_REFUND.
         */
        void toRefundOrder(int refundType, OrderDetailInfo orderDetailInfo);

        void toOrderAgain(OrderDetailInfo orderDetailInfo);


        void refundDetail(OrderDetailInfo orderDetailInfo);
    }
}

/*
 * Builds the rows of a refund's progress list, with each step's label chosen by its position.
 * Every getView call inflates a fresh row, so nothing set on an earlier row carries over. It then
 * applies, in order: a handled or pending look taken from the item's handle flag, a check icon for
 * "FAST" refunds, and hiding at position 2 driven by the item at index 1. Call setRefundType
 * before the list draws, because getView reads mRefundType on every call.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.order.bean.RefundProcess;

import java.util.List;

/**
 * 描述：退款流程的进度Adapter
 */
public class RefundProcessAdapter extends BaseAdapter {
    private List<RefundProcess> mRefundDetailList;
    private Context mContext;
    /**
     * Compared with "FAST" in getView; null or any other value keeps the normal icons.
     */
    private String mRefundType;

    public RefundProcessAdapter(List<RefundProcess> refundDetailList, Context context) {
        mRefundDetailList = refundDetailList;
        mContext = context;
    }

    // 设置退款类型--快速退款还是普通退款
    public void setRefundType(String refundType) {
        mRefundType = refundType;
    }

    @Override
    public int getCount() {
        return mRefundDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRefundDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RefundProcess refundProcess;
        String reason;
        Object handle;
        long time;
        // convertView is ignored and a new row is inflated on each call. That costs an inflate
        // each time, but every visibility and colour change below starts from the layout's
        // defaults.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_process,viewGroup,false);
        TextView refundName = convertView.findViewById(R.id.text_name);
        TextView refundReason = convertView.findViewById(R.id.text_reason);
        TextView refundTime = convertView.findViewById(R.id.text_time);
        ImageView refundState = convertView.findViewById(R.id.image_state);
        View viewSplit = convertView.findViewById(R.id.view_split);

        refundProcess = mRefundDetailList.get(position);
        reason = refundProcess.getReason();
        handle = refundProcess.getHandle();
        time = refundProcess.getTime();
        // The label comes from ApiCache by position alone, not from the item, so the list order
        // must match the labels it returns.
        refundName.setText(ApiCache.getRefundDesc(position));

        // Only the first two rows switch the connector on; other rows keep the layout's setting.
        if (position == 0 || position == 1){
            viewSplit.setVisibility(View.VISIBLE);
        }
        // handle is either null, meaning the step is still pending, or a Boolean; any other type
        // fails the cast below.
        if (handle != null) {
            refundTime.setText(DateUtil.getStrTimeByLong(time));
            refundReason.setText(reason);
            // true means the refund was granted at this step. false shows a refusal icon and a
            // refusal label in the price colour, which replaces the ApiCache label, and hides the
            // connector.
            boolean isRefund = (boolean) handle;
            if (isRefund) {
                refundState.setImageResource(R.drawable.ic_check_dark);
            } else {
                refundState.setImageResource(R.drawable.ic_refund_refuse);
                refundName.setTextColor(ContextCompat.getColor(mContext, R.color.textPriceColor));
                refundName.setText("商家拒绝退款");
                viewSplit.setVisibility(View.GONE);
            }
        } else {
            // A pending step gets the plain icon and empty reason and time.
            refundState.setImageResource(R.drawable.ic_order_process);
            refundReason.setText("");
            refundTime.setText("");
        }
        // This runs after the handle branch, so a fast refund shows the check icon even on a
        // refused or pending step.
        if (TextUtils.equals(mRefundType, "FAST")) {
            // 快速退款
            refundState.setImageResource(R.drawable.ic_check_dark);
        }

        // Row 2 shows the final outcome and reads the item at index 1, which must exist for
        // position 2 to be drawn. For example, if index 1 has handle false, every view in this
        // third row is hidden, so the refusal on row 1 ends the visible list.
        if (position == 2) {
            // 退款成功/失败处理
            Object nextHandle = mRefundDetailList.get(1).getHandle();
            if (nextHandle != null) {
                boolean isNextRefund = (boolean) nextHandle;
                if (!isNextRefund) {
                    refundName.setVisibility(View.GONE);
                    refundReason.setVisibility(View.GONE);
                    refundTime.setVisibility(View.GONE);
                    refundState.setVisibility(View.GONE);
                    viewSplit.setVisibility(View.GONE);
                }
            }
            // The last row never shows a connector, whatever the branch above did.
            viewSplit.setVisibility(View.GONE);
        }
        return convertView;
    }
}

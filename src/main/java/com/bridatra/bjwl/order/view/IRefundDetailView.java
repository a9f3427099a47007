/*
 * Callbacks that give a view the refund details and the adapter for its refund process list.
 */
package com.bridatra.bjwl.order.view;

import com.bridatra.bjwl.order.adapter.RefundProcessAdapter;
import com.bridatra.bjwl.order.bean.RefundDetailInfo;

public interface IRefundDetailView {
    void setRefundDetailInfo(RefundDetailInfo refundDetailInfo);

    void setRefundProcessAdapter(RefundProcessAdapter adapter);
}

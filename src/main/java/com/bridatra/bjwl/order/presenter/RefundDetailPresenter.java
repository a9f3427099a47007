package com.bridatra.bjwl.order.presenter;

public interface RefundDetailPresenter {
    /**
     * Looks up a refund by orderNo, the same key RefundPresenter uses.
     */
    void refundDetail(String orderNo);
}

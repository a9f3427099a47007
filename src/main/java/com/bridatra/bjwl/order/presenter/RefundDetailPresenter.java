package com.bridatra.bjwl.order.presenter;

public interface RefundDetailPresenter {
    /**
     * Looks up a refund by outTradeNo, the same key RefundPresenter uses.
     */
    void refundDetail(String outTradeNo);
}

package com.bridatra.bjwl.order.presenter;

public interface RefundPresenter {
    /**
     * Requests a refund for username on the order identified by outTradeNo.
     */
    void refundOrder(String username, String outTradeNo);
}

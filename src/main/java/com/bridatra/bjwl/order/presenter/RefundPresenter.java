package com.bridatra.bjwl.order.presenter;

public interface RefundPresenter {
    /**
     * Requests a refund of the order identified by orderNo, giving the reason.
     */
    void refundOrder(String orderNo, String reason);
}

/*
 * Defines the presenter for paying an errand order: it starts a payment or a tip top-up for a
 * chosen pay type, passes a payment string to Alipay, sets the pay status, loads order detail, and
 * sends cancel, confirm and fail tracking events.
 */
package com.bridatra.bjwl.errands.presenter;

import com.bridatra.bjwl.pay.bean.PayParams;

public interface ErrandsPayPresenter {

    void payErrandsOrder(PayParams params, String payType);

    void aliPay(String payInfo);

    void appendTip(PayParams params, String payType);

    void setPayStatus(String tradeNo, String paySerialNo, String payMode, String status);

    void getOrderDetail(String orderNo);

    void actionCancelOrder();

    void actionConfirmPay(String tradeNo, String paySerialNo, String payType, String payAmount);

    void actionCancelPay(String tradeNo, String paySerialNo);

    void actionFailPay(String tradeNo, String paySerialNo, String payType, String payAmount);
}

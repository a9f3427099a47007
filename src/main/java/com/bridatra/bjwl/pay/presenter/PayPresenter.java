/*
 * Contract for the payment screen presenter: submitting online or offline pay orders for a pay
 * type, launching Alipay with order data, reporting pay status, loading order detail, and four
 * tracking calls for cancel-order, confirm-pay, cancel-pay and failed-pay events.
 */
package com.bridatra.bjwl.pay.presenter;

import com.bridatra.bjwl.pay.bean.PayParams;

public interface PayPresenter {
    void getPayOrder(PayParams payParams, String payType);

    void aliPay(String orderData);

    void setPayStatus(String orderNo, String appId, String payType, String unionOrderNo);

    void getOrderDetail(String order);

    void getOfflinePayOrder(PayParams payParams, String payType);

    /*******主动到诸葛运营(点击和支付下单相关)***********/
    void actionCancelOrder(); //取消订单操作
    void actionConfirmPay(String order, String payOrder, String payType, String amount); //点击确认支付
    void actionCancelPay(String order, String payOrder); //点击取消支付
    void actionFailPay(String order, String payOrder, String payType, String amount); //支付失败

    /*********************************************/

}

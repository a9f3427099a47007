package com.bridatra.bjwl.wxapi;

/**
 * 微信支付
 */
public interface WXPayPresenter {
    /**
     * Asks the server for the payment status. The result comes back through
     * IWXPayView.onPayStatusResult.
     */
    void setPayStatus(String payOrder, String appOrderType, String payStatus, String unionOrder);

    /**
     * 用户主动取消支付
     * 行为
     *
     * @param payMoney   应付金额
     * @param yInPayment 余额
     */
    void actionCancelPay(String payMoney, String yInPayment);


    /**
     * 支付失败
     *
     * @param payType   支付类型
     * @param payMoney  应付金额
     * @param yInPayment 余额
     * @param result    失败原因
     */
    void actionFailPay(String payType, String payMoney, String yInPayment, String result);
}

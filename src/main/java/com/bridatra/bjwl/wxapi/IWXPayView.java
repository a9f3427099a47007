/*
 * Callback that receives true when a payment status check succeeds, false otherwise.
 */
package com.bridatra.bjwl.wxapi;

/**
 * 微信支付回调
 */
public interface IWXPayView {
    void onPayStatusResult(boolean status);
}

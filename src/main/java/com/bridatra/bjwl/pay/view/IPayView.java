/*
 * Callbacks a payment screen implements: it receives the order detail and the submitted-order
 * result, and each payment channel's result in that channel's own shape (parameter map, result
 * string, parameter object, or Alipay status plus result text).
 */
package com.bridatra.bjwl.pay.view;

import com.bridatra.bjwl.order.bean.BestPayResult;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;

import java.util.Map;

public interface IPayView {


    void setOrderDetail(OrderListInfoV orderListInfo);

    void onPostalPayResult(Map<String, String> paramsMap);

    void onQQPayResult(QQPayParamsInfo qqPayParamsInfo);

    void onChinaPayResult(String result);

    void onBestPayResult(BestPayResult result);

    void onChinaBocPayResult(String result);

    void onFocusPayView();

    void onLoadError(String msg);

    //提交订单成功
    void onSubmitOrderResult(WeChatOrderInfo weChatOrderInfo);

    void onPayStatusResult(boolean isSucc);

    void onAliPayResult(String resultStatus, String result);
}

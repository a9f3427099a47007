/*
 * Callbacks for an errand payment screen: order detail, focus, paid status, and one result method
 * per payment channel, each carrying that channel's own payload such as a string, a result map or
 * QQ pay parameters.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;

import java.util.Map;

public interface IErrandsPayView {
    void onFocusPayView();
    void setOrderDetail(OrderListInfoV orderListInfo);
    void onSubmitOrderResult(WeChatOrderInfo errandsInfoInfo);
    void onAliPayResult(String status, String message);
    void onPayStatusResult(boolean isPaid);
    void onChinaPayResult(String tn);
    void onChinaBocPayResult(String barcode);
    void onPostalPayResult(Map<String, String> resultMap);
    void onQQPayResult(QQPayParamsInfo infoData);
}

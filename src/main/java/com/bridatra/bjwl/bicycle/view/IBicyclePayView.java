package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicyclePayParamInfo;

/**
 * 计费接口;
 */
public interface IBicyclePayView {
    /**
     * 支付参数;
     *
     * @param object 支付参数信息;
     */
    void setBicyclePayParameter(BicyclePayParamInfo object);

    /**
     * 支付宝支付结果回调;
     *
     * @param resultStatus 返回码;
     * @param memo         提示;
     */
    void onAliPayResult(String resultStatus, String memo);

    /**
     * 重新聚焦计费页面;
     */
    void onFocusPayView();

}

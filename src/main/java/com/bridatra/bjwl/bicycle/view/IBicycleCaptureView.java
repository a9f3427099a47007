package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;

/**
 * 扫一扫接口;
 */
public interface IBicycleCaptureView {
    /**
     * @param code 响应码;
     * @param msg 消息;
     * @param interfaceType 接口类型;
     * @param barCode 自行车条码;
     * @param bicycleOrderInfo 订单信息;
     */
    void setScanResult(int code, String msg, String interfaceType, String barCode, BicycleOrderInfo bicycleOrderInfo);
}

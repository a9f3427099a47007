package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;

/**
 * 扫一扫接口;
 */
public interface IBicycleCaptureView {
    /**
     * @param state 扫码状态;
     * @param bikeId 自行车编号;
     * @param mac 自行车蓝牙mac;
     * @param tokenData 自行车蓝牙请求的token参数;
     * @param bicycleOrderInfo 订单信息;
     */
    void setScanResult(int state, String bikeId, String mac, String tokenData, BicycleOrderInfo bicycleOrderInfo);
}

package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;

import java.util.List;

/**
 * 用户订单接口;
 */
public interface IBicycleOrderView {
    /**
     * 订单列表展示;
     */
    void setOrderList(int totalCount, int curPage, int size, List<BicycleOrderInfo> bicycleOrderInfo);
}

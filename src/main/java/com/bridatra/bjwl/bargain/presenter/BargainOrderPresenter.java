/*
 * Operations a bargain order screen calls: load one order, submit an order, clear the cart, track
 * a share.
 */
package com.bridatra.bjwl.bargain.presenter;

public interface BargainOrderPresenter {

    void getBargainOrderInfo(String orderId);

    /**
     * 提交订单
     */
    void submitBargainOrder(String jsonString);

    /**
     * 清空缓存的订单列表
     */
    void clearShopCar(String value);

    //分享
    void actionShare(String title);
}

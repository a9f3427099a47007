/*
 * Operations a screen listing the user's bargain orders calls: first load, refresh, paged
 * load-more, submission and cart clearing.
 */
package com.bridatra.bjwl.bargain.presenter;

public interface MyBargainOrderPresenter {

    /**
     * 下拉刷新，重新获取数据
     */
    void getMyBargainOrder();

    /**
     * 下拉刷新，重新获取订单列表
     */
    void onRefreshBargainOrder();

    /**
     * 加载更多
     */
    void onLoadMoreBargainOrder();

    /**
     * 提交订单
     */
    void submitBargainOrder(String jsonString);

    /**
     * 清空缓存的订单列表
     */
    void clearShopCar(String value);

}

package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.OrderListInfoV;

/**
 * Loads orders by user id, with separate refresh and load-more entry points.
 */
public interface OrderListPresenter {

    void getOrderList(String userId);

    void orderCancel(String orderId);

    void cancelOrder(String orderId, String reason);

    void refreshOrderList(String userId);

    void loadMoreOrderList(String userId);

    void checkFoodCanAdd(OrderListInfoV orderInfoV);

    void deleteFromShopCar(OrderListInfoV orderInfoV);
}

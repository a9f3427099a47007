package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.OrderListInfoV;

/**
 * Loads orders by order type, with separate refresh and load-more entry points.
 */
public interface OrderListPresenter {

    void getOrderList(String orderType);

    void orderCancel(String orderId);

    void cancelOrder(String orderId, String reason);

    void refreshOrderList(String orderType);

    void loadMoreOrderList(String orderType);

    void checkFoodCanAdd(OrderListInfoV orderInfoV);

    void deleteFromShopCar(OrderListInfoV orderInfoV);
}

package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.DeliveryBean;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

/**
 * Actions on one order. cancelOrder takes a reason, while cancelUnPayOrder takes only the order
 * id.
 */
public interface OrderInfoPresenter {
    void getOrderInfo(String id);

    void getDeliveryTracking(String schoolId, String sellerId, String orderId);

    void getMultiDeliveryTracking(DeliveryBean sellerId, DeliveryBean buyerId);

    void cancelOrder(String orderId, String reason);

    void cancelUnPayOrder(String orderId);

    void deleteOrder(String orderId);

    void deliverySpeed(String orderId, String seller);

    void checkFoodCanAdd(OrderListInfoV orderInfoV);

    void deleteFromShopCar(OrderListInfoV orderInfoV);
}

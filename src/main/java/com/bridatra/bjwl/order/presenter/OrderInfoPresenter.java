package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.DeliveryBean;
import com.bridatra.bjwl.order.bean.OrderDetailInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.RefundParams;

/**
 * Actions on one order. cancelOrder takes a reason, while cancelUnPayOrder takes only the order
 * id.
 */
public interface OrderInfoPresenter {
    void getOrderInfo(String id);

    void getDeliveryTracking(String deliveryId, String startTime, String endTime);

    void getMultiDeliveryTracking(DeliveryBean fromDelivery, DeliveryBean toDelivery);

    void cancelOrder(String orderId, String reason);

    void cancelUnPayOrder(String orderId);

    void deleteOrder(String orderId);

    void deliverySpeed(String deliveryId, String schoolId);

    void checkFoodCanAdd(OrderListInfoV orderInfoV);

    void deleteFromShopCar(OrderListInfoV orderInfoV);

    /**
     * The order details of another version (OrderInfoActivity): 取消订单 of a paid order, answered
     * through IOrderInfoView.onRefundResult; 再来一单, which empties the store's shop car and answers
     * through IOrderInfoView.onInsertDbResult.
     */
    void fastRefundOrder(RefundParams params);

    void deleteFromShopCar(OrderDetailInfo orderInfo);
}

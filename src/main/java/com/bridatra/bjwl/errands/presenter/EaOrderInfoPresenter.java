package com.bridatra.bjwl.errands.presenter;

public interface EaOrderInfoPresenter {

    void getOrderCouponActivity(String schoolId);

    void getEaOrderInfo(String orderId);

    /**
     * cancelEaOrder sends the order type. cancelUnPayOrder uses a separate request that takes none.
     */
    void cancelEaOrder(String orderId, String orderType);

    void cancelUnPayOrder(String order);

    void deleteOrder(String orderId);
}

/*
 * Declares payment calls: paying an order string with aliPay, and fetching pay parameters for ride
 * orders or coupons by pay type.
 */
package com.bridatra.bjwl.bicycle.presenter;

public interface BicyclePayPresenter {
    void aliPay(String payOrder);

    void getBicycleOrderPayParameter(String token, String orderNo, String goodsId, int payType);

    void getBicycleCouponPayParameter(String token, String goodsId, int payType);
}

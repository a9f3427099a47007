/*
 * Declares the two school-scoped loads for the pay-finish screen: the order's coupon activity and
 * the take-process info.
 */
package com.bridatra.bjwl.pay.presenter;

public interface PayFinishPresenter {
    /**
     * 获取当前订单的优惠券活动
     * @param school
     */
    void getOrderCouponActivity(String school);
    void getTakeProcessInfo(String school);
}

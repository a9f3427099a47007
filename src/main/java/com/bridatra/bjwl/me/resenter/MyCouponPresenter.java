/*
 * Contract for loading a coupon list filtered by order, shop, status and platform.
 */
package com.bridatra.bjwl.me.resenter;

/**
 * 我的优惠券
 */
public interface MyCouponPresenter {
    void getMyCouponList(String orderId, String shopId, String status, Integer platform);
}

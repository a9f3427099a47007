/*
 * Declares coupon actions for a store: listing, acting on by name, assigning by id.
 */
package com.bridatra.bjwl.seller.presenter;

public interface SellerPresenter {

    void getStoreCouponList(String store);

    void actionCoupon(String couponName);

    void assignCouponList(String couponId);
}

package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleCouponPresenter {
    /**
     * Loads the coupon list for one city, chosen by its city code.
     */
    void getBicycleCouponList(String cityCode);
}

package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleCouponPresenter {
    /**
     * Loads the user's coupon list, sending the user's token.
     */
    void getBicycleCouponList(String token);
}

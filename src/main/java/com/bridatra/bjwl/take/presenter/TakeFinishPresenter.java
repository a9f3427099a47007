/*
 * Declares a single coupon-claim request for a take id.
 */
package com.bridatra.bjwl.take.presenter;

public interface TakeFinishPresenter {
    void receiveTakeCoupon(String takeId);
}

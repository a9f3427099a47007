/*
 * View side of the coupon list: adapter setup, end of loading, empty state and failure message.
 */
package com.bridatra.bjwl.me.view;

import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;

public interface IMyCouponView {

    void onCouponEmptyData(boolean isEmpty);

    void onLoadFinished();

    void onCouponDataFail(String message);

    void setCouponListAdapter(CouponListAdapter couponListAdapter);
}

package com.bridatra.bjwl.coupon.adapter;

import android.content.Context;

import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.List;

/**
 * The coupons that can't be used here, shown as plain rows of the coupon list.
 */
public class DisableCouponAdapter extends CouponListAdapter {
    public DisableCouponAdapter(Context context, List<CouponInfo> couponList) {
        super(context, couponList, 0);
    }
}

/*
 * Callback through which a screen receives the user's coupon list for display.
 */
package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;

import java.util.List;

/**
 * 用户优惠券接口;
 */
public interface IBicycleCouponView {
    void setCouponList(List<BicycleCouponInfo> info);
}

/*
 * Seller-page view contract through which SellerPresenterImpl delivers the coupon list, the
 * summary adapter and the result of each assignment.
 */
package com.bridatra.bjwl.seller.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;

import java.util.List;

/**
 * 商家页面视图接口
 */
public interface ISellerView {

    void setCouponListData(List<CouponInfo> couponInfoList);

    void setCouponTypeAdapter(CouponTypeAdapter couponTypeAdapter);

    /**
     * The message is empty when the assignment succeeded and holds the server error text when it
     * failed.
     */
    void onAssignCouponResult(boolean isGetSuccess, String errorMsg);
}

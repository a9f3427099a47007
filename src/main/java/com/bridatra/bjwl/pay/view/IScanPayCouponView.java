/*
 * Callbacks through which the scan-to-pay coupon screen receives the store details, a list of
 * schools and the coupons to show.
 */
package com.bridatra.bjwl.pay.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

/**
 * 此接口提供扫码支付优惠卷需要的操作
 */
public interface IScanPayCouponView {

    void setStoreInfo(StoreInfo storeInfo);

    void setSchoolList(List<SchoolInfo> schoolList);

    void setCouponData(List<CouponInfo> couponList);
}

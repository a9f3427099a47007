/*
 * View callbacks for an errand order form: default address, end of loading, submit result, coupon
 * list and weight-config options.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

public interface IBuyingView {
    void setDefaultAddress(AddressInfo addressInfo);
    void onLoadFinished();
    void onSubmitResult(boolean isSuccess, OrderListInfoV data);
    void setCouponData(List<CouponInfo> couponInfoList);
    void setWeightConfigList(List<WeightConfigInfo> weightConfigList);
}

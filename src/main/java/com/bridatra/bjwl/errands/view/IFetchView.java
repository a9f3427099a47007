/*
 * Callbacks that FetchPersenterImpl drives on the main thread; there is no error callback, so
 * failures reach the user only through the presenter's submit toast.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

/**
 * 帮我取东西
 */
public interface IFetchView {
    void onLoadFinished();
    void onSubmitResult(boolean isSuccess, OrderListInfoV data);
    void setCouponData(List<CouponInfo> couponInfoList);
    void setWeightConfigList(List<WeightConfigInfo> weightConfigList);
}

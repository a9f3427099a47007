/*
 * Callbacks a pay-finish screen implements to receive pickup and coupon activity data and to learn
 * whether loading succeeded.
 */
package com.bridatra.bjwl.pay.view;

import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.take.bean.TakeInfo;

public interface IPayFinishView {

    void setTakeInfo(TakeInfo takeInfo);

    void setCouponActivityInfo(CouponActivityInfo couponActivityInfo);

    void onLoadSuccess();

    void onLoadFail(String msg);

}

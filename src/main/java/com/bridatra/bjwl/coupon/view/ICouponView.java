/*
 * Callbacks for order coupon info, the enabled-coupon count and a login timeout.
 */
package com.bridatra.bjwl.coupon.view;

import com.bridatra.bjwl.coupon.bean.OrderCouponInfo;

public interface ICouponView {
	void setOrderCouponInfo(OrderCouponInfo orderCouponInfo);

	void onEnableCouponCount(int count);

	void onLoginTimeOut();

}

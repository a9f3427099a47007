/*
 * Contract for loading coupons from goods ids, shop, member credentials and a business value.
 */
package com.bridatra.bjwl.coupon.presenter;

public interface CouponPresenter {
	void getOrderCouponList(String goodsIds,String shopId,String memberId,String memberToken,int busines);
}

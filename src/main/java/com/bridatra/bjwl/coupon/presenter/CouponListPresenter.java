/*
 * Contract for loading a coupon list filtered by state, school, store and money.
 */
package com.bridatra.bjwl.coupon.presenter;

public interface CouponListPresenter {
	void getMyCouponList(String state,String school,String store,Integer money);
}

/*
 * Callbacks the list presenter drives: the adapter once, then the loaded list and an empty flag
 * after each load.
 */
package com.bridatra.bjwl.coupon.view;

import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.List;

public interface ICouponListView {
	void setCouponAdapter(CouponListAdapter adapter);

	void onEmptyData(boolean isEmpty);

	void setCouponList(List<CouponInfo> couponList);
}

/*
 * Fetches a coupon list through ApiDataFactory and shows it through an adapter that the view
 * receives at construction. The adapter wraps a list that the presenter owns, so each load refills
 * that list in place. getMyCouponList sends the request with this presenter as the callback.
 * onSuccess turns the untyped result back into JSON, which is then parsed into CouponInfo objects
 * on an io thread. On the main thread the list contents are replaced, the adapter is refreshed,
 * and the view receives the list and an empty-state flag.
 */
package com.bridatra.bjwl.coupon.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.coupon.presenter.CouponListPresenter;
import com.bridatra.bjwl.coupon.view.ICouponListView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponListPresenterImpl extends BasePresenter<ICouponListView> implements CouponListPresenter {
	private static final int COUPON_LIST_CODE = 101;
	private CouponListAdapter mCouponListAdapter;
	/**
	 * Shared with the adapter, so it is cleared and refilled rather than reassigned.
	 */
	private List<CouponInfo> mCouponList = new ArrayList<>();

	public CouponListPresenterImpl(Context context, ICouponListView view, String restaurantId) {
		super(context, view);
		mCouponListAdapter = new CouponListAdapter(context, mCouponList, 1, restaurantId);
		view.setCouponAdapter(mCouponListAdapter);
	}

	@Override
	public void getMyCouponList(String state, String school, String store, Integer money) {
		ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE, state, school, store, money, this);
	}

	@Override
	public void onSuccess(int requestID, Object result) {
		super.onSuccess(requestID, result);
		if (result != null) resolveData(ApiCache.gson.toJson(result));
	}

	@Override
	public void onFail(int requestID, int errorCode, String errorMessage) {
		super.onFail(requestID, errorCode, errorMessage);
	}

	private void resolveData(String result) {
		Flowable.just(result).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<List<CouponInfo>>>) s -> {
			List<CouponInfo> couponInfos = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>() {
			}.getType());
			// A null parse, such as from a JSON null, becomes an empty list, so the view shows its
			// empty state.
			if (couponInfos == null) couponInfos = new ArrayList<>();
			return Flowable.just(couponInfos);
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(couponInfos -> {
			mCouponList.clear();
			mCouponList.addAll(couponInfos);
			mCouponListAdapter.notifyDataSetChanged();
			view.setCouponList(mCouponList);
			if (mCouponList.size() > 0) {
				view.onEmptyData(false);
			} else view.onEmptyData(true);
		});
	}
}

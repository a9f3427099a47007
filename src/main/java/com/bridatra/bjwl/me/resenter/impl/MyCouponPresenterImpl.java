/*
 * Loads a coupon list through ApiDataFactory and shows it through a CouponListAdapter that this
 * presenter creates. The constructor hands that adapter to the view at once, backed by
 * mCouponList, so later updates only change the list and notify the adapter. Every response first
 * ends the view's loading state. On success, the data is re-parsed into a List<CouponInfo> on an
 * IO thread and applied on the main thread, and the view then learns whether the list is empty.
 */
package com.bridatra.bjwl.me.resenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.me.resenter.MyCouponPresenter;
import com.bridatra.bjwl.me.view.IMyCouponView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 Presenter
 */
public class MyCouponPresenterImpl extends BasePresenter<IMyCouponView> implements MyCouponPresenter {
    private static final int COUPON_LIST_CODE = 0X65;
    /**
     * This is the same list instance the adapter reads. It is cleared and refilled in place and
     * never reassigned, so the adapter always sees current data.
     */
    private List<CouponInfo> mCouponList;
    private CouponListAdapter couponListAdapter;

    public MyCouponPresenterImpl(Context context, IMyCouponView view) {
        super(context, view);
        mCouponList = new ArrayList<>();
        couponListAdapter = new CouponListAdapter(context,mCouponList, 0);
        view.setCouponListAdapter(couponListAdapter);
    }

    @Override
    public void getMyCouponList(String orderId, String shopId, String status, Integer platform) {
        ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE, orderId, shopId, status, platform, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // This runs before the request code check, so the loading indicator stops even for an
        // unexpected code.
        view.onLoadFinished();
        if (requestCode == COUPON_LIST_CODE) {
            resolveCoupon(ApiCache.gson.toJson(data));
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String message) {
        super.onFail(requestCode, errorCode, message);
        view.onLoadFinished();
        // On failure the previous list stays on screen; only the message reaches the view.
        view.onCouponDataFail(message);
    }

    private void resolveCoupon(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<CouponInfo> couponInfoList = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>() {
                    }.getType());
                    if (couponInfoList == null) {
                        couponInfoList = new ArrayList<>();
                    }
                    return Flowable.just(couponInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponInfoList -> {
                    // Contents are replaced in place: with 3 old coupons and 5 new ones, exactly
                    // the 5 new ones remain, followed by one notify call.
                    mCouponList.clear();
                    mCouponList.addAll(couponInfoList);
                    couponListAdapter.notifyDataSetChanged();
                    // A null parse result and an empty array both end here with size 0 and show
                    // the empty state.
                    if (mCouponList.size() == 0) {
                        view.onCouponEmptyData(true);
                    } else {
                        view.onCouponEmptyData(false);
                    }
                });
    }
}

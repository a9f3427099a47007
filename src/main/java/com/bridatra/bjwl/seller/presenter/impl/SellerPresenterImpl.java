/*
 * Loads a store's coupons, assigns a coupon to the user and records a coupon tracking event for
 * the seller page. getStoreCouponList and assignCouponList hand this presenter to ApiDataFactory
 * together with a request code, and onSuccess and onFail use that code to tell the two replies
 * apart. A coupon-list reply is turned back into JSON and parsed on an IO thread. On the main
 * thread the presenter then refills mCouponList, gives it to the view, and builds an adapter
 * holding at most three price summaries.
 */
package com.bridatra.bjwl.seller.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;
import com.bridatra.bjwl.seller.presenter.SellerPresenter;
import com.bridatra.bjwl.seller.view.ISellerView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SellerPresenterImpl extends BasePresenter<ISellerView> implements SellerPresenter {
    /**
     * The same list instance is passed to the view on every load and is refilled in place, never
     * replaced.
     */
    private final List<CouponInfo> mCouponList = new ArrayList<>();
    /**
     * Each request code is sent with its ApiDataFactory call and comes back in onSuccess/onFail,
     * which is the only way those callbacks tell the coupon-list reply from the assign reply.
     */
    private static final int COUPON_LIST_CODE = 101;
    private static final int COUPON_ASSIGN_CODE = 102;
    private final ZhugeTrackActionImpl mZhugeTrackAction;

    public SellerPresenterImpl(Context context, ISellerView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }

    @Override
    public void getStoreCouponList(String storeId) {
        ApiDataFactory.getStoreCouponList(COUPON_LIST_CODE, storeId, this);
    }

    @Override
    public void assignCouponList(String couponId) {
        ApiDataFactory.assignCouponList(COUPON_ASSIGN_CODE, couponId, this);
    }

    @Override
    public void actionCoupon(String couponName) {
        // The page id and title for the tracking event are the cached user school id and name from
        // ApiCache, not values taken from the store.
        String actionPageId = ApiCache.getInstance().getString("userSchoolId");
        String actionTitle = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCoupon(couponName, actionPageId, actionTitle);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        if (requestCode == COUPON_LIST_CODE) {
            // The response object's concrete type is unknown here, so it is serialized back to
            // JSON and then parsed into typed CouponInfo objects in resolveCoupon.
            String json = ApiCache.gson.toJson(data);
            resolveCoupon(json);
        } else if (requestCode == COUPON_ASSIGN_CODE) {
            // A successful assignment is reported with an empty error message.
            view.onAssignCouponResult(true, "");
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String errorMsg) {
        super.onFail(requestCode, errorCode, errorMsg);
        // Only assignment failures reach the view; a failed coupon-list request goes no further
        // than the base class handling.
        if (requestCode == COUPON_ASSIGN_CODE) {
            view.onAssignCouponResult(false, errorMsg);
        }
    }


    /**
     * 1.解析数据
     * 2.设置数据
     */
    private void resolveCoupon(String json) {
        //解析数据
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    // The anonymous TypeToken subclass keeps the generic element type, which
                    // erasure would otherwise lose, so Gson builds CouponInfo elements.
                    Type type = new TypeToken<List<CouponInfo>>() {
                    }.getType();
                    List<CouponInfo> couponList = ApiCache.gson.fromJson(response, type);
                    // Gson returns null for empty or "null" input; substituting an empty list
                    // keeps the subscriber from receiving null.
                    if (couponList == null) {
                        couponList = new ArrayList<>();
                    }
                    return Flowable.just(couponList);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponList -> {
                    // This runs on the main thread because of observeOn, so the list is cleared
                    // and refilled there before the view sees it.
                    mCouponList.clear();
                    mCouponList.addAll(couponList);
                    view.setCouponListData(mCouponList);
                    // For an empty result the view still gets the empty list, but no new adapter
                    // is set, so any adapter set earlier stays in place.
                    if (mCouponList.size() > 0) {
                        List<String> couponTypeList = new ArrayList<>();
                        for (CouponInfo couponInfo : mCouponList) {
                            String type = couponInfo.getType();
                            String desc = DataUtil.formatPrice(couponInfo.getMoney());
                            String couponInfoDesc = "¥ " + desc + ApiCache.getInstance().getCouponDesc(type);
                            couponTypeList.add(couponInfoDesc);
                        }
                        List<String> couponDesc = couponTypeList;
                        // The summary is cut to the first three entries; with five coupons,
                        // couponDesc holds only entries 0 to 2, as a subList view of
                        // couponTypeList.
                        if (couponTypeList.size() > 3) {
                            couponDesc = couponTypeList.subList(0, 3);
                        }
                        CouponTypeAdapter couponTypeAdapter = new CouponTypeAdapter(context, couponDesc);
                        view.setCouponTypeAdapter(couponTypeAdapter);
                    }
                });
    }
}

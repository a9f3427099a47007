/*
 * Handles the results of order coupon requests, with this presenter as the network callback. On
 * success the result is re-serialised to JSON, parsed into an OrderCouponInfo on an io thread and
 * handed to the view. The size of its enabled list is then reported on the main thread. On a 401
 * failure the error message is parsed as a ResponseModel. One error code shows a token-timeout
 * warning and signals the view, and any other shows the server's message.
 */
package com.bridatra.bjwl.coupon.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.example.commonlibrary.util.LogUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.coupon.bean.OrderCouponInfo;
import com.bridatra.bjwl.coupon.presenter.CouponPresenter;
import com.bridatra.bjwl.coupon.view.ICouponView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponPresenterImpl extends BasePresenter<ICouponView> implements CouponPresenter {
	private static final int COUPON_ORDER_REQUEST = 101;

	public CouponPresenterImpl(Context context, ICouponView view) {
		super(context, view);
	}


	@Override
	public void onSuccess(int requestID, Object result) {
		super.onSuccess(requestID, result);
		if (result != null) {
			resolveData(ApiCache.gson.toJson(result));
		}
	}

	@Override
	public void onFail(int requestID, int errorCode, String errorMessage) {
		super.onFail(requestID, errorCode, errorMessage);
		// Failures with other codes get no handling beyond the base class.
		if (errorCode == 401) {
			resolveFail(errorMessage);
		}
	}

	private void resolveData(String couponStr) {
		LogUtil.d("couponStr", "------>" + couponStr);
		Flowable.just(couponStr).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<OrderCouponInfo>>) strings -> {
			OrderCouponInfo couponInfo = ApiCache.gson.fromJson(strings, OrderCouponInfo.class);
			// The view gets the raw parse result, which can be null; the empty fallback below only
			// feeds the count step.
			view.setOrderCouponInfo(couponInfo);
			if (couponInfo == null) return Flowable.just(new OrderCouponInfo());
			return Flowable.just(couponInfo);
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(couponInfo -> {
			List<CouponInfo> enabledList = couponInfo.getEnabled_list();
			// A null or an empty enabled list both report a count of 0.
			if (enabledList != null && enabledList.size() > 0) {
				view.onEnableCouponCount(enabledList.size());
			} else view.onEnableCouponCount(0);

		});
	}

	private void resolveFail(String message) {
		Flowable.just(message).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<ResponseModel>>) s -> {
			ResponseModel responseModel = ApiCache.gson.fromJson(s, ResponseModel.class);
			return Flowable.just(responseModel);
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(responseModel -> {
			// TextUtils.equals accepts a null error code, which falls through to the else branch.
			if (TextUtils.equals(responseModel.getErrorCode(), "SYS.0006")) {
				Toasty.warning(context, context.getString(R.string.token_time_out)).show();
				view.onLoginTimeOut();
			} else
				Toasty.warning(context, responseModel.getErrorMessage()).show();
		});
	}

	@Override
	public void getOrderCouponList(String goodsIds, String shopId, String memberId, String memberToken, int busines) {

	}
}

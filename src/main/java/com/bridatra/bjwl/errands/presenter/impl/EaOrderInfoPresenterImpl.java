/*
 * Loads and acts on a single errand order. Detail, coupon activity, the two cancel routes and
 * delete each go to ApiDataFactory under their own request code, and onSuccess and onFail branch
 * on that code. Detail and coupon-activity payloads are re-serialised with the shared Gson and
 * parsed into beans on the io scheduler. They are then passed to the view on the main thread,
 * never as null. Both cancel routes report through onCancelErrandsResult, and every other failure
 * goes to onLoadError.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.errands.presenter.EaOrderInfoPresenter;
import com.bridatra.bjwl.errands.view.IEaOrderInfoView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EaOrderInfoPresenterImpl extends BasePresenter<IEaOrderInfoView> implements EaOrderInfoPresenter {

    /**
     * These codes only need to differ from one another here; the two cancel codes share both
     * success and failure handling.
     */
    private static final int ORDER_INFO_CODE = 1011;
    private static final int ORDER_CANCEL_CODE = 102;
    private static final int DELETE_ORDER_CODE = 103;

    private static final int COUPON_ACTIVITY_CODE = 104;
    private static final int ORDER_PUT_CANCEL_REQUEST = 108;


    public EaOrderInfoPresenterImpl(Context context, IEaOrderInfoView view) {
        super(context, view);
    }

    @Override
    public void getEaOrderInfo(String orderId) {
        ApiDataFactory.getOrderDetail(ORDER_INFO_CODE, orderId, this);
    }

    @Override
    public void cancelEaOrder(String orderId, String orderType) {
        ApiDataFactory.cancelOrder(ORDER_CANCEL_CODE, orderId, orderType, this);
    }

    @Override
    public void cancelUnPayOrder(String order) {
        ApiDataFactory.orderCancel(ORDER_PUT_CANCEL_REQUEST, order, this);
    }

    @Override
    public void deleteOrder(String orderId) {
        ApiDataFactory.deleteOrder(DELETE_ORDER_CODE, orderId, this);
    }

    @Override
    public void getOrderCouponActivity(String schoolId) {
        ApiDataFactory.getOrderCouponActivity(COUPON_ACTIVITY_CODE, schoolId, this);
    }

    @Override
    public void onSuccess(int code, Object object) {
        super.onSuccess(code, object);
        if (code == ORDER_INFO_CODE) {
            // A null detail payload is dropped, so the view gets no call for that response.
            if (object != null) {
                resolveOrderInfo(ApiCache.gson.toJson(object));
            }
        } else if (code == ORDER_CANCEL_CODE) {
            view.onCancelErrandsResult(true, "");
        } else if (code == DELETE_ORDER_CODE) {
            view.onDeleteResult();
        } else if (code == COUPON_ACTIVITY_CODE) {
            // There is no null check here because Gson turns a null object into the text null.
            // That text parses back to null and is then replaced by an empty CouponActivityInfo.
            resolveCouponActivityData(ApiCache.gson.toJson(object));
        } else if (code == ORDER_PUT_CANCEL_REQUEST) {
            view.onCancelErrandsResult(true, "");
        }
    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        super.onFail(code, errorCode, message);
        // Both cancel routes report false with the server message, while detail, delete and
        // coupon-activity failures go to onLoadError.
        if (code == ORDER_CANCEL_CODE || code == ORDER_PUT_CANCEL_REQUEST) {
            view.onCancelErrandsResult(false, message);
        } else {
            view.onLoadError(message);
        }
    }


    private void resolveOrderInfo(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    OrderListInfoV result = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                    // Substituting an empty bean means setErrandsOrderInfo never receives null.
                    if (result == null) {
                        result = new OrderListInfoV();
                    }
                    return Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::setErrandsOrderInfo);
    }


    private void resolveCouponActivityData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(c -> {
                    CouponActivityInfo couponActivityInfo = ApiCache.gson.fromJson(c, CouponActivityInfo.class);
                    if (couponActivityInfo == null) {
                        couponActivityInfo = new CouponActivityInfo();
                    }
                    return Flowable.just(couponActivityInfo);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponActivityInfo -> view.setCouponActivityInfo(couponActivityInfo));

    }

}

/*
 * Loads the coupon activity and take-process info for the screen shown after payment, and hands
 * each to the view as a typed bean. Each request carries its own action code and this presenter as
 * callback, so replies come back through onSuccess or onFail and are told apart by that code.
 * Successful replies are turned back into JSON, parsed on an io thread and delivered on the main
 * thread, with an empty bean substituted when parsing yields null.
 */
package com.bridatra.bjwl.pay.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.pay.presenter.PayFinishPresenter;
import com.bridatra.bjwl.pay.view.IPayFinishView;
import com.bridatra.bjwl.take.bean.TakeInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PayFinishPresenterImpl extends BasePresenter<IPayFinishView> implements PayFinishPresenter {
    /**
     * onSuccess tells replies apart only by these codes, so the two must differ.
     */
    private static final int COUPON_ACTIVITY_CODE = 101;//可用优惠券活动
    private static final int TAKE_INFO_REQUEST = 102;//获取配送请求
    public PayFinishPresenterImpl(Context context, IPayFinishView view) {
        super(context, view);
    }

    @Override
    public void getOrderCouponActivity(String school) {
        ApiDataFactory.getOrderCouponActivity(COUPON_ACTIVITY_CODE, school, this);
    }

    @Override
    public void getTakeProcessInfo(String school) {
        ApiDataFactory.getTakeProcessInfo(TAKE_INFO_REQUEST, school, this);
    }

    @Override
    public void onSuccess(int action, Object response) {
        super.onSuccess(action, response);
        // onLoadSuccess fires for every successful reply, before dispatch and even when the
        // response is null.
        view.onLoadSuccess();
        if (action == COUPON_ACTIVITY_CODE) {
            // 获取优惠券活动信息
            if (response != null) {
                // The response arrives as a plain Object, so it is serialised with the shared gson
                // and then re-parsed into the target type.
                String json = ApiCache.gson.toJson(response);
                resolveCouponActivityData(json);
            }
        } else if (action == TAKE_INFO_REQUEST){
            if (response!=null){
                String json = ApiCache.gson.toJson(response);
                resolveTakeInfo(json);
            }
        }
    }

    @Override
    public void onFail(int action, int code, String msg) {
        super.onFail(action, code, msg);
        // Failures of either request reach the view the same way; no parse runs and no setter is
        // called.
        view.onLoadFail(msg);

    }

    /**
     * 解析数据
     * @param json
     */
    private void resolveCouponActivityData(String json) {
        // Parsing runs on an io thread and the view setter on the main thread, so view methods are
        // only touched on the UI thread.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<CouponActivityInfo>>() {
                    @Override
                    public Flowable<CouponActivityInfo> apply(String s) throws Exception {
                        CouponActivityInfo info = ApiCache.gson.fromJson(s, CouponActivityInfo.class);
                        Flowable<CouponActivityInfo> flowable;
                        // Gson yields null for JSON such as "null"; an empty CouponActivityInfo is
                        // sent instead, so the view never receives null.
                        if (info != null) {
                            flowable = Flowable.just(info);
                        } else {
                            flowable = Flowable.just(new CouponActivityInfo());
                        }
                        return flowable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<CouponActivityInfo>() {
                    @Override
                    public void accept(CouponActivityInfo s) throws Exception {
                        view.setCouponActivityInfo(s);
                    }
                });//一系列执行完毕后触发订阅

    }

    /**
     * Same pipeline as resolveCouponActivityData, ending in view.setTakeInfo, with an empty
     * TakeInfo when parsing yields null.
     */
    private void resolveTakeInfo(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<TakeInfo>>() {
                    @Override
                    public Flowable<TakeInfo> apply(String s) throws Exception {
                        TakeInfo info = ApiCache.gson.fromJson(s, TakeInfo.class);
                        Flowable<TakeInfo> flowable;
                        if (info != null) {
                            flowable = Flowable.just(info);
                        } else {
                            flowable = Flowable.just(new TakeInfo());
                        }
                        return flowable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<TakeInfo>() {
                    @Override
                    public void accept(TakeInfo s) throws Exception {
                        view.setTakeInfo(s);
                    }
                });//一系列执行完毕后触发订阅
    }
}

/*
 * Backs the scan-pay coupon screen: it requests the user's usable coupons, a store's details and
 * the school list, each tagged with its own action code and this presenter as callback. onSuccess
 * routes each non-null reply by that code to a parser, which re-serialises the response to JSON,
 * parses it on an io thread into a typed list or bean, and calls the matching view setter on the
 * main thread. The view is never handed null, because empty lists or beans stand in. Failures get
 * only the base presenter's handling.
 */
package com.bridatra.bjwl.pay.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.pay.presenter.ScanPayCouponPresenter;
import com.bridatra.bjwl.pay.view.IScanPayCouponView;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScanPayCouponPresenterImpl extends BasePresenter<IScanPayCouponView> implements ScanPayCouponPresenter {
    /**
     * Action codes compared in onSuccess; they must stay distinct from each other.
     */
    private static final int COUPON_LIST_CODE = 101;
    private static final int STORE_INFO_CODE = 102;
    private static final int SCHOOL_LIST_REQUEST = 103;//学校请求

    public ScanPayCouponPresenterImpl(Context context, IScanPayCouponView view) {
        super(context, view);
    }

    @Override
    public void getMyCouponList(String state, String school, String store, Integer money) {
        // Arguments go to getOrderCouponList in the order received, and money is passed on as an
        // Integer unchanged.
        ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE,state, school, store, money, this);
    }

    @Override
    public void getStoreInfo(String storeNo) {
        ApiDataFactory.getStoreInfo(STORE_INFO_CODE, storeNo, this);
    }

    @Override
    public void getSchoolList() {
        ApiDataFactory.getSchoolList(SCHOOL_LIST_REQUEST, this);
    }

    @Override
    public void onSuccess(int action, Object response) {
        super.onSuccess(action, response);
        // A null response is dropped for all three actions, so the view gets no setter call for
        // it.
        if (response != null ) {
            if (action == COUPON_LIST_CODE) {
                resolveCoupon(ApiCache.gson.toJson(response));
            } else if (action == STORE_INFO_CODE) {
                resolveStore(ApiCache.gson.toJson(response));
            }else if (action == SCHOOL_LIST_REQUEST) {
                // School data is serialised and parsed with the gson from
                // com.example.commonlibrary.global.ApiCache, not with the ApiCache imported above
                // that the other two parsers use.
                resolveSchoolData(com.example.commonlibrary.global.ApiCache.gson.toJson(response));
            }
        }
    }

    @Override
    public void onFail(int action, int code, String msg) {
        // Nothing is passed to the view on failure, so none of its setters run.
        super.onFail(action, code, msg);

    }


    /**
     * 解析学校信息
     *
     * @param json
     */
    private void resolveSchoolData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<List<SchoolInfo>>>() {
                    @Override
                    public Flowable<List<SchoolInfo>> apply(String s) throws Exception {
                        // A TypeToken is needed because the generic List<SchoolInfo> type cannot
                        // be given as a plain class.
                        List<SchoolInfo> list = com.example.commonlibrary.global.ApiCache.gson.fromJson(s, new TypeToken<List<SchoolInfo>>() {
                        }.getType());
                        // Gson yields null for the JSON "null", so an empty list is sent instead.
                        return Flowable.just(list != null ? list : new ArrayList<>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<List<SchoolInfo>>() {
                    @Override
                    public void accept(List<SchoolInfo> data) throws Exception {
                        view.setSchoolList(data);
                    }
                });//一系列执行完毕后触发订阅

    }

    /**
     * 解析商家信息
     * @param json
     */
    private void resolveStore(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<StoreInfo>>() {
                    @Override
                    public Flowable<StoreInfo> apply(String s) throws Exception {
                        StoreInfo info = ApiCache.gson.fromJson(s, StoreInfo.class);
                        // An empty StoreInfo replaces a null parse.
                        return Flowable.just(info != null ? info : new StoreInfo());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<StoreInfo>() {
                    @Override
                    public void accept(StoreInfo storeInfo) throws Exception {
                        view.setStoreInfo(storeInfo);
                    }
                });//一系列执行完毕后触发订阅
    }

    /**
     * 解析处理优惠券
     *
     * @param json
     */
    private void resolveCoupon(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<List<CouponInfo>>>() {
                    @Override
                    public Flowable<List<CouponInfo>> apply(String s) throws Exception {
                        // Coupons use the locally imported ApiCache's gson with the same TypeToken
                        // pattern, and null becomes an empty list.
                        List<CouponInfo> list = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>() {
                        }.getType());
                        return Flowable.just(list != null ? list : new ArrayList<>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<List<CouponInfo>>() {
                    @Override
                    public void accept(List<CouponInfo> couponInfos) throws Exception {
                        view.setCouponData(couponInfos);
                    }
                });//一系列执行完毕后触发订阅
    }
}

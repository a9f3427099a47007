/*
 * Loads one bargain order's details and submits orders through ApiDataFactory, passing itself as
 * the callback together with a request code. onSuccess and onFail then route each response by that
 * code. Response data is serialized back to JSON and parsed into typed beans on an io thread, then
 * handed to the view on the main thread. The help-record list is shared with the RecordsAdapter
 * built in the constructor and is only refilled in place. Share tracking and cart clearing do not
 * use the request codes.
 */
package com.bridatra.bjwl.bargain.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bargain.adapter.RecordsAdapter;
import com.bridatra.bjwl.bargain.bean.BargainOrderInfo;
import com.bridatra.bjwl.bargain.bean.BargainRecordInfo;
import com.bridatra.bjwl.bargain.presenter.BargainOrderPresenter;
import com.bridatra.bjwl.bargain.view.IBargainOrderView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class BargainOrderPresenterImpl extends BasePresenter<IBargainOrderView> implements BargainOrderPresenter {

    // 砍价订单详情
    private static final int BARGAIN_ORDER_INFO_CODE = 101;
    // 提交订单
    private static final int BARGAIN_ORDER_SUBMIT_CODE = 102;

    /**
     * The adapter is built once, over mRecordInfoList. Both must keep pointing at the same list
     * object for notifyDataSetChanged to show new records.
     */
    private RecordsAdapter mRecordsAdapter;
    private List<BargainRecordInfo> mRecordInfoList = new ArrayList<>();
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    public BargainOrderPresenterImpl(Context context, IBargainOrderView view) {
        super(context, view);
        mRecordsAdapter = new RecordsAdapter(mRecordInfoList, context);
        // The view receives the adapter at construction, so it can attach it before any data
        // arrives.
        view.setRecordsAdapter(mRecordsAdapter);
    }

    @Override
    public void getBargainOrderInfo(String orderId) {
        // The response returns through onSuccess or onFail with BARGAIN_ORDER_INFO_CODE as its
        // type.
        ApiDataFactory.getBargainOrderInfo(BARGAIN_ORDER_INFO_CODE, orderId, this);
    }

    @Override
    public void submitBargainOrder(String jsonString) {
        ApiDataFactory.submitBargainOrder(BARGAIN_ORDER_SUBMIT_CODE, jsonString, this);
    }

    @Override
    public void clearShopCar(String value) {
        // ShopCarDataManager.clearShopCar runs on an io thread, and its Integer result reaches an
        // empty subscriber and is discarded.
        Flowable.just(value)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(String s) throws Exception {
                        return Flowable.just(ShopCarDataManager.clearShopCar());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                });
    }

    @Override
    public void actionShare(String title) {
        // Both values are read from ApiCache under fixed keys and passed to the tracking call
        // alongside the title.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionShare(title, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int type, Object data) {
        super.onSuccess(type, data);
        // Loading ends on every success, before the type check and even when data is null.
        view.onLoadFinish();
        if (type == BARGAIN_ORDER_INFO_CODE) {
            if (data != null) {
                // data arrives untyped; turning it back into JSON lets resolveBargainOrderInfo
                // parse it as a BargainOrderInfo.
                String jsonString = ApiCache.gson.toJson(data);
                resolveBargainOrderInfo(jsonString);
            }
        } else if (type == BARGAIN_ORDER_SUBMIT_CODE) {
            if (data != null) {
                String jsonString = ApiCache.gson.toJson(data);
                resolveOrderInfo(jsonString);
            }
        }
    }

    @Override
    public void onFail(int type, int code, String message) {
        super.onFail(type, code, message);
        view.onLoadFinish();
        // Both known request types show the server message as a warning toast; any other type only
        // ends the loading state.
        if (type == BARGAIN_ORDER_INFO_CODE) {
            Toasty.warning(context, message).show();
        } else if (type == BARGAIN_ORDER_SUBMIT_CODE) {
            Toasty.warning(context, message).show();
        }
    }

    // 处理砍价商品详情
    private void resolveBargainOrderInfo(String jsonString) {
        Flowable.just(jsonString)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<BargainOrderInfo>>() {
                    @Override
                    public Publisher<BargainOrderInfo> apply(String json) throws Exception {
                        BargainOrderInfo bargainOrderInfo = ApiCache.gson.fromJson(json, BargainOrderInfo.class);
                        // A null parse result is replaced by an empty BargainOrderInfo, since
                        // RxJava does not accept a null item in Flowable.just.
                        if (bargainOrderInfo == null) {
                            bargainOrderInfo = new BargainOrderInfo();
                        }
                        return Flowable.just(bargainOrderInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    ((IBargainOrderView) view).setOrderDetailInfo(info);
                    List<BargainRecordInfo> records = info.getRecords();
                    // The list is cleared and refilled here on the main thread, where the adapter
                    // also reads it. A response with null or no records leaves it empty.
                    mRecordInfoList.clear();
                    if (records != null && records.size() > 0) {
                        mRecordInfoList.addAll(records);
                    }
                    mRecordsAdapter.notifyDataSetChanged();
                });
    }

    // 处理订单创建
    private void resolveOrderInfo(String jsonString) {
        Flowable.just(jsonString)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<OrderListInfoV>>() {
                    @Override
                    public Publisher<OrderListInfoV> apply(String json) throws Exception {
                        OrderListInfoV orderInfo = ApiCache.gson.fromJson(json, OrderListInfoV.class);
                        // As with order details, a null parse becomes an empty OrderListInfoV
                        // before it reaches onSubmitResult on the main thread.
                        if (orderInfo == null) {
                            orderInfo = new OrderListInfoV();
                        }
                        return Flowable.just(orderInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    ((IBargainOrderView) view).onSubmitResult(order);
                });
    }
}

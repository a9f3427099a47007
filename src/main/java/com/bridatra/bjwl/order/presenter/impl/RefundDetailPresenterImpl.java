/*
 * Loads a refund's detail for an order and pushes it to the refund detail view. The constructor
 * builds the progress adapter over an internal list and hands it to the view, and refundDetail
 * then starts the request with this presenter as callback. On success the response object is
 * turned back into JSON and parsed into RefundDetailInfo off the main thread. The main thread then
 * refills the progress list, notifies the adapter and passes on the detail and the refund type.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.RefundProcessAdapter;
import com.bridatra.bjwl.order.bean.RefundDetailInfo;
import com.bridatra.bjwl.order.bean.RefundProcess;
import com.bridatra.bjwl.order.presenter.RefundDetailPresenter;
import com.bridatra.bjwl.order.view.IRefundDetailView;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailPresenterImpl extends BasePresenter<IRefundDetailView> implements
        RefundDetailPresenter {

    private static final int REFUND_DETAIL_REQUEST = 101;
    /**
     * Handed to the adapter in the constructor, so it is only cleared and refilled in place and
     * never reassigned.
     */
    private List<RefundProcess> mProcessList = new ArrayList<>();
    private RefundProcessAdapter mProcessAdapter;

    public RefundDetailPresenterImpl(Context context, IRefundDetailView view) {
        super(context, view);
        mProcessAdapter = new RefundProcessAdapter(mProcessList, context);
        view.setRefundProcessAdapter(mProcessAdapter);
    }

    @Override
    public void refundDetail(String orderNo) {
        ApiDataFactory.refundDetail(REFUND_DETAIL_REQUEST, orderNo, this);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        if (object == null) {
            return;
        }
        // Round-tripping through JSON converts whatever object type the network layer delivered
        // into RefundDetailInfo in the parse step below.
        String value = ApiCache.gson.toJson(object);
        resolveRefundData(value);
    }

    @Override
    public void onFail(int requestCode, int errorCode, String errorMsg) {
        super.onFail(requestCode, errorCode, errorMsg);
    }

    private void resolveRefundData(String value) {
        Flowable.just(value)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Publisher<RefundDetailInfo>>) s -> Flowable.just(ApiCache.gson.fromJson(s, RefundDetailInfo.class)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailInfo -> {
                    // Clearing first means a detail without process steps leaves the list empty
                    // rather than still showing steps from an earlier response.
                    mProcessList.clear();
                    if (detailInfo.getProcess() != null) {
                        mProcessList.addAll(detailInfo.getProcess());
                    }
                    mProcessAdapter.notifyDataSetChanged();
                    view.setRefundDetailInfo(detailInfo);
                    mProcessAdapter.setRefundType(detailInfo.getRefundType());
                }, throwable -> {
                    // Data that cannot be parsed is ignored and the screen keeps what it showed.
                });
    }
}

/*
 * Claims a take coupon through ApiDataFactory and reports the outcome to the view as a success
 * flag plus a message.
 */
package com.bridatra.bjwl.take.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.take.presenter.TakeFinishPresenter;
import com.bridatra.bjwl.take.view.ITakeFinishView;

public class TakeFinishPresenterImpl extends BasePresenter<ITakeFinishView> implements TakeFinishPresenter {
    private static final int TAKE_COUPON_CODE = 101;
    public TakeFinishPresenterImpl(Context context, ITakeFinishView view) {
        super(context, view);
    }

    @Override
    public void receiveTakeCoupon(String takeId) {
        ApiDataFactory.receiveTakeCoupon(TAKE_COUPON_CODE, takeId, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Any success counts, whatever the code or data, and it reports an empty message.
        view.onReceiveResult(true, "");
    }

    @Override
    public void onFail(int requestCode, int errorCode, String error) {
        super.onFail(requestCode, errorCode, error);
        // A failure passes the server's error text to the view.
        view.onReceiveResult(false, error);
    }
}

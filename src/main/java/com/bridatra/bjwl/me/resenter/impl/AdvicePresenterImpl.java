/*
 * Sends a feedback submission through ApiDataFactory, with this presenter as the callback. The
 * view gets the outcome as a single boolean, true on success and false on failure, after
 * BasePresenter's own handling has run.
 */
package com.bridatra.bjwl.me.resenter.impl;

import android.content.Context;

import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.me.bean.AdviceParams;
import com.bridatra.bjwl.me.resenter.AdvicePresenter;
import com.bridatra.bjwl.me.view.IAdviceView;
import com.bridatra.bjwl.network.ApiDataFactory;

public class AdvicePresenterImpl extends BasePresenter<IAdviceView> implements AdvicePresenter {
    /**
     * Request requestCode passed to the API call. This presenter sends only one request, so the callbacks
     * never check it.
     */
    private static final int ADVICE_REQUEST = 0x0A;

    public AdvicePresenterImpl(Context context, IAdviceView view) {
        super(context, view);
    }

    @Override
    public void submitAdvice(AdviceParams params) {
        ApiDataFactory.submitAdvice(ADVICE_REQUEST, params, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // The response data is ignored, so any success response counts as a successful submission.
        view.onAdviceResult(true);
    }

    @Override
    public void onFail(int requestCode, int errorCode, String message) {
        super.onFail(requestCode, errorCode, message);
        view.onAdviceResult(false);
    }
}

/*
 * Fetches earlier answers for a form, user and date and passes them to the edit view as a
 * RecordHistoryInfo. The response arrives as an untyped object. It is serialized to JSON and
 * parsed back into the bean on an IO thread, then delivered on the main thread.
 */
package com.bridatra.bjwl.health.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.presenter.HealthEditPresenter;
import com.bridatra.bjwl.health.view.IHealthEditView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HealthEditPresenterImpl extends BasePresenter<IHealthEditView> implements HealthEditPresenter {


    public HealthEditPresenterImpl(Context context, IHealthEditView view) {
        super(context, view);
    }

    @Override
    public void getHistoryAnswer(String formId, String user, String dateStr) {
        // Action id 1 comes back in onSuccess but is not checked there, because this is the
        // presenter's only request.
        ApiDataFactory.getHistoryAnswer(1, formId, user, dateStr, this);
    }

    @Override
    public void onSuccess(int actionId, Object response) {
        super.onSuccess(actionId, response);
        // A null response sends nothing to the view.
        if (response != null) {
            resolveRecordData(ApiCache.gson.toJson(response));
        }
    }

    @Override
    public void onFail(int actionId, int errorCode, String msg) {
        super.onFail(actionId, errorCode, msg);
    }

    private void resolveRecordData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    RecordHistoryInfo response = ApiCache.gson.fromJson(s, RecordHistoryInfo.class);
                    // A null parse result becomes an empty RecordHistoryInfo, so setRecordAnswer
                    // always receives an object.
                    return Flowable.just(response == null ? new RecordHistoryInfo() : response);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    view.setRecordAnswer(response);
                });
    }
}

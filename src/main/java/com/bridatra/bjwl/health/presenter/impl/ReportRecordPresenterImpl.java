/*
 * Fetches the history records for one form, user and month and passes them to the record view as a
 * list. The untyped response is serialized to JSON and parsed back into RecordHistoryInfo items on
 * an IO thread, then delivered on the main thread. actionShare sends the title to the tracker with
 * the cached school id and name.
 */
package com.bridatra.bjwl.health.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.presenter.ReportRecordPresenter;
import com.bridatra.bjwl.health.view.IReportRecordView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordPresenterImpl extends BasePresenter<IReportRecordView> implements ReportRecordPresenter {

    /**
     * Code 101 is also used in HealthPresenterImpl; here it only has to be unique among this
     * presenter's own callbacks.
     */
    private static final int RECORD_HISTORY_CODE = 101;
    private ZhugeTrackActionImpl mZhugeTrackAction;

    public ReportRecordPresenterImpl(Context context, IReportRecordView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }


    @Override
    public void getHistoryRecord(String formId, String user, String month) {
        ApiDataFactory.getHistoryRecord(RECORD_HISTORY_CODE, formId, user, month, this);
    }

    @Override
    public void actionShare(String title) {
        String userSchoolId = ApiCache.getInstance().getString("userSchoolId");
        String userSchoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionShare(title, userSchoolId, userSchoolName);
    }

    @Override
    public void onSuccess(int actionId, Object response) {
        super.onSuccess(actionId, response);
        // The action id is not checked because this presenter issues one request; a null response
        // leaves the view unchanged.
        if (response != null) {
            resolveRecordData(ApiCache.gson.toJson(response));
        }
    }

    @Override
    public void onFail(int actionId, int errorCode, String msg) {
        // Failures are not passed to the view; only BasePresenter.onFail receives them.
        super.onFail(actionId, errorCode, msg);
    }

    private void resolveRecordData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    List<RecordHistoryInfo> responses = ApiCache.gson.fromJson(s,
                            new TypeToken<List<RecordHistoryInfo>>() { }.getType());
                    // A null parse result becomes an empty list, so setRecordHistoryList always
                    // receives a list.
                    return Flowable.just(responses == null ? new ArrayList<RecordHistoryInfo>() : responses);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses) -> {
                    view.setRecordHistoryList(responses);
                });
    }
}

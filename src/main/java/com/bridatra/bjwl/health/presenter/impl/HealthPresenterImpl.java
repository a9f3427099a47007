/*
 * Drives the health screen. Each request method calls ApiDataFactory with its own action code and
 * this presenter as callback, and onSuccess uses that code to choose how the response is handled.
 * Most responses are untyped objects: they are serialized to JSON, parsed back into beans on an IO
 * thread, and passed to the view on the main thread, with null results replaced by empty ones.
 * Report submission and report-info lookups do not parse the body and only signal the view. Share
 * tracking reads the cached school id and name and hands them to the tracker.
 */
package com.bridatra.bjwl.health.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.health.bean.CollegeInfo;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.bean.ReportNotationInfo;
import com.bridatra.bjwl.health.bean.ReportUserInfo;
import com.bridatra.bjwl.health.bean.SpecialityInfo;
import com.bridatra.bjwl.health.presenter.HealthPresenter;
import com.bridatra.bjwl.health.view.IHealthView;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HealthPresenterImpl extends BasePresenter<IHealthView> implements HealthPresenter {

    /**
     * Action codes come back in onSuccess and onFail. Each must differ from the others, or a
     * response is sent to the wrong handler.
     */
    private static final int COLLEGE_LIST_CODE = 101;
    private static final int SPECIAL_LIST_CODE = 102;
    private static final int USER_INFO_CODE = 103;
    private static final int USER_REPORT_CODE = 104;
    private static final int REPORT_INFO_CODE = 105;
    private static final int FORM_LIST_CODE = 106;
    private static final int ANSWER_LIST_CODE = 107;

    /**
     * Created once per presenter and used only by actionShare.
     */
    private ZhugeTrackActionImpl mZhugeTrackAction;

    public HealthPresenterImpl(Context context, IHealthView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }


    @Override
    public void getCollegeBySchool(String schoolId) {
        ApiDataFactory.getCollegeBySchool(COLLEGE_LIST_CODE, schoolId, this);
    }

    @Override
    public void getSpecialityByCollege(String collegeId) {
        ApiDataFactory.getSpecialityByCollege(SPECIAL_LIST_CODE, collegeId, this);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_CODE, this);
    }

    @Override
    public void reportUserInfo(ReportUserInfo reportUserInfo) {
        ApiDataFactory.reportUser(USER_REPORT_CODE, reportUserInfo, this);
    }

    @Override
    public void getUserReportInfo() {
        ApiDataFactory.getUserReportInfo(REPORT_INFO_CODE, this);
    }

    @Override
    public void getFormList(String schoolId) {
        // Requests the forms with fixed arguments 1 and 10; resolveNotationData later passes at
        // most one of the returned records to the view.
        ApiDataFactory.getFormList(FORM_LIST_CODE, schoolId, 1, 10,this);
    }

    @Override
    public void getHistoryAnswer(String formId, String user, String dateStr) {
        ApiDataFactory.getHistoryAnswer(ANSWER_LIST_CODE, formId, user, dateStr, this);
    }

    @Override
    public void actionShare(String title) {
        // Reads the school id and name stored in ApiCache under these keys and forwards whatever
        // getString returns, unchanged.
        String userSchoolId = ApiCache.getInstance().getString("userSchoolId");
        String userSchoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionShare(title, userSchoolId, userSchoolName);
    }

    @Override
    public void onSuccess(int actionId, Object response) {
        super.onSuccess(actionId, response);
        // A null response reaches the view only for the report-info request, as null; for the
        // other requests the view gets nothing.
        if (response != null) {
            if (actionId == COLLEGE_LIST_CODE) {
                resolveCollegeData(ApiCache.gson.toJson(response));
            } else if (actionId == SPECIAL_LIST_CODE) {
                resolveSpecialityData(ApiCache.gson.toJson(response));
            } else if (actionId == USER_INFO_CODE) {
                resolveUserInfo(ApiCache.gson.toJson(response));
            } else if (actionId == USER_REPORT_CODE) {
                // Any non-null body counts as a completed report, with an empty message.
                view.onReportUserResult(true, "");
            } else if (actionId == REPORT_INFO_CODE) {
                // The body is not parsed. A non-null response sets a new, empty ReportUserInfo and
                // a null one sets null below, so what the view gets depends only on whether a body
                // arrived.
                view.setReportUserInfo(new ReportUserInfo());
            } else if (actionId == FORM_LIST_CODE) {
                resolveNotationData(ApiCache.gson.toJson(response));
            } else if (actionId == ANSWER_LIST_CODE) {
                resolveRecordData(ApiCache.gson.toJson(response));
            }
        } else {
            if (actionId == REPORT_INFO_CODE) view.setReportUserInfo(null);
        }
    }

    @Override
    public void onFail(int actionId, int errorCode, String msg) {
        super.onFail(actionId, errorCode, msg);
        // Only a failed report is passed to the view, with the server message; other failures go
        // only to BasePresenter.onFail.
        if (actionId == USER_REPORT_CODE) view.onReportUserResult(false, msg);
    }

    private void resolveUserInfo(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    UserInfo response = ApiCache.gson.fromJson(s, UserInfo.class);
                    // A null parse result becomes an empty UserInfo, so setUserInfo always
                    // receives an object.
                    return Flowable.just(response == null ? new UserInfo() : response);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    view.setUserInfo(response);
                });
    }

    private void resolveCollegeData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    List<CollegeInfo> collegeInfoList = ApiCache.gson.fromJson(s,
                            new TypeToken<List<CollegeInfo>>() { }.getType());
                    return Flowable.just(collegeInfoList == null ? new ArrayList<CollegeInfo>() : collegeInfoList);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((collegeInfoList) -> {
                    view.setCollegeInfoList(collegeInfoList);
                });
    }

    private void resolveSpecialityData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    List<SpecialityInfo> specialityInfoList = ApiCache.gson.fromJson(s,
                            new TypeToken<List<SpecialityInfo>>() { }.getType());
                    return Flowable.just(specialityInfoList == null ? new ArrayList<SpecialityInfo>() : specialityInfoList);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((specialityInfoList) -> {
                    view.setSpecialityInfoList(specialityInfoList);
                });
    }

    /**
     * Parses the wrapper model, serializes its records back to JSON, and parses that JSON again as
     * a typed ReportNotationInfo list.
     */
    private void resolveNotationData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    ListResponseModel response = ApiCache.gson.fromJson(s,
                            ListResponseModel.class);
                    return Flowable.just(response);
                }).flatMap((ListResponseModel response) -> {
                    return Flowable.just(ApiCache.gson.toJson(response.getRecords()));
                }).flatMap((String s) -> {
                    List<ReportNotationInfo> responses = ApiCache.gson.fromJson(s,
                            new TypeToken<List<ReportNotationInfo>>() { }.getType());
                    // A null list becomes an empty one, which the subscriber handles like no
                    // records by sending null.
                    return Flowable.just(responses == null ? new ArrayList<ReportNotationInfo>() : responses);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses) -> {

                    // Show the first form of type 1, or none
                    if (responses == null || responses.size() <= 0) {
                        view.setReportNotationInfo(null);
                        return;
                    }
                    boolean hasForm = false;
                    // With form types 2, 1, 1 the view gets the second record; with 2, 3 the loop
                    // finds none and the view gets null.
                    for (ReportNotationInfo info : responses) {
                        if (info.getFormType() == 1) {
                            view.setReportNotationInfo(info);
                            hasForm = true;
                            break;
                        }
                    }
                    if (!hasForm) view.setReportNotationInfo(null);
                });
    }

    private void resolveRecordData(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((String s) -> {
                    RecordHistoryInfo response = ApiCache.gson.fromJson(s, RecordHistoryInfo.class);
                    // A null parse result becomes an empty RecordHistoryInfo, as in the edit
                    // presenter.
                    return Flowable.just(response == null ? new RecordHistoryInfo() : response);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    view.setRecordAnswer(response);
                });
    }
}

/*
 * Loads school data from the network and hands it to the view. Both requests go out through
 * ApiDataFactory with this presenter as the callback. onSuccess routes by request code, turns the
 * result back into JSON and parses it off the main thread into a SchoolInfo list. The full list
 * replaces the contents of the list shared with the adapter, while the matched list goes straight
 * to the view. A 401 failure has its error message parsed and, for one error code, shows a token
 * timeout warning and tells the view the login has expired.
 */
package com.bridatra.bjwl.school.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.school.adapter.SchoolAdapter;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.school.presenter.SchoolPresenter;
import com.bridatra.bjwl.school.view.ISchoolView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SchoolPresenterImpl extends BasePresenter<ISchoolView> implements SchoolPresenter {

    private static final int SCHOOL_LIST_REQUEST = 0x65;
    private static final int SCHOOL_MATCH_REQUEST = 0x66;
    /**
     * The adapter is built on this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<SchoolInfo> mSchoolList = new ArrayList<>();
    private SchoolAdapter mSchoolAdapter;

    public SchoolPresenterImpl(Context context, ISchoolView view) {
        super(context, view);
        // The adapter exists from construction and is handed to the view at once, so the view can
        // attach it before any data arrives.
        mSchoolAdapter = new SchoolAdapter(context, mSchoolList);
        view.setSchoolAdapter(mSchoolAdapter);
    }

    @Override
    public void getSchoolList() {
        ApiDataFactory.getSchoolList(SCHOOL_LIST_REQUEST, this);
    }

    @Override
    public void matchSchool(double longitude, double latitude) {
        ApiDataFactory.matchSchool(SCHOOL_MATCH_REQUEST, longitude, latitude, this);
    }

    @Override
    public void onSuccess(int whatRequest, Object result) {
        super.onSuccess(whatRequest, result);
        // A null result ends loading and returns here.
        if (result == null) {
            view.loadFinished();
            return;
        }
        switch (whatRequest) {
            case SCHOOL_LIST_REQUEST:
                // The result is an already parsed object of unknown shape; writing it back to JSON
                // lets resolveSchoolData read it again with a typed List<SchoolInfo> token.
                String text = ApiCache.gson.toJson(result);
                resolveSchoolData(whatRequest, text);
                break;
            case SCHOOL_MATCH_REQUEST:
                String text1 = ApiCache.gson.toJson(result);
                resolveSchoolData(whatRequest, text1);
                break;
                default:
                    break;
        }
    }

    @Override
    public void onSuccess(int whatRequest, String result) {
        super.onSuccess(whatRequest, result);
        // A SUCCEED answer without a result comes here: it ends loading too.
        view.loadFinished();
    }

    @Override
    public void onFail(int whatRequest, int failCode, String errorMessage) {
        super.onFail(whatRequest, failCode, errorMessage);
        view.loadFinished();
        // Only 401 failures get their error body parsed; any other failure just ends loading.
        if(failCode == 401){
            resolveFail(errorMessage);
        }
    }

    private void resolveSchoolData(int whatRequest, String text) {
        Flowable.just(text).subscribeOn(Schedulers.io()).flatMap(s -> {
            List<SchoolInfo> schoolList = ApiCache.gson.fromJson(s, new TypeToken<List<SchoolInfo>>() {
            }.getType());
            // Gson yields null for empty input, and RxJava 2 rejects null items, so an empty list
            // is sent instead.
            if(schoolList == null){
                return Flowable.just(new ArrayList<SchoolInfo>());
            }
            return Flowable.just(schoolList);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Loading ends only after parsing, on the main thread, because the view is
                    // touched here.
                    view.loadFinished();
                    switch (whatRequest){
                        case SCHOOL_MATCH_REQUEST:
                            view.setMatchSchoolList(list);
                            break;
                        case SCHOOL_LIST_REQUEST:
                            // Clear then addAll keeps the adapter's list instance, so
                            // notifyDataSetChanged shows the new rows.
                            mSchoolList.clear();
                            mSchoolList.addAll(list);
                            mSchoolAdapter.notifyDataSetChanged();
                            break;
                    }
                });
    }

    private void resolveFail(String errorMessage) {
        Flowable.just(errorMessage).subscribeOn(Schedulers.io()).flatMap(s -> {
            ResponseModel model = ApiCache.gson.fromJson(s, ResponseModel.class);
            if (model == null) {
                // An empty Flowable lets nothing reach the subscriber, so an unparsable message
                // shows no warning.
                return Flowable.<ResponseModel>empty();
            }
            return Flowable.just(model);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    // TextUtils.equals also accepts a null error code and then returns false.
                    if (TextUtils.equals(responseModel.getErrorCode(), "SYS.0006")) {
                        Toasty.warning(context, context.getString(R.string.token_time_out)).show();
                        view.onLoginTimeOut();
                    }
                }, throwable -> {
                });
    }
}

/*
 * Drives a take in progress: loads a school's take progress, then ends, fetches or finishes a
 * record by id. Each call goes through ApiDataFactory with its own request code and this as the
 * callback. Only the progress response carries data. That data is parsed into TakeInfo on an io
 * thread and given to the view on the main thread. The other three successes just call their view
 * method, and every failure goes to the view's error handler.
 */
package com.bridatra.bjwl.take.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.take.bean.TakeInfo;
import com.bridatra.bjwl.take.presenter.TakeIngPresenter;
import com.bridatra.bjwl.take.view.ITakeIngView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class TakeIngPresenterImpl extends BasePresenter<ITakeIngView> implements TakeIngPresenter {
    /**
     * The codes 101 to 104 route the shared callbacks to the matching view method.
     */
    private static final int TAKE_ING_CODE = 101;
    private static final int TAKE_END_CODE = 102;
    private static final int TAKE_FETCH_CODE = 103;
    private static final int TAKE_FINISH_CODE = 104;

    public TakeIngPresenterImpl(Context context, ITakeIngView view) {
        super(context, view);
    }

    @Override
    public void getTakeProcessInfo(String school) {
        ApiDataFactory.getTakeProcessInfo(TAKE_ING_CODE, school, this);
    }

    @Override
    public void endTakeOrder(String recordId) {
        ApiDataFactory.endTakeOrder(TAKE_END_CODE, recordId, this);
    }

    @Override
    public void fetchTakeOrder(String recordId) {
        ApiDataFactory.fetchTakeOrder(TAKE_FETCH_CODE, recordId, this);
    }

    @Override
    public void finishTakeOrder(String recordId) {
        ApiDataFactory.finishTakeOrder(TAKE_FINISH_CODE, recordId, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        if (requestCode == TAKE_ING_CODE) {
            // Null progress data means setTakeInfo is not called.
            if (data != null) {
                String takeJson = ApiCache.gson.toJson(data);
                resolveTakeInfo(takeJson);
            }

        } else if (requestCode == TAKE_END_CODE) {
            view.onEndTakerSuccess();
        } else if (requestCode == TAKE_FETCH_CODE) {
            view.onFetchTakerSuccess();
        } else if (requestCode == TAKE_FINISH_CODE) {
            view.onFinishTakerSuccess();
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String error) {
        super.onFail(requestCode, errorCode, error);
        // All four requests report failure the same way.
        view.onLoadError(error);
    }

    private void resolveTakeInfo(String takeJson) {
        // Gson parsing runs on an io thread; the view update is moved back to the main thread.
        Flowable.just(takeJson).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<TakeInfo>>() {
                    @Override
                    public Publisher<TakeInfo> apply(String s) throws Exception {
                        TakeInfo takeInfo = ApiCache.gson.fromJson(s, TakeInfo.class);
                        // A null parse becomes an empty TakeInfo, so the view never receives null.
                        if (takeInfo == null) takeInfo = new TakeInfo();
                        return Flowable.just(takeInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeInfo>() {
                    @Override
                    public void accept(TakeInfo takeInfo) throws Exception {
                        view.setTakeInfo(takeInfo);
                    }
                });
    }
}

/*
 * Requests a school's canteen list and publishes a take-food order, both through ApiDataFactory
 * with this as the callback. Responses are routed by request code. Canteen data is parsed on an io
 * thread and handed to the view on the main thread, while a publish success only notifies the
 * view. Every failure goes to the view's error handler.
 */
package com.bridatra.bjwl.take.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;
import com.bridatra.bjwl.take.presenter.PublishTakePresenter;
import com.bridatra.bjwl.take.view.IPublishTakeView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class PublishTakePresenterImpl extends BasePresenter<IPublishTakeView> implements PublishTakePresenter {
    /**
     * The two codes separate canteen and publish responses in the shared callbacks.
     */
    private static final int CANTEEN_LIST_CODE = 101;
    private static final int PUBLISH_TAKE_CODE = 102;

    public PublishTakePresenterImpl(Context context, IPublishTakeView view) {
        super(context, view);
    }

    @Override
    public void getCanteenList(String school) {
        ApiDataFactory.getCanteenList(CANTEEN_LIST_CODE, school, this);
    }

    @Override
    public void publishTakeFood(PublishTakeFoodParams params) {
        ApiDataFactory.publishTakeFood(PUBLISH_TAKE_CODE, params, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        if (requestCode == CANTEEN_LIST_CODE) {
            // Null canteen data means the view gets no list at all, not even an empty one.
            if (data != null) {
                String result = ApiCache.gson.toJson(data);
                resolveCanteenData(result);
            }
        } else if (requestCode == PUBLISH_TAKE_CODE) {
            // The publish response body is ignored; only success is reported.
            view.onPublishSuccess();
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String error) {
        super.onFail(requestCode, errorCode, error);
        // Failures are reported the same way whichever request failed.
        view.onLoadError(error);
    }

    private void resolveCanteenData(String result) {
        Flowable.just(result).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Publisher<List<CanteensInfo>>>) s -> {
                    // TypeToken keeps the generic element type, so Gson builds CanteensInfo
                    // objects.
                    List<CanteensInfo> canteenList = ApiCache.gson.fromJson(s, new TypeToken<List<CanteensInfo>>(){}.getType());
                    // A null parse becomes an empty list, so setCanteenList never receives null.
                    if (canteenList == null) canteenList = new ArrayList<>();
                    return Flowable.just(canteenList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.setCanteenList(list));
    }
}

/*
 * Fetches the address list for a school and express id and hands it to the view. The response is
 * matched by its request code, re-serialised with the shared Gson, and parsed into
 * DistributionInfo entries on the io scheduler. It is then delivered to the view on the main
 * thread.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.errands.bean.DistributionInfo;
import com.bridatra.bjwl.errands.presenter.ExpressInfoPresenter;
import com.bridatra.bjwl.errands.view.IExpressInfoView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoPresenterImpl extends BasePresenter<IExpressInfoView> implements ExpressInfoPresenter {

    private static final int EXPRESS_ADDRESS_CODE = 101;

    public ExpressInfoPresenterImpl(Context context, IExpressInfoView view) {
        super(context, view);
    }


    @Override
    public void getExpressAddressList(String schoolId, String expressId) {
        ApiDataFactory.getExpressAddressList(EXPRESS_ADDRESS_CODE, schoolId, expressId, this);
    }


    @Override
    public void onSuccess(int code, Object object) {
        super.onSuccess(code, object);
        if (code == EXPRESS_ADDRESS_CODE) {
            // A null payload is ignored, so setExpressAddressList is not called for it.
            if (object != null) {
                resolveExpressAddress(ApiCache.gson.toJson(object));
            }
        }
    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        // This class adds nothing to the base failure handling, so setExpressAddressList is not
        // called when the request fails.
        super.onFail(code, errorCode, message);

    }


    private void resolveExpressAddress(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<DistributionInfo> result = ApiCache.gson.fromJson(s, new TypeToken<List<DistributionInfo>>() {
                    }.getType());
                    // A null parse becomes an empty list, so setExpressAddressList never receives
                    // null.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    return Flowable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.setExpressAddressList(result));
    }
}

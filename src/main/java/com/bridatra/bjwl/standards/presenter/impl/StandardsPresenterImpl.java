/*
 * Loads food and standard data for an IStandardsView. The two shop-car lookups run through
 * ShopCarDataManager on an io thread and deliver their results on the main thread. The limit count
 * is fetched through ApiDataFactory and comes back through the BasePresenter onSuccess callback,
 * where request id 103 links it to getFoodLimitCount. That result is turned into JSON and parsed
 * into LimitFoodQuantity off the main thread, and a null or unparsable result gives the view an
 * empty LimitFoodQuantity rather than null.
 */
package com.bridatra.bjwl.standards.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.standards.presenter.StandardsPresenter;
import com.bridatra.bjwl.standards.view.IStandardsView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StandardsPresenterImpl extends BasePresenter<IStandardsView> implements StandardsPresenter {

    /**
     * Marks the limit-count response in onSuccess; responses with any other request id are ignored
     * there.
     */
    private static final int LIMIT_COUNT_REQUEST = 103;

    public StandardsPresenterImpl(Context context, IStandardsView view) {
        super(context, view);
    }

    @Override
    public void getFoodByIdAndStandardId(String foodId, String standardId) {
        try {
            Flowable.just(foodId)
                    .subscribeOn(Schedulers.io())
                    .flatMap(foodInfoId -> {
                        return Flowable.just(ShopCarDataManager.getFoodByIdAndStandardId(foodInfoId, standardId));
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(foodListInfo -> {
                        view.setFoodListInfo(foodListInfo);
                    }, Throwable::printStackTrace);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getStandardFoodListById(String id) {
        try {
            Flowable.just(id)
                    .subscribeOn(Schedulers.io())
                    .flatMap(foodId -> {
                      return Flowable.just(ShopCarDataManager.getStandardFoodListById(foodId));
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(foodListInfoList -> {
                       view.setStandardFoodList(foodListInfoList);
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int reqId, Object result) {
        super.onSuccess(reqId, result);

        if(LIMIT_COUNT_REQUEST == reqId) {
            if(result != null) {
                // Converts the untyped result object to JSON so it can be read back as a
                // LimitFoodQuantity.
                resolveLimitData(ApiCache.gson.toJson(result));
            } else {
                view.setFoodLimitCount(new LimitFoodQuantity());
            }
        }
    }

    private void resolveLimitData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(flowableJson -> {
                    LimitFoodQuantity quantity = null;
                    try {
                        quantity = com.example.commonlibrary.global.ApiCache.gson.fromJson(flowableJson, LimitFoodQuantity.class);
                    } catch (Exception ig) {
                    }

                    // A parse exception or a JSON null both end here as an empty
                    // LimitFoodQuantity.
                    return Flowable.just(quantity != null ? quantity : new LimitFoodQuantity());
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(limitFoodQuantity -> view.setFoodLimitCount(limitFoodQuantity));
    }

    @Override
    public void onFail(int reqId, int failCode, String failMsg) {
        super.onFail(reqId, failCode, failMsg);
    }

    @Override
    public void getFoodLimitCount(String foodId) {
        // The response arrives later in onSuccess or onFail under id 103.
        ApiDataFactory.getTodaySellLimitFoodQuantity(LIMIT_COUNT_REQUEST, foodId, this);
    }
}

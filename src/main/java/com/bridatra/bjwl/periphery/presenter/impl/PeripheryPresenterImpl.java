/*
 * Loads a paged list of nearby stores for a school and its coordinates, 15 per page. The results
 * are kept in one list, which is bound to an adapter created in the constructor. getPeripheryList
 * and refreshPeripheryList both reset to page 1. loadMorePeripheryList advances mPage before it
 * requests, and onFail steps mPage back. Replies are parsed off the main thread; on the main
 * thread, page 1 replaces the list and later pages append to it, and then the adapter is notified.
 */
package com.bridatra.bjwl.periphery.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.periphery.adapter.PeripheryAdapter;
import com.bridatra.bjwl.periphery.presenter.PeripheryPresenter;
import com.bridatra.bjwl.periphery.view.IPeripheryView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class PeripheryPresenterImpl extends BasePresenter<IPeripheryView> implements PeripheryPresenter {
    /**
     * There is only one request type, so this code merely filters the callback in onSuccess and
     * onFail.
     */
    private static final int PERIPHERY_LIST_CODE = 101;
    private static final int LIMIT = 15;
    /**
     * Holds the 1-based page of the latest request. resolvePeriphery reads it when a reply arrives
     * to choose between replacing and appending, so it is updated before each request is sent.
     */
    private int mPage = 1;
    private List<StoreListInfo> mPeripheryList = new ArrayList<>();//周边列表集合
    private PeripheryAdapter mPeripheryAdapter;

    public PeripheryPresenterImpl(Context context, IPeripheryView iView) {
        super(context, iView);
        // The adapter wraps mPeripheryList itself, so the list is changed in place and followed by
        // notifyDataSetChanged rather than reassigned.
        mPeripheryAdapter = new PeripheryAdapter(context, mPeripheryList);
        view.setPeripheryAdapter(mPeripheryAdapter);
    }

    @Override
    public void getPeripheryList(String school, double latitude, double longitude) {
        mPage = 1;
        ApiDataFactory.getPeripheryList(PERIPHERY_LIST_CODE, school, latitude, longitude, 1,LIMIT, this);
    }

    @Override
    public void refreshPeripheryList(String school, double latitude, double longitude) {
        mPage = 1;
        ApiDataFactory.getPeripheryList(PERIPHERY_LIST_CODE, school, latitude, longitude, 1,LIMIT, this);
    }

    @Override
    public void loadMorePeripheryList(String school, double latitude, double longitude) {
        // mPage is incremented before the call; for example, going from 2 to 3 requests page 3.
        // onFail undoes the increment so a retry asks for the same page.
        mPage++;
        ApiDataFactory.getPeripheryList(PERIPHERY_LIST_CODE, school, latitude, longitude, mPage,LIMIT, this);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        if (requestCode == PERIPHERY_LIST_CODE && o != null) {
            resolvePeriphery(ApiCache.gson.toJson(o));
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String exp) {
        super.onFail(requestCode, errorCode, exp);
        // Only pages beyond 1 are rolled back, so a failed first load leaves mPage at 1.
        if (requestCode == PERIPHERY_LIST_CODE && mPage > 1) {
            mPage--;
        }
        view.loadFinished();
        view.loadError(exp);
    }

    /**
     * 处理周边店铺集合
     */
    private void resolvePeriphery(String responseJson) {
        // Parsing takes three steps. The reply is first parsed to a raw ListResponseModel, whose
        // records Gson cannot type. Those records are then serialized back to JSON. Finally that
        // JSON is parsed through a TypeToken into a List<StoreListInfo>.
        Flowable.just(responseJson).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Publisher<ListResponseModel<StoreListInfo>>>) s -> {
                    ListResponseModel<StoreListInfo> responseModel = ApiCache.gson.fromJson(s,
                            ListResponseModel.class);
                    return Flowable.just(responseModel);
                }).flatMap((Function<ListResponseModel<StoreListInfo>, Publisher<String>>) storeListInfoParent ->
                Flowable.just(ApiCache.gson.toJson(storeListInfoParent.getRecords()))
        ).flatMap((Function<String, Publisher<List<StoreListInfo>>>) s -> {
            List<StoreListInfo> storeListInfoList = ApiCache.gson.fromJson(s,
                    new TypeToken<List<StoreListInfo>>() {
                    }.getType());
            // A null records parse becomes an empty list, which page 1 reports as empty data and
            // later pages report as having no more data.
            if (storeListInfoList != null) {
                return Flowable.just(storeListInfoList);
            } else {
                return Flowable.just(new ArrayList<StoreListInfo>());
            }

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(storeListInfoList -> {
            view.loadFinished();
            if (mPage == 1) {
                mPeripheryList.clear();
                mPeripheryList.addAll(storeListInfoList);
                if (mPeripheryList.size() > 0) {
                    view.onEmptyData(false);
                } else {
                    view.onEmptyData(true);
                }
            } else {
                // An empty later page adds nothing and shows the no-more-data message. mPage stays
                // advanced, so the next load-more requests the page after it.
                if (storeListInfoList.size() > 0) {
                    mPeripheryList.addAll(storeListInfoList);
                } else {
                    view.loadError(context.getString(R.string.data_empty_more));
                }
            }
            // The adapter is notified in every branch, including the empty ones.
            mPeripheryAdapter.notifyDataSetChanged();

        });
    }
}

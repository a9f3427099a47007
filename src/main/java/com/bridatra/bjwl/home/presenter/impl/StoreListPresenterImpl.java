/*
 * Drives a paged list of stores for the school id saved in preferences. The constructor wraps the
 * presenter's own list in an adapter and hands that adapter to the view, so later code only
 * changes that list and notifies the adapter. The load, refresh and load-more methods reset or
 * advance the shared page counter and request one page of up to ten items. On success the reply is
 * parsed off the main thread and merged on the main thread. On failure the page counter steps
 * back.
 */
package com.bridatra.bjwl.home.presenter.impl;

import android.content.Context;

import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.IStoreListPresenter;
import com.bridatra.bjwl.home.view.IStoreListView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表
 */
public class StoreListPresenterImpl extends BasePresenter<IStoreListView>  implements IStoreListPresenter {
    /**
     * Tag sent with every list request, so onSuccess and onFail can tell these replies apart from
     * others reaching the same callback.
     */
    private static final int STORE_LIST_REQUEST = 101;
    /**
     * Page size passed to each request.
     */
    private static final int LIMIT = 10;


    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the same instance.
     */
    private List<StoreListInfo> mStoreList = new ArrayList<>();
    private HomeStoreAdapter mStoreAdapter;
    /**
     * Page last requested, starting at 1. Page 1 means the next result replaces the list instead
     * of being appended.
     */
    private int mPage = 1;

    public StoreListPresenterImpl(Context context, IStoreListView view) {
        super(context, view);
        mStoreAdapter = new HomeStoreAdapter(context, mStoreList);
        view.setStoreListAdapter(mStoreAdapter);
    }

    @Override
    public void getStoreListList() {
        mPage = 1;
        String schoolId = SpUtils.getHomeSchoolId();
        // Without a saved school id no request is sent, and the view gets no callback.
        if (!Kits.Empty.check(schoolId)) {
            ApiDataFactory.getHalfPriceStoreList(STORE_LIST_REQUEST,schoolId,mPage, LIMIT, this);
        }
    }

    @Override
    public void refreshStoreList() {
        mPage = 1;
        String schoolId =SpUtils.getHomeSchoolId();
        if (!Kits.Empty.check(schoolId)) {
            ApiDataFactory.getHalfPriceStoreList(STORE_LIST_REQUEST,schoolId,mPage, LIMIT, this);
        }
    }

    @Override
    public void loadMoreStoreListList() {
        // Advanced before the request so the result handler sees a page above 1 and appends; from
        // page 2, for example, this asks for page 3.
        mPage ++;
        String schoolId = SpUtils.getHomeSchoolId();
        if (!Kits.Empty.check(schoolId)) {
            ApiDataFactory.getHalfPriceStoreList(STORE_LIST_REQUEST,schoolId, mPage,LIMIT, this);
        }
    }

    @Override
    public void onSuccess(int tag, Object data) {
        super.onSuccess(tag, data);
        view.loadFinished();
        switch (tag) {
            case STORE_LIST_REQUEST:
                // The reply object is turned back into JSON so it can be re-read below with
                // concrete element types.
                resolveStoreData(ApiCache.gson.toJson(data));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int tag, int statusCode, String error) {
        super.onFail(tag, statusCode, error);
        // A failed load-more rolls the counter back so a later load-more retries the same page;
        // page 1 is never decremented.
        if (tag == STORE_LIST_REQUEST && mPage > 1) {
            mPage--;
        }
        view.loadFinished();
    }

    /**
     * 解析消息数据
     */
    private void resolveStoreData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonData -> Flowable
                        .just(ApiCache.gson.fromJson(jsonData, ListResponseModel.class)))
                .flatMap(listRes -> {
                    // The model was parsed as a raw class, so its records are re-serialized to be
                    // parsed again with a typed list.
                    ListResponseModel<StoreListInfo> listModel = listRes;
                    return Flowable
                            .just(ApiCache.gson.toJson(listModel.getRecords()));
                })
                .flatMap(jsonRecord -> {
                    // The TypeToken captures the full generic type, so Gson builds StoreListInfo
                    // objects instead of maps.
                    Type typeListStore = new TypeToken<List<StoreListInfo>>() {
                    }.getType();
                    List<StoreListInfo> storeList = ApiCache.gson.fromJson(jsonRecord, typeListStore);
                    // A null parse, such as from null records, becomes an empty list so the size
                    // checks below stay valid.
                    if (storeList == null) {
                        storeList = new ArrayList<>();
                    }
                    return Flowable.just(storeList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeList -> {
                    view.loadFinished();
                    // On page 1 the list is replaced. On later pages an empty result is reported
                    // to the view as the end of the data, and nothing is appended.
                    if (mPage == 1) {
                        mStoreList.clear();
                        mStoreList.addAll(storeList);
                    } else {
                        if (storeList.size() > 0) {
                            mStoreList.addAll(storeList);
                        } else {
                            view.noMoreData();
                        }
                    }
                    // The empty flag reflects the whole accumulated list, not just this page.
                    if (mStoreList.size() > 0) {
                        view.onEmptyData(false);
                    } else {
                        view.onEmptyData(true);
                    }
                    mStoreAdapter.notifyDataSetChanged();
                }, throwable -> view.loadFinished());
    }
}

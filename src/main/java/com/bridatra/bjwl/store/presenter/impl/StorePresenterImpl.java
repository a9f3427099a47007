/*
 * Loads a paged list of stores for a school and label, and shows it through the adapter that the
 * constructor hands to the view. getStoreByLab and refresh reset the page to 1 and loadMore moves
 * to the next page; each passes this presenter to ApiDataFactory as the listener for the reply.
 * onSuccess parses the reply's records on an IO thread. Then, on the main thread, it replaces the
 * shared list on page 1 or appends to it on later pages, and refreshes the adapter. onFail steps
 * the page counter back so a failed load-more can be retried.
 */
package com.bridatra.bjwl.store.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.home.adapter.StoreListAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.store.presenter.StorePresenter;
import com.bridatra.bjwl.store.view.IStoreView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 店铺页面 Presenter
 */
public class StorePresenterImpl extends BasePresenter<IStoreView> implements StorePresenter {

    /**
     * 每页数量
     */
    private static final int PAGE_LIMIT = 10;
    /**
     * Built once in the constructor around mStoreListList, so it shows whatever that list holds
     * after each notifyDataSetChanged call.
     */
    private StoreListAdapter mStoreListAdapter;
    /**
     * This 1-based page number is sent with each request and read again when parsed data arrives,
     * to choose between replacing and appending.
     */
    private int mPage = 1;
    private static final int REQUEST_LIST_REQUEST = 101;
    /**
     * The adapter holds this list, so it is cleared and filled in place and never reassigned.
     */
    private List<StoreListInfo> mStoreListList = new ArrayList<>();

    public StorePresenterImpl(Context context, IStoreView view) {
        super(context, view);

        mStoreListAdapter = new StoreListAdapter(mStoreListList, context);

        view.setAdapter(mStoreListAdapter);
    }

    @Override
    public void getStoreByLab(String schoolId, String labelId) {
        this.mPage = 1;
        ApiDataFactory.getStoreByLab(REQUEST_LIST_REQUEST, schoolId, labelId, this.mPage, PAGE_LIMIT, this);
    }

    @Override
    public void refresh(String schoolId, String labelId) {
        this.mPage = 1;
        ApiDataFactory.getStoreByLab(REQUEST_LIST_REQUEST, schoolId, labelId, this.mPage, PAGE_LIMIT, this);
    }

    @Override
    public void loadMore(String schoolId, String labelId) {
        // The page is raised before the request is sent, and onFail lowers it again.
        this.mPage++;
        ApiDataFactory.getStoreByLab(REQUEST_LIST_REQUEST, schoolId, labelId, this.mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onSuccess(int what, Object result) {
        super.onSuccess(what, result);

        if (result != null) {
            // The result is turned back into JSON so that it can be parsed into typed models
            // below.
            String storeJson = ApiCache.gson.toJson(result);

            resolveStoreData(storeJson);
        }
    }

    @Override
    public void onFail(int what, int status, String message) {
        super.onFail(what, status, message);

        // Only pages above 1 are rolled back; for example, a failed load from page 2 to 3 returns
        // mPage to 2, while page 1 stays 1.
        if (this.mPage > 1) {
            this.mPage--;
        }
    }

    /**
     * 解析店铺的数据
     */
    @SuppressLint("CheckResult")
    private void resolveStoreData(String storeJson) {
        // 进行数据转换
        Flowable
                .just(storeJson)
                .subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    ListResponseModel listResponseModel = ApiCache.gson.fromJson(json, ListResponseModel.class);

                    return Flowable.just(listResponseModel);
                })
                .flatMap(listResponseModel -> {
                    // The records are serialised again so they can be parsed with a generic list
                    // type.
                    String recordsJson = ApiCache.gson.toJson(listResponseModel.getRecords());

                    return Flowable.just(recordsJson);
                })
                .flatMap(recordsJson -> {
                    List<StoreListInfo> storeListInfoList = ApiCache.gson.fromJson(recordsJson,
                            new TypeToken<List<StoreListInfo>>() {
                            }.getType());

                    if (storeListInfoList != null) {
                        return Flowable.just(storeListInfoList);
                    }

                    // A null parse result becomes an empty list, so the subscriber gets a list on
                    // this path.
                    return Flowable.<List<StoreListInfo>>just(new ArrayList<StoreListInfo>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeList -> {
                    // 通知 view，数据加载完毕
                    this.view.loadFinished();
                    // 判断是第一页，还是更多数据
                    if (mPage == 1) {
                        // 第一页需要清空
                        this.mStoreListList.clear();

                        // Page 1 clears the list first, so a refresh that returns no stores leaves
                        // the list empty.
                        this.mStoreListList.addAll(storeList);
                    } else {
                        // On later pages an empty result leaves the list as it is and shows a
                        // no-more-data warning instead.
                        if (storeList.size() > 0) {
                            this.mStoreListList.addAll(storeList);
                        } else {
                            Toasty.warning(context, context.getString(R.string.data_empty_more)).show();
                        }
                    }

                    // 更新适配器
                    mStoreListAdapter.notifyDataSetChanged();
                }, throwable -> this.view.loadFinished());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click goes ahead only when NoFastClickUtils.isFastClick() returns true.
        if (!NoFastClickUtils.isFastClick()) {
            return;
        }

        StoreListInfo data = (StoreListInfo) parent.getAdapter().getItem(position);

        Intent intent = new Intent(context, SellerInfoActivity.class);
        // Only the store's id is passed on, under the "store" key.
        intent.putExtra("store", data.getId());

        context.startActivity(intent);
    }
}

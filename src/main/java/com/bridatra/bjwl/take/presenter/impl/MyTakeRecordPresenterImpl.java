/*
 * Pages the user's take-record history into a list view. The constructor builds the adapter over a
 * list owned here and hands it to the view. Loading and refreshing reset to page 1, and load-more
 * advances the page, before each calls ApiDataFactory with this as the callback. onSuccess parses
 * the response on an io thread, then merges it into the shared list on the main thread. onFail
 * rolls back a failed load-more page.
 */
package com.bridatra.bjwl.take.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.take.adapter.TakeRecordHistoryAdapter;
import com.bridatra.bjwl.take.bean.TakeFoodRecord;
import com.bridatra.bjwl.take.presenter.MyTakeRecordPresenter;
import com.bridatra.bjwl.take.view.IMyTakeRecordView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class MyTakeRecordPresenterImpl extends BasePresenter<IMyTakeRecordView> implements MyTakeRecordPresenter {
    /**
     * Tags list requests so that callbacks can recognise their responses.
     */
    private static final int RECORD_LIST_CODE = 101;
    /**
     * Records requested per page.
     */
    private static final int LIMIT = 7;
    private TakeRecordHistoryAdapter mTakeRecordHistoryAdapter;
    /**
     * Shared with the adapter and changed only in the main-thread subscriber, followed by
     * notifyDataSetChanged.
     */
    private List<TakeFoodRecord> mTakeFoodRecordList = new ArrayList<>();
    /**
     * One-based page number; 1 makes the next result replace the list, and a higher value makes it
     * append.
     */
    private int mPage = 1;

    public MyTakeRecordPresenterImpl(Context context, IMyTakeRecordView view) {
        super(context, view);
        mTakeRecordHistoryAdapter = new TakeRecordHistoryAdapter(mTakeFoodRecordList, context);
        view.setTakeRecordHistoryAdapter(mTakeRecordHistoryAdapter);
    }

    @Override
    public void getTakeRecordList() {
        mPage = 1;
        ApiDataFactory.getTakeRecordList(RECORD_LIST_CODE, mPage, LIMIT, this);
    }

    @Override
    public void refreshTakeRecordList() {
        mPage = 1;
        ApiDataFactory.getTakeRecordList(RECORD_LIST_CODE, mPage, LIMIT, this);
    }

    @Override
    public void loadMoreTakeRecordList() {
        // Advanced before the request; onFail undoes it if the request fails.
        mPage++;
        ApiDataFactory.getTakeRecordList(RECORD_LIST_CODE, mPage, LIMIT, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Runs for any request code, before parsing starts.
        view.onLoadSuccess();
        if (requestCode == RECORD_LIST_CODE) {
            // The response arrives as a generic Object, so it is turned back into JSON to be
            // parsed into typed models.
            String recordJson = ApiCache.gson.toJson(data);
            resolveRecord(recordJson);
        }

    }

    @Override
    public void onFail(int requestCode, int errorCode, String error) {
        super.onFail(requestCode, errorCode, error);
        // Example: loading page 3 fails, so mPage returns to 2 and the next load-more asks for
        // page 3 again. Page 1 is never lowered.
        if (requestCode == RECORD_LIST_CODE && mPage > 1) {
            mPage--;
        }
        view.onLoadError(error);
    }

    private void resolveRecord(String recordJson) {
        // Parses in stages on the io thread: response to ListResponseModel, then its records back
        // to JSON, then a TakeFoodRecord list.
        Flowable.just(recordJson).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<ListResponseModel>>) s -> Flowable.just(ApiCache.gson.fromJson(s, ListResponseModel.class)))
                .flatMap((Function<ListResponseModel, Publisher<String>>) listResponseModel -> Flowable.just(ApiCache.gson.toJson(listResponseModel.getRecords())))
                .flatMap((Function<String, Publisher<List<TakeFoodRecord>>>) s -> {
                    List<TakeFoodRecord> takeRecordList = ApiCache.gson.fromJson(s, new TypeToken<List<TakeFoodRecord>>(){}.getType());
                    // Records that parse to null become an empty list, so the subscriber never
                    // sees null.
                    if (takeRecordList == null) takeRecordList = new ArrayList<>();
                    return Flowable.just(takeRecordList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Page 1 replaces the contents. A later page appends when it is non-empty;
                    // when it is empty, the list stays unchanged and the view is told there is no
                    // more data.
                    if (mPage == 1) {
                        mTakeFoodRecordList.clear();
                        mTakeFoodRecordList.addAll(list);
                    } else if (list.size() > 0){
                        mTakeFoodRecordList.addAll(list);
                    } else {
                        view.noMoreData();
                    }
                    // The empty flag follows the whole merged list, not just the latest page.
                    if (mTakeFoodRecordList.size() > 0) {
                        view.onEmptyData(false);
                    } else {
                        view.onEmptyData(true);
                    }
                    mTakeRecordHistoryAdapter.notifyDataSetChanged();
                });
    }
}

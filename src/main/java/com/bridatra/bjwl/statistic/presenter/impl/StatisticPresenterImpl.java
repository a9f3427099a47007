/*
 * Loads merchant statistics from a bundled asset file and shows them through the view's adapter.
 * The constructor makes an empty list and an adapter that wraps it, and passes the adapter to the
 * view at once. getStatisticList then reads the asset JSON, and resolveData parses it on an io
 * thread. On the main thread, resolveData replaces the list's contents and notifies the adapter.
 * The list and adapter are shared by these steps, so the list is changed in place and never
 * reassigned.
 */
package com.bridatra.bjwl.statistic.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.statistic.adapter.StatisticAdapter;
import com.bridatra.bjwl.statistic.bean.StatisticInfo;
import com.bridatra.bjwl.statistic.presenter.StatisticPresenter;
import com.bridatra.bjwl.statistic.view.IStatisticView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StatisticPresenterImpl extends BasePresenter<IStatisticView> implements StatisticPresenter {
    private List<StatisticInfo> mStatisticList;
    private StatisticAdapter mStatisticAdapter;
    public StatisticPresenterImpl(Context context, IStatisticView view) {
        super(context, view);
        mStatisticList = new ArrayList<>();
        // The adapter keeps this same list object, which is why resolveData clears and refills it
        // rather than assigning a new list.
        mStatisticAdapter = new StatisticAdapter(context, mStatisticList);
        view.setAdapter(mStatisticAdapter);
    }

    @Override
    public void getStatisticList() {
        // The asset is read on the calling thread; only the parsing is moved to the io scheduler.
        String json = ApiDataFactory.readFromAssets("data/statistic_type_data");
        resolveData(json);
    }
    /**
     * The Disposable returned by subscribe is not kept, hence the suppressed lint check.
     */
    @SuppressLint("CheckResult")
    private void resolveData(String text) {
        Flowable.just(text).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<StatisticInfo>>>() {
                    @Override
                    public Flowable<List<StatisticInfo>> apply(String json) throws Exception {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // StatisticInfo objects rather than generic maps.
                        List<StatisticInfo> statisticList = ApiCache.gson.fromJson(json, new TypeToken<List<StatisticInfo>>(){}.getType());
                        return Flowable.just(statisticList);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StatisticInfo>>() {
                    @Override
                    public void accept(List<StatisticInfo> list) throws Exception {
                        // Because of observeOn, this runs on the main thread, so the list the
                        // adapter reads is changed on the thread that draws it.
                        mStatisticList.clear();
                        mStatisticList.addAll(list);
                        mStatisticAdapter.notifyDataSetChanged();
                    }
                });
    }

}

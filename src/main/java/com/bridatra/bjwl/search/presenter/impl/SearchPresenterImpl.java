/*
 * Drives the search screen. It owns the history list and the store result list, wraps each in an
 * adapter that it hands to the view, and sends network requests through ApiDataFactory with itself
 * as the callback. Each request carries a code that onSuccess and onFail use to route the reply.
 * Home and food searches share one page counter: a new search or a refresh resets it to 1, and
 * load-more advances it. History reads and writes run on the io scheduler, and their results reach
 * the view on the main thread.
 */
package com.bridatra.bjwl.search.presenter.impl;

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
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.manager.StoreHistoryDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;
import com.bridatra.bjwl.search.presenter.SearchPresenter;
import com.bridatra.bjwl.search.view.ISearchView;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends BasePresenter<ISearchView> implements SearchPresenter {

    /**
     * The request code is passed to ApiDataFactory and comes back in onSuccess or onFail, where it
     * tells the replies apart.
     */
    private static final int HOME_SEARCH_REQUEST = 101;
    private static final int FOOD_SEARCH_REQUEST = 102;
    private static final int STORE_HOT_REQUEST = 103;
    private HomeStoreAdapter mStoreAdapter;
    /**
     * Page of the latest home or food search. When a reply arrives, resolveStoreData replaces the
     * list at page 1 and appends to it at higher pages.
     */
    private int mPage = 1;

    private final static int PAGE_LIMIT = 15;

    /**
     * This is the same list object that getStoreSearchHistoryList returns and that every history
     * adapter wraps, so it is refilled in place instead of being replaced.
     */
    private List<StoreSearchHistoryInfo> mHistoryList = new ArrayList<>();
    private List<StoreListInfo> mStoreListList = new ArrayList<>();

    /**
     * Last user id passed to insertSearchHistory or getSearchHistory. The completion callback of
     * insertToDb reads it to reload history.
     */
    private String mUserId;
    private StoreSearchHistoryAdapter mHistoryAdapter;

    /**
     * Both adapters reach the view here, before any request can add data to their lists.
     */
    public SearchPresenterImpl(Context context, ISearchView view) {
        super(context, view);
        mHistoryAdapter = new StoreSearchHistoryAdapter(context, mHistoryList);
        view.setHistoryAdapter(mHistoryAdapter);
        mStoreAdapter = new HomeStoreAdapter(context, mStoreListList);
        view.setStoreListAdapter(mStoreAdapter);
    }

    @Override
    public void storeHotSearch(String school, String searchType) {
        ApiDataFactory.storeHotSearch(STORE_HOT_REQUEST, school, searchType, this);
    }

    @Override
    public List<StoreSearchHistoryInfo> getStoreSearchHistoryList() {
        return mHistoryList;
    }

    @Override
    public void homeSearch(String school, String keyword, double latitude, double longitude) {
        // Restarting at page 1 makes resolveStoreData replace the shown results instead of
        // appending to them.
        mPage = 1;
        ApiDataFactory.homeSearch(HOME_SEARCH_REQUEST, school, keyword, latitude, longitude, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onRefreshHomeSearch(String school, String keyword, double latitude, double longitude) {
        mPage = 1;
        ApiDataFactory.homeSearch(HOME_SEARCH_REQUEST, school, keyword, latitude, longitude, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onLoadMoreHomeSearch(String school, String keyword, double latitude, double longitude) {
        mPage ++;
        // The counter advances before the request. onFail rolls it back if the request fails.
        ApiDataFactory.homeSearch(HOME_SEARCH_REQUEST, school, keyword, latitude, longitude, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void foodSearch(String school, String keyword) {
        mPage = 1;
        ApiDataFactory.foodHomeSearch(FOOD_SEARCH_REQUEST, school, keyword, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onRefreshFoodSearch(String school, String keyword) {
        mPage = 1;
        ApiDataFactory.foodHomeSearch(FOOD_SEARCH_REQUEST, school, keyword, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onLoadMoreFoodSearch(String school, String keyword) {
        // Example: after a food search at page 1, this requests page 2. If that request fails,
        // onFail sets the counter back to 1.
        mPage ++;
        ApiDataFactory.foodHomeSearch(FOOD_SEARCH_REQUEST, school, keyword, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        if(requestCode == HOME_SEARCH_REQUEST || requestCode == FOOD_SEARCH_REQUEST){
            if(null != data){
                String jsonData = ApiCache.gson.toJson(data);
                resolveStoreData(jsonData);
            }
        } else if(requestCode == STORE_HOT_REQUEST){
            if(null != data){
                List<String> hotNameList = (List<String>) data;
                resolveHotSearch(hotNameList);
            }
        }
    }

    @Override
    public void onFail(int requestCode, int code, String msg) {
        super.onFail(requestCode, code, msg);
        // Only paged search codes above page 1 roll back. For example, a failed load-more at page
        // 3 returns the counter to 2, so the next load-more asks for page 3 again.
        if((requestCode == HOME_SEARCH_REQUEST || requestCode == FOOD_SEARCH_REQUEST) && mPage > 1){
            mPage --;
        }
        // This runs for every failed request code, hot search included.
        view.loadFinished();
        view.onLoadError(msg);
    }

    /**
     * The entry gets the query, the current time in milliseconds and the user id. It is then
     * written in the background, and history is reloaded once the write completes.
     */
    @Override
    public void insertSearchHistory(String query, String userId) {
        this.mUserId = userId;
        StoreSearchHistoryInfo history = new StoreSearchHistoryInfo();
        history.setName(query);
        history.setTime(System.currentTimeMillis());
        history.setUser(userId);

        insertToDb(history);
    }

    private void insertToDb(StoreSearchHistoryInfo history) {
        Flowable.just(history)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<StoreSearchHistoryInfo, Flowable<Integer>>) searchHistoryInfo -> {
                    StoreHistoryDataManager.insertStore(searchHistoryInfo);
                    return Flowable.just(1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The user id is read when the write completes, so a call that changed
                        // mUserId in the meantime decides which history is reloaded.
                        getSearchHistory(mUserId);
                    }
                });
    }

    @Override
    public void getSearchHistory(String userId) {
        this.mUserId = userId;
        Flowable.just(mUserId)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<List<StoreSearchHistoryInfo>>>) s -> {
                    List<StoreSearchHistoryInfo> searchHistoryInfoList = StoreHistoryDataManager.getHistorySearchStore(s);
                    if(null != searchHistoryInfoList){
                        return Flowable.just(searchHistoryInfoList);
                    }
                    return Flowable.just(new ArrayList<>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeSearchHistoryInfolist -> {
                    List<StoreSearchHistoryInfo> newList = storeSearchHistoryInfolist;
                    // long histories are cut down to the first 14 entries
                    if(newList.size() >= 15){
                        newList = newList.subList(0,14);
                    }
                    // Refilling in place keeps getStoreSearchHistoryList and the new adapter
                    // pointing at the same list.
                    mHistoryList.clear();
                    mHistoryList.addAll(newList);
                    mHistoryAdapter = new StoreSearchHistoryAdapter(context, mHistoryList);
                    view.setHistoryAdapter(mHistoryAdapter);
                });
    }

    /**
     * The returned deletion count is ignored. The history for the same user is reloaded
     * afterwards, and it shows whatever is left in storage.
     */
    @Override
    public void clearSearchHistory(String userId) {
        Flowable.just(userId)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<Integer>>) s -> {
                    int ret = StoreHistoryDataManager.deleteSearchFromDb(s);
                    return Flowable.just(ret);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getSearchHistory(userId);
                    }
                });
    }

    /**
     * On the io thread, the reply is parsed as ListResponseModel, its records are serialized again
     * and parsed as a StoreListInfo list. A null parse result becomes an empty list.
     */
    private void resolveStoreData(String jsonData) {
        Flowable.just(jsonData)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<ListResponseModel>>) s ->
                        Flowable.just(ApiCache.gson.fromJson(s, ListResponseModel.class)))
                .flatMap((Function<ListResponseModel, Flowable<String>>) model ->
                        Flowable.just(ApiCache.gson.toJson(model.getRecords())))
                .flatMap((Function<String, Flowable<List<StoreListInfo>>>) s -> {
                    List<StoreListInfo> storeList = ApiCache.gson.fromJson(s,
                            new TypeToken<List<StoreListInfo>>(){}.getType());
                    if(null != storeList){
                        return Flowable.just(storeList);
                    }
                    return Flowable.just(new ArrayList<>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeListInfoList -> {
                    view.loadFinished();
                    // At page 1, the shown results are replaced and the view is told whether they
                    // are empty. At a later page, for example page 2 holding 15 stores, the stores
                    // are appended; an empty page shows a toast and leaves the list unchanged.
                    if(mPage == 1){
                        mStoreListList.clear();
                        mStoreListList.addAll(storeListInfoList);
                        if(mStoreListList.size() > 0){
                            view.onEmptyData(false);
                        } else {
                            view.onEmptyData(true);
                        }
                    } else {
                        if(storeListInfoList.size() > 0){
                            mStoreListList.addAll(storeListInfoList);
                        } else {
                            Toasty.warning(context, context.getString(R.string.data_empty_more)).show();
                        }
                    }
                    // The adapter is refreshed in both branches, after the shared list has been
                    // changed on the main thread.
                    mStoreAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Each hot term becomes an entry with only its name set. The view receives a new adapter over
     * these entries, and mHistoryList and the database stay untouched.
     */
    private void resolveHotSearch(List<String> hotNameList) {
        Flowable.just(hotNameList)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<List<String>, Flowable<List<StoreSearchHistoryInfo>>>) nameList -> {
                    List<StoreSearchHistoryInfo> infoList = new ArrayList<>();
                    if(nameList.size() > 0){
                        for(String name : nameList){
                            StoreSearchHistoryInfo info = new StoreSearchHistoryInfo();
                            info.setName(name);
                            infoList.add(info);
                        }
                    }
                    return Flowable.just(infoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchHistoryInfos -> {
                    StoreSearchHistoryAdapter hotAdapter = new StoreSearchHistoryAdapter(context, searchHistoryInfos);
                    view.setHotAdapter(hotAdapter);
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that NoFastClickUtils rejects does nothing. Otherwise the item at that position is
        // cast to StoreListInfo, and its id is sent to SellerInfoActivity under the "store" extra.
        if(NoFastClickUtils.isNoFastClick()){
            StoreListInfo storeListInfo = (StoreListInfo) parent.getAdapter().getItem(position);
            Intent intent = new Intent(context, SellerInfoActivity.class);
            intent.putExtra("store", storeListInfo.getId());
            context.startActivity(intent);
        }
    }
}

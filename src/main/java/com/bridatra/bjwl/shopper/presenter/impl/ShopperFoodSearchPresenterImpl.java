/*
 * Drives a search screen for shop items: hot keywords come from the network and per-user,
 * per-store search history comes from a local database. The keyword request goes through
 * ApiDataFactory with this presenter as callback, and onSuccess turns the returned strings into a
 * new hot adapter for the view. History reads, inserts and deletes run on an io thread and report
 * back on the main thread. mHistoryList is shared by the history adapter and
 * getStoreSearchHistoryList, and a delete triggers a history reload.
 */
package com.bridatra.bjwl.shopper.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.manager.ShopperHistoryDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;
import com.bridatra.bjwl.shopper.presenter.ShopperFoodSearchPresenter;
import com.bridatra.bjwl.shopper.view.IShopperFoodSearchView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopperFoodSearchPresenterImpl extends BasePresenter<IShopperFoodSearchView> implements ShopperFoodSearchPresenter{

    /**
     * Tags the hot-keyword request so onSuccess can send its result to resolveKeyWork.
     */
    private static final int SEARCH_LIST_CODE = 101;
    private StoreSearchHistoryAdapter mHistoryAdapter;
    /**
     * Refilled in place on each history load, so anyone holding the list returned by
     * getStoreSearchHistoryList sees the latest entries.
     */
    private List<StoreSearchHistoryInfo> mHistoryList = new ArrayList<>();

    public ShopperFoodSearchPresenterImpl(Context context, IShopperFoodSearchView view) {
        super(context, view);
        // The view gets a history adapter at once, empty until getHistoryShopperFood fills the
        // shared list.
        mHistoryAdapter = new StoreSearchHistoryAdapter(context, mHistoryList);
        view.setHistoryAdapter(mHistoryAdapter);
    }

    @Override
    public void getShopperFoodKeyWord(int top) {
        // The result arrives later through this presenter's onSuccess or onFail.
        ApiDataFactory.getShopperFoodKeyWord(SEARCH_LIST_CODE, top, this);
    }

    @Override
    public void insertShopperFood(String keyword, String userId, String store) {
        StoreSearchHistoryInfo storeSearchHistoryInfo = new StoreSearchHistoryInfo();
        storeSearchHistoryInfo.setName(keyword);
        // Each entry is stamped with the current time in milliseconds and tied to the user, while
        // the store goes to the data manager as a separate argument.
        storeSearchHistoryInfo.setTime(System.currentTimeMillis());
        storeSearchHistoryInfo.setUser(userId);
        insertToDb(storeSearchHistoryInfo, store);
    }

    /**
     * The insert runs on an io thread and the main-thread subscriber does nothing with the emitted
     * 1, so the shown history is not reloaded after an insert.
     */
    private void insertToDb(StoreSearchHistoryInfo infos, String store) {
        Flowable.just(store)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String store) throws Exception {
                        ShopperHistoryDataManager.insertShopperFood(infos, store);
                        return Flowable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                });
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // A null payload is ignored, and request codes other than SEARCH_LIST_CODE pass through
        // the switch with no effect.
        if (data != null){
            switch (requestCode) {
                case SEARCH_LIST_CODE:
                    // The payload is cast, unchecked, to a list of keyword strings.
                    resolveKeyWork((List<String>) data);
                    break;
            }
        }
    }

    @Override
    public void onFail(int requestCode, int errorCo, String erroMsg) {
        super.onFail(requestCode, errorCo, erroMsg);
    }

    /**
     * Wraps each keyword in an entry with only its name set, then gives the view a new hot
     * adapter; a null or empty list still produces one, just empty.
     */
    private void resolveKeyWork(List<String> keyWordList) {
        List<StoreSearchHistoryInfo> storeSearchHistoryInfoList = new ArrayList<>();
        if (keyWordList != null && keyWordList.size() > 0) {
            for (String searchInfo : keyWordList) {
                StoreSearchHistoryInfo info = new StoreSearchHistoryInfo();
                info.setName(searchInfo);
                storeSearchHistoryInfoList.add(info);
            }
        }
        StoreSearchHistoryAdapter hotAdapter = new StoreSearchHistoryAdapter(context, storeSearchHistoryInfoList);
        view.setHotAdapter(hotAdapter);
    }

    @Override
    public void getHistoryShopperFood(String userId, String store) {
        Flowable.just(store)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<StoreSearchHistoryInfo>>>() {
                    @Override
                    public Flowable<List<StoreSearchHistoryInfo>> apply(String s) throws Exception {
                        List<StoreSearchHistoryInfo> storedHistoryList = ShopperHistoryDataManager.getHistoryShopperFood(userId, s);
                        // A null result from the data manager becomes an empty list, so the
                        // subscriber can call size() on it.
                        if (storedHistoryList != null) {
                            return Flowable.just(storedHistoryList);
                        }
                        return Flowable.just(new ArrayList<>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StoreSearchHistoryInfo>>() {
                    @Override
                    public void accept(List<StoreSearchHistoryInfo> infoList) throws Exception {
                        List<StoreSearchHistoryInfo> historyInfos = infoList;
                        // Lists of 15 or more are cut to their first 14 entries: 20 stored entries
                        // show 14, and 14 stored entries also show 14.
                        if (infoList.size() >= 15)
                            historyInfos = infoList.subList(0, 14);
                        // The shared list is cleared and refilled rather than replaced, so the
                        // reference handed out by getStoreSearchHistoryList stays current.
                        mHistoryList.clear();
                        mHistoryList.addAll(historyInfos);
                        mHistoryAdapter = new StoreSearchHistoryAdapter(context, mHistoryList);
                        view.setHistoryAdapter(mHistoryAdapter);
                    }
                });
    }

    @Override
    public void deleteSearchFromDb(String userId, String store) {
        // The user id is the stream value and the store is captured from the parameter; the
        // deleted count is not used.
        Flowable.just(userId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String s) throws Exception {
                        int count = ShopperHistoryDataManager.deleteSearchFromDb(s, store);
                        return Flowable.just(count);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Reloads history after the delete so mHistoryList and the view match what
                        // remains stored.
                        getHistoryShopperFood(userId, store);
                    }
                });
    }

    @Override
    public List<StoreSearchHistoryInfo> getStoreSearchHistoryList() {
        return mHistoryList;
    }

}

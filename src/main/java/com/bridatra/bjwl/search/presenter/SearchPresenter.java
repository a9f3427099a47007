package com.bridatra.bjwl.search.presenter;

import android.widget.AdapterView;

import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;

import java.util.List;

/**
 * Extends OnItemClickListener so the presenter itself can be installed as the store list's item
 * click handler.
 */
public interface SearchPresenter extends AdapterView.OnItemClickListener {

    void insertSearchHistory(String query, String userId);

    void getSearchHistory(String userId);

    void clearSearchHistory(String userId);

    void foodSearch(String keyWord, String userId);

    void homeSearch(String query, String userId, double longitude, double latitude);

    void onRefreshHomeSearch(String query, String userId, double longitude, double latitude);

    void onLoadMoreHomeSearch(String query, String userId, double longitude, double latitude);

    void onRefreshFoodSearch(String query, String userId);

    void onLoadMoreFoodSearch(String query, String userId);

    void storeHotSearch(String query, String userId);

    /**
     * Returns the live list shown by the history adapter, not a snapshot.
     */
    List<StoreSearchHistoryInfo> getStoreSearchHistoryList();
}

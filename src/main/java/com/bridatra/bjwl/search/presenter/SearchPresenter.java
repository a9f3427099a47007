/*
 * Declares the search screen's presenter operations. These cover recording, loading and clearing a
 * user's search history, and running home and food searches with refresh and load-more paging.
 * They also cover fetching hot search terms and, through the inherited item-click callback,
 * opening a tapped result.
 */
package com.bridatra.bjwl.search.presenter;

import android.widget.AdapterView;

import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;

import java.util.List;

public interface SearchPresenter extends AdapterView.OnItemClickListener {

    void insertSearchHistory(String query, String userId);

    void getSearchHistory(String userId);

    void clearSearchHistory(String userId);

    void foodSearch(String school, String keyword);

    void homeSearch(String school, String keyword, double latitude, double longitude);

    void onRefreshHomeSearch(String school, String keyword, double latitude, double longitude);

    void onLoadMoreHomeSearch(String school, String keyword, double latitude, double longitude);

    void onRefreshFoodSearch(String school, String keyword);

    void onLoadMoreFoodSearch(String school, String keyword);

    void storeHotSearch(String school, String searchType);

    List<StoreSearchHistoryInfo> getStoreSearchHistoryList();
}

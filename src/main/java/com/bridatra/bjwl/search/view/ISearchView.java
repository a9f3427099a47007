/*
 * Callback contract for a store search screen: the implementer receives history, hot and
 * store-list adapters, and is told about empty results, finished loads and errors.
 */
package com.bridatra.bjwl.search.view;

import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;

public interface ISearchView {

    void onEmptyData(boolean isEmpty);

    void loadFinished();

    void setHistoryAdapter(StoreSearchHistoryAdapter adapter);

    void setHotAdapter(StoreSearchHistoryAdapter adapter);

    void setStoreListAdapter(HomeStoreAdapter adapter);

    void onLoadError(String message);

}

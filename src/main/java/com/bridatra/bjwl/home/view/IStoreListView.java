/*
 * Contract for a store list screen, which receives its adapter plus the empty-state, no-more-data
 * and load-finished signals.
 */
package com.bridatra.bjwl.home.view;

import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;

public interface IStoreListView {
    void noMoreData();
    void onEmptyData(boolean isEmpty);
    void loadFinished();
    void setStoreListAdapter(HomeStoreAdapter adapter);
}

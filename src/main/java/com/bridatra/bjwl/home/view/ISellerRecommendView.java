/*
 * View contract for a store list with load-finished and session-expiry callbacks.
 */
package com.bridatra.bjwl.home.view;

import com.bridatra.bjwl.home.adapter.StoreListAdapter;

public interface ISellerRecommendView {
    void loadFinished();

    void setAdapter(StoreListAdapter adapter);


    void onLoginTimeOut();
}

/*
 * Callbacks the store screen implements to receive its adapter and be told when loading ends.
 */
package com.bridatra.bjwl.store.view;

import com.bridatra.bjwl.home.adapter.StoreListAdapter;

public interface IStoreView {
    /**
     * 设置适配器
     */
    void setAdapter(StoreListAdapter adapter);

    /**
     * 加载完成
     */
    void loadFinished();
}

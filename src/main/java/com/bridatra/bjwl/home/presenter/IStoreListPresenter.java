/*
 * Declares a store list's three operations: initial load, refresh, and loading more.
 */
package com.bridatra.bjwl.home.presenter;

public interface IStoreListPresenter {
    //初始化商家列表
    void getStoreListList();
    //刷新
    void refreshStoreList();
    //加载更多
    void loadMoreStoreListList();
}

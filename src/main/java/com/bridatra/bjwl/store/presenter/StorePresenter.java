package com.bridatra.bjwl.store.presenter;

import android.widget.AdapterView;

/**
 * <p>
 * 店铺页面 Presenter
 */
public interface StorePresenter extends AdapterView.OnItemClickListener {

    /**
     * 根据标签ID获取店铺
     */
    void getStoreByLab(String id, String sortType);

    /**
     * 顶部下拉刷新
     */
    void refresh(String id, String sortType);

    /**
     * 底部上拉加载更多
     */
    void loadMore(String id, String sortType);
}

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
    void getStoreByLab(String schoolId, String labelId);

    /**
     * 顶部下拉刷新
     */
    void refresh(String schoolId, String labelId);

    /**
     * 底部上拉加载更多
     */
    void loadMore(String schoolId, String labelId);
}

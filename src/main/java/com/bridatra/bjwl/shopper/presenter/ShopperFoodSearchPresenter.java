package com.bridatra.bjwl.shopper.presenter;

import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;

import java.util.List;

/**
 * Hot keywords are fetched as the top N; history entries are inserted, read and deleted by user
 * ID plus store.
 */
public interface ShopperFoodSearchPresenter {
    //获取搜索记录
    List<StoreSearchHistoryInfo> getStoreSearchHistoryList();

    //获取店铺搜索关键字
    void getShopperFoodKeyWord(int top);

    //获取缓存
    void getHistoryShopperFood(String userId, String store);

    //插入搜索记录
    void insertShopperFood(String keyword, String userId, String store);

    //删除店铺搜索的关键字
    void deleteSearchFromDb(String userId, String store);

}

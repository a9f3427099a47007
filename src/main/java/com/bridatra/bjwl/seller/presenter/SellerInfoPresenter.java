/*
 * Contract for a presenter that loads a store's data, exposes the category adapter, adds and
 * removes shopping-car rows, reloads them and syncs the displayed food counts. It also takes
 * category-column clicks as an AdapterView listener.
 */
package com.bridatra.bjwl.seller.presenter;

import android.widget.AdapterView;

import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.bean.FoodListInfo;

public interface SellerInfoPresenter extends AdapterView.OnItemClickListener {
    void getSellerInfoData(String storeId);

    FoodsCategoryListAdapter getFoodsCategoryListAdapter();

    void insertFoodsToDb(FoodListInfo foods);

    void deleteFoodsFromDb(String id);

    void refreshFoodsList();

    void refreshFoodsItem(FoodListInfo item);

    void getShopCarFoodsFromDb();
}

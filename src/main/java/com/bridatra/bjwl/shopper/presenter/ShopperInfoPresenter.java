/*
 * Loads one goods item's details by ID and adds, removes or reads cart items per store in a local
 * database.
 */
package com.bridatra.bjwl.shopper.presenter;

import com.bridatra.bjwl.seller.bean.FoodListInfo;

public interface ShopperInfoPresenter {
    void getShopGoodsDetails(String goodsId);
    void insertFoodsToDb(FoodListInfo foodListInfo);
    void deleteFoodsFromDb(String foodId, String standId);
    void getShopCarFoodsFromDb(String storeId);
}

package com.bridatra.bjwl.shopper.presenter;

import com.bridatra.bjwl.seller.bean.FoodListInfo;

public interface ShopperInfoPresenter {
    void getShopGoodsDetails(String shopId);
    void insertFoodsToDb(FoodListInfo foodListInfo);
    void deleteFoodsFromDb(String storeId, String foodId);
    /**
     * Unlike ShopperFoodPresenter, this cart query takes a store ID argument.
     */
    void getShopCarFoodsFromDb(String storeId);
}

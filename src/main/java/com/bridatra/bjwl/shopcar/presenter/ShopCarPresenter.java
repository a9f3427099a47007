/*
 * Cart operations: add one, reload, count per food, remove one, clear all, and request a food's
 * daily sale limit.
 */
package com.bridatra.bjwl.shopcar.presenter;

import com.bridatra.bjwl.seller.bean.FoodListInfo;

public interface ShopCarPresenter {
    void insertFoodsToDb(FoodListInfo foodListInfo);

    void getShopCarFoodsFromDb();

    int getFoodCount(String foodsId);

    void deleteFoodsFromDb(String foodsId,String standardId);

    void clearShopCar();

    void getFoodLimitCount(String foodId);
}

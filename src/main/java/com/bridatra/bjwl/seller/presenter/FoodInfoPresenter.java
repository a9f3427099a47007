/*
 * Declares the cart operations behind a dish detail screen: reading, adding and removing dishes by
 * id and specification, checking for required dishes, and requesting a dish's limit and delivery
 * times.
 */
package com.bridatra.bjwl.seller.presenter;

import com.bridatra.bjwl.seller.bean.FoodListInfo;

public interface FoodInfoPresenter {
    void getShopCarFoodsFromDb(String store);

    void insertFoodsToDb(FoodListInfo foodListInfo);

    void deleteFoodsFromDb(String foodId, String property);

    void filterFoodsFromDb(String store);

    /**
     * 获取菜品限制数量
     */
    void getFoodLimitCount(String foodId);

    /**
     * 获取菜品配送时间
     */
    void getFoodAppointTime(String storeId, String orderType, String deliveryType);
}

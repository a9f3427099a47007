/*
 * Declares the operations of the dish-ordering screen: loading store data (optionally to order
 * again), reading and changing the cart by dish id and specification, refreshing the dish list or
 * one item, and requesting appointment times and dish limits.
 */
package com.bridatra.bjwl.seller.presenter;

import android.widget.AdapterView;

import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.bean.FoodListInfo;

import java.util.List;

/**
 * Because this extends AdapterView.OnItemClickListener, every implementation must also handle list
 * item clicks and can be registered directly as a list's click listener.
 */
public interface OrderDishesPresenter extends AdapterView.OnItemClickListener {
    void getSellerInfoData(String storeId, boolean isOrderAgain);

    List<FoodListInfo> getDownLineFoodList();

    void setOrderFoodMaps(List<OrderFoodListInfo> orderFoodMaps);

    void getShopCarFoodsFromDb();

    void clearShopCar();

    void refreshFoodsList();

    void refreshFoodsItem(FoodListInfo broadcastFood);

    FoodsCategoryListAdapter getFoodsCategoryListAdapter();

    void insertFoodsToDb(FoodListInfo foodListInfo);

    void deleteFoodsFromDb(String foodId, String property);

    void filterFoodsFromDb(String storeId);

    void getFoodAppointTime(String storeId, String orderType, String deliveryType);

    void getFoodLimitCount(String foodId);
}

/*
 * View contract for the food-ordering screen. Through these callbacks the view receives the
 * category and food lists, the adapters for both lists, the total prices and item count, the store
 * details, the arrival-time options and per-food quantity limits. It also receives the position to
 * scroll to and signals for loading finished, a repeated order, login timeout and whether required
 * foods are present.
 */
package com.bridatra.bjwl.seller.view;

import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.adapter.OrderDishesAdapter;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

/**
 * 订餐视图接口
 */
public interface IOrderDishesView {
    void setFoodsData(List<FoodClassifyInfo> foodClassifyInfoList);

    void setFoodsCategoryAdapter(FoodsCategoryListAdapter adapter);

    void setFoodsListAdapter(OrderDishesAdapter adapter);

    void setRecycleSmooth(int position);

    void setFoodsListData(List<FoodListInfo> foodListInfoList);

    /**
     * Three separate integer amounts are delivered together in one call, so the view updates the
     * total, selling price and packing fee at the same time.
     */
    void setTotalPrice(int totalPrice, int sellPrice, int packFee);

    void onLoadFinished();

    void setSellerStore(StoreInfo storeInfo);

    void setArriveTimeList(List<ArriveTimeInfo> arriveTimeList);

    void setTotalCount(int count);

    void isContainRequiredFood(boolean isSatisfy);

    void onOrderAgainResult();

    void onLoginTimeOut();

    void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity);
}

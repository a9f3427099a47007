/*
 * Receives on the main thread what StandardsPresenterImpl loads: the food entry for one standard,
 * the list of standard entries, and the limit count.
 */
package com.bridatra.bjwl.standards.view;

import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;

import java.util.List;

public interface IStandardsView {
    void setFoodListInfo(FoodListInfo foodListInfo);

    void setStandardFoodList(List<FoodListInfo> standardFoodList);

    void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity);
}

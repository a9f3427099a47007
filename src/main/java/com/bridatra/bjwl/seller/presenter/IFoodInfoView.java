/*
 * Callbacks through which a presenter pushes results to the screen: cart price totals and counts,
 * the current dish's count, whether a required dish is present, a dish's limit quantity and
 * arrival times.
 */
package com.bridatra.bjwl.seller.presenter;

import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;

import java.util.List;

public interface IFoodInfoView {
    void setTotalPrice(int totalPrice, int sellPrice, int packFee);

    void setTotalCount(int count);

    void setCurrentFoodCount(int count);

    void isContainRequiredFood(boolean isContain);

    void setFoodLimitCount(LimitFoodQuantity foodQuantity);

    void setArriveTimeList(List<ArriveTimeInfo> res);
}

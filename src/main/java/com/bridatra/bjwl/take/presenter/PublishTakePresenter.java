package com.bridatra.bjwl.take.presenter;

import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;

/**
 * Loads canteens for an area id and publishes a take-food order.
 */
public interface PublishTakePresenter {
    void getCanteenList(String areaId);

    void publishTakeFood(PublishTakeFoodParams params);
}

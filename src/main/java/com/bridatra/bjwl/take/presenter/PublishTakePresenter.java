package com.bridatra.bjwl.take.presenter;

import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;

/**
 * Loads canteens for a school and publishes a take-food order.
 */
public interface PublishTakePresenter {
    void getCanteenList(String school);

    void publishTakeFood(PublishTakeFoodParams params);
}

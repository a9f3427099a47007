/*
 * Declares the requests for a food's standard entries and its limit count.
 */
package com.bridatra.bjwl.standards.presenter;

public interface StandardsPresenter {
    void getFoodByIdAndStandardId(String foodId, String standardId);

    void getStandardFoodListById(String foodId);

    void getFoodLimitCount(String foodId);
}

/*
 * Declares the calls a food-court screen makes to request paged recommended stores, school config,
 * banner, canteens, labels and module background for a school.
 */
package com.bridatra.bjwl.food.presenter;

/**
 * 饭堂
 */
public interface FoodPresenter {
    void getSchoolRecommendStore(String schoolId, String sort, String canteenId, String labelId, int category);
    void loadMoreRecommendStore(String schoolId, String sort, String canteenId, String labelId, int category);
    void getSchoolConfigData(String schoolId);
    void getFoodBanner(String schoolId);
    void getCanteenList(String schoolId,int compulsory);
    void getLabelList(String schoolId);
    void getModuleBackground(String schoolId);
}

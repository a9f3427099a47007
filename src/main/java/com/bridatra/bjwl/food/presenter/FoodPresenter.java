package com.bridatra.bjwl.food.presenter;

/**
 * 饭堂
 */
public interface FoodPresenter {
    /**
     * Starts a new query from the first page; the five values are passed through to the request
     * unchanged.
     */
    void getSchoolRecommendStore(String param1, String param2, String param3, String param4, int param5);
    /**
     * Takes the same values and fetches the page after the last one requested.
     */
    void loadMoreRecommendStore(String param1, String param2, String param3, String param4, int param5);
    void getSchoolConfigData(String schoolId);
    void getFoodBanner(String schoolId);
    void getCanteenList(String schoolId,int compulsory);
    void getLabelList(String schoolId);
    void getModuleBackground(String schoolId);
}

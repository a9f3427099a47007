/*
 * Callbacks through which the food-court presenter hands the screen its store adapter, parsed
 * banner, canteen, label, background and school-config data, and its loading, empty and
 * end-of-list states.
 */
package com.bridatra.bjwl.food.view;

import com.bridatra.bjwl.food.bean.FoodBannerInfo;
import com.bridatra.bjwl.food.bean.FoodImageInfo;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;

import java.util.List;

/**
 * 饭堂
 */
public interface IFoodView {
    void setHomeStoreAdapter(HomeStoreAdapter adapter);

    void loadMoreFinished();

    void setFoodBannerInfo(FoodBannerInfo foodBannerInfo);

    void setCanteenList(List<CanteensInfo> canteensInfoList);

    void setLabelList(List<LabelInfo> labelInfoList);

    void setFoodImageInfo(FoodImageInfo foodImageInfo);

    /**
     * Receives null when the config request fails, returns no body or cannot be parsed.
     */
    void setSchoolConfig(SchoolErrandsConfig config);



    void onEmptyData(boolean isEmpty);

    void noMoreData(boolean isNoMoreData);
}

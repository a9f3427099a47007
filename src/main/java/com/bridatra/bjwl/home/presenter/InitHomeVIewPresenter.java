package com.bridatra.bjwl.home.presenter;

import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.home.adapter.RecommendStoreAdapter;
import com.bridatra.bjwl.home.bean.HalfPriceBean;
import com.bridatra.bjwl.home.bean.HomeModuleInfo;
import com.bridatra.bjwl.home.bean.HomeSeckillInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.main.bean.HaggleInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

/**
 * Sets up each home-screen section from data that has already been fetched. Most methods take the
 * current SchoolInfo alongside the section data. initHomeModuleItemClick also takes a
 * LastHomePresenter plus the school's hasDirect flag, so this interface depends on the LastHomePresenter
 * contract. Signature changes there can ripple into implementations here.
 */
public interface InitHomeVIewPresenter {
    //初始化轮播
    void initBanner(MyBannerAdapter adapter);
    //初始化限时秒杀
    void initSeckillData(HomeSeckillInfo seckillInfo, SchoolInfo schoolInfo);
    //初始化轮播点击事件
    void initBannerClickListener(SchoolInfo schoolInfo,List<BannerInfo> bannerList);
    //初始化商家推荐
    void initStoreRecommendData(RecommendStoreAdapter adapter, List<StoreListInfo> recommendStoreList, SchoolInfo schoolInfo);
    //初始化砍价数据
    void initHaggleData(List<HaggleInfo> haggleInfoList, SchoolInfo schoolInfo);
    //为你推荐,猜你喜欢数据
    void initStoreGuessData(RecommendStoreAdapter adapter, List<StoreListInfo> guessStoreList, SchoolInfo schoolInfo);
    //初始化拼团数据
    void initGroupData(List<GroupFoodInfo> group_food, SchoolInfo schoolInfo);
    //初始化疯狂半价
    void initHalfData(List<HalfPriceBean> halfPriceList, SchoolInfo schoolInfo);
    //初始化首页动态模块功能
    void initHomeModuleItemClick(int position, List<HomeModuleInfo> list, SchoolInfo schoolInfo, LastHomePresenter homePresenter, SchoolErrandsConfig errandsConfig, boolean hasDirect);
    //初始化充值领现金的活动的弹出框信息
    void initRechargeAcDialog(RechargeShareInfo shareInfo, boolean hasDirect);
    //活动随机码
    void setActivityId(String activityId);
}

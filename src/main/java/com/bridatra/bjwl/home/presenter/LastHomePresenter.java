package com.bridatra.bjwl.home.presenter;

/**
 * Home-screen data requests, mostly keyed by school id. loadMoreRecommendStore is overloaded. The
 * location form carries no page number, so its paging position must be kept by the implementation.
 * getMyCouponList takes an Integer money, so null is
 * allowed by the signature.
 */
public interface LastHomePresenter {
    //获取学校列表
    void getSchoolList();
    //获取默认学校
    void getDefaultSchool(String schoolJson);
    //获取当前学校轮播图
    void getBannerBySchool(String schoolId);

    /**
     * 获取首页模块信息
     */
    void initModuleData();
    //获取配置信息
    void getSchoolConfigData(String schoolId);
    //获取礼金余额
    void getHappyCard(String schoolId);
    //获取银联支付的相关配置信息
    void getChinaPayAcInfo(String schoolId);

    //检测用户是否领取或使用过优惠券
    void getBankPromotionBySchoolId(String schoolId);
    //获取首页推荐商家数据
    void getSchoolRecommendStore(String schoolId, String sort, String canteen, String label, int category);
    //首页是否有未读消息
    void getMsgCount(String clientType);
    //获取首页推荐商家
    void getRecommendStore(String schoolId,double lat, double lng);
    //获取首页推荐商家上拉分页数据
    void loadMoreRecommendStore(String schoolId,double lat, double lng);
    //获取首页推荐商家的type标签列表
    void getLabelList(String selectedSchoolId);
    //猜你喜欢商家表
    void guessLikeStore(String schoolId);
    //获取自动出现的优惠券数据
    void getMyCouponList(String state,String schoolId, String storeId, Integer money);
    //设置优惠券已经显示
    void setCouponShowed(String couponId);
    //获取分享信息
    void getRechargeShareDialog(String schoolId);
    //获取学院外卖内容
    void getCanteenList(String schoolId, int category);
    //网络请求-外卖流程信息
    void getTakeProcessInfo(String selectedSchoolId);
    //银联分享
    void getChinaPayShareData();

    //刷新首页推荐商家数据
    void loadMoreRecommendStore(String schoolId, String sort, String canteen, String label, int category);

    /**
     * The user's actions on the home of another version (LastHomeFragment), for the Zhuge tracking
     * (ZhugeTrackActionImpl), which records nothing in this version.
     */
    default void actionSplash(String schoolId, String schoolName) {
    }

    default void actionBanner(String bannerName, String schoolId, String schoolName) {
    }

    default void actionMsg(String schoolId, String schoolName) {
    }

    default void actionLabel(String labelName, String schoolId, String schoolName) {
    }

    default void actionSearch(String schoolId, String schoolName) {
    }

    default void actionScan(String action, String schoolId, String schoolName) {
    }

    default void actionRecommend(String schoolId, String schoolName) {
    }

    default void actionGuessLike(String schoolId, String schoolName) {
    }
}

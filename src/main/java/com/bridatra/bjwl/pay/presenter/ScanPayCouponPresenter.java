package com.bridatra.bjwl.pay.presenter;

public interface ScanPayCouponPresenter {
    /**
     * The implementation forwards the arguments to getOrderCouponList in the order given.
     */
    void getMyCouponList(String userId, String currentSchool, String order, Integer page);

    void getStoreInfo(String storeNo);

    /**
     * 获取学校
     */
    void getSchoolList();
}

/*
 * Declares the scan-pay screen's loads: coupons filtered by state, school, store and amount, one
 * store's details, and the school list.
 */
package com.bridatra.bjwl.pay.presenter;

public interface ScanPayCouponPresenter {
    void getMyCouponList(String state, String school, String store, Integer money);

    void getStoreInfo(String storeNo);

    /**
     * 获取学校
     */
    void getSchoolList();
}

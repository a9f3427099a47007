package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleHomePresenter {
    void getNearBikeList(String token, double longitude, double latitude);

    void getPurchasedCouponList(String token, int pageNum, int pageSize);

    void getRideState(String token);

    /**
     * Longitude comes before latitude, as in getNearBikeList.
     */
    void openLockSuccessReport(final String token, String bikeId, final double longitude, double latitude);

    void getCloseLockState(String token, String orderNo);

    /**
     * 优惠券重新计算价格
     */
    void couponRecalculation(String token, String orderNo, String goodsId);

    void getAdvertisingInfo(String token);

    void getBikeIdByCode(String token, String code);

    void decodeBLEData(String token, String bikeId, int type, String data);

    /**
     * 立即开锁 (the bike home of another version): reports the bike opened at this position; the answer goes to
     * IBicycleHomeView.openLockCallBack.
     */
    void openLock(String token, String bikeId, int type, double longitude, double latitude);
}

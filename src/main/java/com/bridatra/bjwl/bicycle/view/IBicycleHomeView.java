package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleFeeDetail;
import com.bridatra.bjwl.bicycle.bean.BicycleInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.bean.OpenLockInfo;

import java.util.List;

/**
 * 首页接口;
 */
public interface IBicycleHomeView {
    /**
     * @param state 广告状态;
     */
    void setAdvertisingInfo(int state, String price);

    /**
     * 附近可用车;
     */
    void setNearBikeList(List<BicycleInfo> bicycleInfo);

    /**
     * @param state 扫码状态;
     */
    void setScanResult(int state, int remainDays, String manufacturer, String bleCode, String mac, String token, BicycleOrderInfo orderInfo, String couponPrice);

    /**
     * 骑行状态回调;
     *
     * @param state         骑行状态;
     * @param remainingDays 剩余天数;
     */
    void rideStateCallBack(int state, int remainingDays, OpenLockInfo openLockInfo, BicycleOrderInfo orderInfo);

    /**
     * 解析蓝牙数据;
     */
    void decodeBLEDataCallBack(int type, String openData, String closeData, String state);

    /**
     * 校验是否正常关锁;
     *
     * @param state 关锁状态;
     */
    void closeLockStateCallBack(int state, BicycleOrderInfo orderInfo);

    /**
     * 上报开锁信息给服务器;
     */
    void openLockReportCallBack(BicycleOrderInfo orderInfo);

    /**
     * 优惠券是否存在;
     *
     * @param fee       费用;
     * @param discount  优惠;
     * @param feeDetail 费用明细;
     */
    void couponRecalculationCallBack(double fee, double discount, BicycleFeeDetail feeDetail);

    /**
     * 骑行卡;
     */
    void purchasedCouponCallBack(int pages, int total, int size, List<BicycleCouponInfo> bicycleCouponInfo);

    /**
     * The ride states of the bike home of another version (BicycleHomeActivity): no ride, so scanning;
     * 开锁中; 骑行中; and the answer to its 立即开锁.
     */
    default void setEnableScanState() {
    }

    default void setLockState(String bikeId, String orderNo) {
    }

    default void setRideState(BicycleOrderInfo info) {
    }

    default void openLockCallBack(String content) {
    }

}

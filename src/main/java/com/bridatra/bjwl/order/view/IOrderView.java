/*
 * Callbacks that give a view the data for placing an order. This covers order details, coupons,
 * the big promotion result, arrive times and the current canteen appointment, and the foods and
 * delivery-way adapters. It also covers the packing fee, pickup records, group or skill store
 * info, delivery configs and bargain order details, plus the load and pre-submit outcomes.
 */
package com.bridatra.bjwl.order.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.food.bean.BigPromotionResult;
import com.bridatra.bjwl.main.adapter.OrderFoodsAdapter;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;
import com.bridatra.bjwl.order.adapter.DeliveryWayAdapter;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.take.bean.CanTakeRecordInfo;

import java.util.List;

public interface IOrderView {
    void onLoadFinished();

    void onLoadError(String msg);

    void setOrderDetailInfo(OrderListInfoV listInfoV);

    //返回优惠卷信息
    void setCouponData(List<CouponInfo> listBean);

    //设置大促优惠信息
    void setBigPromotionResult(BigPromotionResult result);


    //设置当前预约时间
    void setCurrentCanteenAppoint(ArriveTimeInfo arriveTimeInfo);

    /**
     * isTomorrow tells the view whether the time list is for the next day.
     */
    void setArriveTimeList(List<ArriveTimeInfo> arriveTimeList, boolean isTomorrow);

    void setOrderFoodsAdapter(OrderFoodsAdapter adapter);

    void setDeliveryWayAdapter(DeliveryWayAdapter adapter);

    void setArriveTime(String arriveTime);

    /**
     * Receives one total packing fee as an int, not per-item amounts.
     */
    void setPackingFee(int sumPackFee);

    /**
     * setPreSubmitFail and setClickViewEnable carry no arguments, so the view receives only the
     * signal.
     */
    void setPreSubmitFail();

    void setClickViewEnable();

    void setCanTakeRecord(List<CanTakeRecordInfo> canTakeRecordInfoList);

    void setGroupOrSkillStoreInfo(StoreInfo storeInfo);

    void onDeliveryConfigList(List<DeliveryConfigInfo> configInfoList);

    //设置砍价订单详情
    void setBargainOrderDetailInfo(OrderListInfoV listInfoV);
}

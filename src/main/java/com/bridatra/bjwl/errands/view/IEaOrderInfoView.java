/*
 * View callbacks for an errand order detail screen: order data, deletion and cancellation results,
 * load errors and coupon activity info.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

public interface IEaOrderInfoView {
    /**
     * 设置跑腿订单详情
     */
    void setErrandsOrderInfo(OrderListInfoV orderListInfo);

    void onDeleteResult();

    void onLoadError(String message);

    /**
     * 设置活动信息
     */
    void setCouponActivityInfo(CouponActivityInfo couponActivityInfo);

    /**
     * 取消跑腿订单结果
     */
    void onCancelErrandsResult(boolean isSuccess, String message);
}

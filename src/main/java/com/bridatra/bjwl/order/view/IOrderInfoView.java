package com.bridatra.bjwl.order.view;

import com.baidu.mapapi.model.LatLng;
import com.bridatra.bjwl.order.adapter.OrderDetailFoodsAdapter;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.OrderDetailInfo;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

/**
 * Callbacks for the order detail screen: order data, route planning, and the results of cancel,
 * delete and reorder.
 */
public interface IOrderInfoView {

    void setOrderDetailInfo(OrderListInfoV listInfoV);

    //设置优惠活动信息

    void setCouponActivityInfo(CouponActivityInfo couponActivityInfo);

    /**
     * start and end are the two map points the route is planned between.
     */
    void actionRoutePlan(LatLng start, LatLng end);

    //取消订单的结果
    void onCancelSuccess(boolean isSuccess);


    void onLoadError(String message);

    //再来一单返回的订单信息
    void onOrderAgainResult(OrderListInfoV orderInfoV,List<OrderFoodListInfo> skuList);

    //再来一单返回的订单信息
    void onOrderAgainResult(OrderListInfoV orderInfoV);

    void onDeleteResult();

    void setOrderDetailFoodsAdapter(OrderDetailFoodsAdapter adapter);

    void setDeliverySpeed(double speed);


    /**
     * The order details of another version (OrderInfoActivity): the order in its former form, a login that
     * timed out, the answer to its 取消订单 (OrderInfoPresenter.fastRefundOrder) and to its 再来一单 (the
     * store whose shop car was emptied).
     */
    default void setOrderDetailInfo(OrderDetailInfo orderDetailInfo) {
    }

    default void onLoginTimeOut() {
    }

    default void onRefundResult(boolean state, String cause) {
    }

    default void onInsertDbResult(String storeInfo) {
    }
}

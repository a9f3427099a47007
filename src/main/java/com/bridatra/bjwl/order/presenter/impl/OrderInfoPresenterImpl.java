/*
 * Drives an order detail screen. It loads the order and its goods, sends delete, cancel,
 * unpaid-order cancel and fast refund requests, and fetches delivery speed, coupon activity data
 * and delivery tracks. It also prepares an order-again action, either by parsing the order's goods
 * or by clearing the local cart for the order's store. Most requests pass this presenter as the
 * callback and are told apart in onSuccess by request code; their replies are written back to
 * JSON, parsed into beans on the io scheduler and applied to the view on the main thread.
 * Multi-leg tracking uses anonymous callbacks with code -1 and chains two requests, sending the
 * second only after the first yields a start point.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.OrderDetailFoodsAdapter;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.bean.DeliveryBean;
import com.bridatra.bjwl.order.bean.DeliveryTrackInfo;
import com.bridatra.bjwl.order.bean.OrderDetailInfo;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.RefundParams;
import com.bridatra.bjwl.order.presenter.OrderInfoPresenter;
import com.bridatra.bjwl.order.view.IOrderInfoView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoPresenterImpl extends BasePresenter<IOrderInfoView> implements OrderInfoPresenter {

    /**
     * Request codes identify each reply in onSuccess; the two cancel codes decide which boolean is
     * passed to onCancelSuccess.
     */
    private static final int ORDER_DETAIL_REQUEST = 0x65;               // 订单详情请求
    private static final int COUPON_ACTIVITY_CODE = 0x66;               // 优惠活动
    private static final int CANCEL_REQUEST = 0x67;
    private static final int DELETE_ORDER  = 0x68;                      // 删除订单
    private static final int DELIVERY_HISTORY_TRACK_CODE = 0x69;        // 定位追踪
    private static final int LIMIT_COUNT_REQUEST = 0x6A;
    private static final int GET_DELIVERY_SPEED = 0x6B;                 // 配送速度
    private static final int ORDER_PUT_CANCEL_REQUEST = 0x6C;           // 取消订单的请求
    private static final int FAST_REFUND_REQUEST = 0x6D;                // 快速退款 (OrderInfoActivity)

    /**
     * Backs the goods adapter and is refilled in place by resolveOrderDetail, so the adapter keeps
     * seeing the same list.
     */
    private List<OrderFoodListInfo> mFoodsDetailList = new ArrayList<>();
    private OrderDetailFoodsAdapter mDetailFoodsAdapter;


    public OrderInfoPresenterImpl(Context context, IOrderInfoView view) {
        super(context, view);

        mDetailFoodsAdapter = new OrderDetailFoodsAdapter(context, mFoodsDetailList);
        view.setOrderDetailFoodsAdapter(mDetailFoodsAdapter);
    }

    @Override
    public void getOrderInfo(String orderNumber) {
        ApiDataFactory.getOrderDetail(ORDER_DETAIL_REQUEST, orderNumber, this);
    }

    @Override
    public void deleteOrder(String orderNumber) {
        ApiDataFactory.deleteOrder(DELETE_ORDER, orderNumber, this);
    }

    /**
     * 获取开始和最后的经纬度
     * @param deliveryID
     * @param startTime
     * @param endTime
     */
    @Override
    public void getDeliveryTracking(String deliveryID, String startTime, String endTime) {
        // The track reply comes back through onSuccess under DELIVERY_HISTORY_TRACK_CODE, and
        // resolveTrackData turns it into a start point and an end point.
        ApiDataFactory.getDeliveryTracking(DELIVERY_HISTORY_TRACK_CODE, deliveryID,
                startTime, endTime, this);

    }

    /**
     * 获取多段订单的路线信息
     * @param fromDelivery
     * @param toDelivery
     */
    @Override
    public void getMultiDeliveryTracking(DeliveryBean fromDelivery, DeliveryBean toDelivery) {
        // Request code -1 and an anonymous callback keep this reply out of this presenter's
        // onSuccess and onFail, so a failure here shows no load error. The first leg supplies only
        // the start point, taken from its first track entry; the end point comes from the second
        // leg.
        ApiDataFactory.getDeliveryTracking(-1, fromDelivery.getDelivery(),
                fromDelivery.getDeliveryConfirmTime(),
                fromDelivery.getDeliveryCompleteTime(), new IPresenter() {
                    @Override
                    public void onSuccess(int requestCode, Object object) {
                        try{
                            String gsonString = ApiCache.gson.toJson(object);
                            List<DeliveryTrackInfo> trackList = ApiCache.gson.fromJson(gsonString,
                                    new TypeToken<List<DeliveryTrackInfo>>(){}.getType());
                            // A null or empty track stops the chain here, so the second request is
                            // never sent and no route is planned.
                            if(!Kits.Empty.check(trackList) && trackList.size() > 0){
                                String postionEnd = trackList.get(trackList.size() - 1).getLocation();
                                String positionStart = trackList.get(0).getLocation();
                                // The first field of a location is used as longitude and the
                                // second as latitude, and LatLng takes latitude first:
                                // "116.40,39.90" splits into ["116.40","39.90"] and becomes
                                // LatLng(39.90, 116.40).
                                String[] startPos = positionStart.split(",");
                                LatLng latLngStart = new LatLng(Double.parseDouble(startPos[1]),
                                        Double.parseDouble(startPos[0]));

                                getSecondDeliveryTracking(toDelivery, latLngStart);

                            }
                        }catch (Exception e){
                            // A malformed location, such as one with no comma
                            // (ArrayIndexOutOfBoundsException) or a non-numeric part
                            // (NumberFormatException), is logged and ends the chain without a
                            // route.
                            LogUtil.e("getMultiDeliveryTracking", e.toString());
                        }
                    }
                    @Override
                    public void onFail(int requestCode, int code, String message) {
                    }
                    @Override
                    public void onSuccess(int requestCode, String message) {
                    }
                });
    }

    private void getSecondDeliveryTracking(DeliveryBean deliveryBean, LatLng latLngStart){
        // Runs only after the first leg has produced its start point. It takes the last entry of
        // this leg's track as the end point and hands both points to the view for route planning.
        ApiDataFactory.getDeliveryTracking(-1, deliveryBean.getDelivery(),
                deliveryBean.getDeliveryConfirmTime(),
                deliveryBean.getDeliveryCompleteTime(), new IPresenter() {
                    @Override
                    public void onSuccess(int requestCode, Object object) {
                        try{
                            String gsonString = ApiCache.gson.toJson(object);
                            List<DeliveryTrackInfo> trackList = ApiCache.gson.fromJson(gsonString,
                                    new TypeToken<List<DeliveryTrackInfo>>(){}.getType());
                            if(!Kits.Empty.check(trackList) && trackList.size() > 0){
                                String postionEnd = trackList.get(trackList.size() - 1).getLocation();
                                String[] endPos = postionEnd.split(",");
                                LatLng latLngEnd = new LatLng(Double.parseDouble(endPos[1]),
                                        Double.parseDouble(endPos[0]));
                                // The planned route runs from the start of the first leg to the
                                // end of the second.
                                view.actionRoutePlan(latLngStart, latLngEnd);
                            }
                        }catch (Exception e){
                            LogUtil.e("getMultiDeliveryTracking", e.toString());
                        }
                    }
                    @Override
                    public void onFail(int requestCode, int code, String message) {
                    }
                    @Override
                    public void onSuccess(int requestCode, String message) {
                    }
                });
    }

    @Override
    public void deliverySpeed(String deliveryId, String schoolId){
        // onSuccess reads the reply as a double, and anything else falls back to 1.
        ApiDataFactory.deliverySpeed(GET_DELIVERY_SPEED, deliveryId, schoolId, this);
    }

    @Override
    public void cancelOrder(String orderNumber, String reason) {
        ApiDataFactory.cancelOrder(CANCEL_REQUEST, orderNumber, reason, this);
    }

    @Override
    public void cancelUnPayOrder(String orderID) {
        // Uses a different endpoint and request code than cancelOrder, and onSuccess reports it as
        // onCancelSuccess(false) instead of true.
        ApiDataFactory.orderCancel(ORDER_PUT_CANCEL_REQUEST, orderID, this);
    }

    @Override
    public void checkFoodCanAdd(OrderListInfoV orderList) {
        // Parses the order's goods JSON into food entries on the calling thread and passes them,
        // with the order, to the view.
        List<OrderFoodListInfo> orderGoosList = ApiCache.gson.fromJson(orderList.getGoods(),
                new TypeToken<List<OrderFoodListInfo>>(){}.getType());
        view.onOrderAgainResult(orderList, orderGoosList);
    }

    @Override
    public void deleteFromShopCar(OrderListInfoV orderList) {
        // Clearing the local cart for the order's store runs on the io scheduler. The emitted 1 is
        // only a completion signal, and the view is called on the main thread once the deletion
        // returns.
        Flowable.just(orderList)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<OrderListInfoV, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(OrderListInfoV orderList) throws Exception {
                        // 删除本地购物车
                        ShopCarDataManager.deleteFoodByStore(orderList.getStore());
                        return Flowable.just(Integer.valueOf(1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        view.onOrderAgainResult(orderList);
                    }
                });
    }


    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        // Order detail is parsed only when the body is non-null; a null body leaves the view
        // unchanged.
        if(requestCode == ORDER_DETAIL_REQUEST){
            if(object != null){
                String json = ApiCache.gson.toJson(object);
                resolveOrderDetail(json);
            }
        }else if(requestCode == DELETE_ORDER){
            // 删除成功
            view.onDeleteResult();
        }else if(requestCode == CANCEL_REQUEST){
           view.onCancelSuccess(true);
        }

        // 处理优惠券的活动信息
        else if(requestCode == COUPON_ACTIVITY_CODE){
            // Coupon and track replies have no null check here: a null body becomes the JSON text
            // null, which the resolvers turn into an empty bean or an empty list.
            String json = ApiCache.gson.toJson(object);
            resolveCouponActivityData(json);
        }

        else if(requestCode == DELIVERY_HISTORY_TRACK_CODE){
            String json = ApiCache.gson.toJson(object);
            resolveTrackData(json);
        }

        else if(requestCode == GET_DELIVERY_SPEED){
            // Speed defaults to 1 and is replaced only when the body unboxes as a Double. A null
            // body, or another type such as an Integer 2 (ClassCastException), leaves it at 1.
            double speed = 1d;
            try {
                speed = (double) object;
            }catch (Exception e){
            }
            showDeliverySpeed(speed);
        }else if(requestCode == ORDER_PUT_CANCEL_REQUEST){
            view.onCancelSuccess(false);
        }else if(requestCode == FAST_REFUND_REQUEST){
            view.onRefundResult(true, null);
        }
    }

    private void showDeliverySpeed(double speed){
        view.setDeliverySpeed(speed);
    }
    @Override
    public void fastRefundOrder(RefundParams params) {
        // Fast refund reuses the cancelOrder endpoint with the order number and reason from the
        // params. Its own request code makes success report as onRefundResult(true, null).
        ApiDataFactory.cancelOrder(FAST_REFUND_REQUEST, params.getOrderNo(), params.getReason(), this);
    }

    @Override
    public void deleteFromShopCar(OrderDetailInfo orderInfo) {
        // Clears the cart for the store the same way as the other overload, but reports through
        // onInsertDbResult with the store; the count returned by deleteFoodByStore is ignored.
        Flowable.just(orderInfo.getStore())
                .subscribeOn(Schedulers.io())
                .map(ShopCarDataManager::deleteFoodByStore)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onInsertDbResult(orderInfo.getStore()));
    }

    @Override
    public void onFail(int requestCode, int code, String message) {
        super.onFail(requestCode, code, message);
        // Every failed request that uses this presenter as its callback, including delete, cancel
        // and refund, reaches the view as a load error; the -1 tracking callbacks do not come
        // through here.
        view.onLoadError(message);
    }

    /**
     * 处理订单详情数据
     * @param json
     */
    private void resolveOrderDetail(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<OrderListInfoV>>() {
                    @Override
                    public Publisher<OrderListInfoV> apply(String s) throws Exception {
                        OrderListInfoV orderInfoBean = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                        return Flowable.just(orderInfoBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderListInfoV>() {
                    @Override
                    public void accept(OrderListInfoV orderListBean) throws Exception {
                        // The view gets the order bean before the goods are refilled; the goods
                        // are held as a JSON string in the bean and are parsed here on the main
                        // thread.
                        view.setOrderDetailInfo(orderListBean);

                        // Cleared and refilled in place, because the adapter holds this list.
                        mFoodsDetailList.clear();
                        List<OrderFoodListInfo> orderGoodsList = ApiCache.gson.fromJson(orderListBean.getGoods(), new TypeToken<List<OrderFoodListInfo>>(){}.getType());
                        mFoodsDetailList.addAll(orderGoodsList);
                        mDetailFoodsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 处理优惠活动内容
     * @param json
     */
    private void resolveCouponActivityData(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<CouponActivityInfo>>() {
                    @Override
                    public Publisher<CouponActivityInfo> apply(String s) throws Exception {
                        // Gson returns null for a JSON null, so an empty CouponActivityInfo is
                        // used instead, since RxJava does not allow null items.
                        CouponActivityInfo couponActivity = ApiCache.gson.fromJson(s, CouponActivityInfo.class);
                        if(couponActivity == null){
                            couponActivity = new CouponActivityInfo();
                        }
                        return Flowable.just(couponActivity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CouponActivityInfo>() {
                    @Override
                    public void accept(CouponActivityInfo activityBean) throws Exception {
                        view.setCouponActivityInfo(activityBean);
                    }
                });
    }

    /**
     * 解析位置的数据信息
     * @param json
     */
    private void resolveTrackData(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<DeliveryTrackInfo>>>() {
                    @Override
                    public Publisher<List<DeliveryTrackInfo>> apply(String s) throws Exception {
                        List<DeliveryTrackInfo> deliveryList = ApiCache.gson.fromJson(s, new TypeToken<List<DeliveryTrackInfo>>(){}.getType());
                        // A null list becomes an empty one so the subscriber's size check can run;
                        // with no entries, no route is planned.
                        if(deliveryList == null){
                            deliveryList = new ArrayList<>();
                        }
                        return Flowable.just(deliveryList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DeliveryTrackInfo>>() {
                    @Override
                    public void accept(List<DeliveryTrackInfo> trackList) throws Exception {

                        try{
                            // The start is the first track entry and the end is the last; with a
                            // single entry, both points are the same location.
                            if(trackList.size() > 0){
                                String postionEnd = trackList.get(trackList.size() - 1).getLocation();
                                String positionStart = trackList.get(0).getLocation();

                                String[] startPos = positionStart.split(",");
                                LatLng latLngStart = new LatLng(Double.parseDouble(startPos[1]), Double.parseDouble(startPos [0]));
                                String[] endPos = postionEnd.split(",");
                                LatLng latLngEnd = new LatLng(Double.parseDouble(endPos[1]), Double.parseDouble(endPos[0]));
                                view.actionRoutePlan(latLngStart, latLngEnd);
                            }
                        }catch (Exception e){
                            // Malformed locations are printed and skipped, so no route is planned
                            // for this reply.
                            e.printStackTrace();
                        }

                    }
                });
    }
}

/*
 * Turns the bicycle home screen's requests into network calls and routes each reply back to the
 * view. Every public request method hands ApiDataFactory a request code plus this presenter as the
 * callback, and onSuccess or onFail gets that code back as method to tell replies apart. onSuccess
 * converts the reply to a JSONObject, reads fields with defaults, and either calls the view
 * directly or passes a JSON string to a resolve helper. Each helper parses its string into beans
 * on an io thread and calls the view on the Android main thread.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleFeeDetail;
import com.bridatra.bjwl.bicycle.bean.BicycleInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.bean.OpenLockInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleHomePresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleHomeView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 自行车首页presenter
 */
public class BicycleHomePresenterImpl extends BasePresenter<IBicycleHomeView> implements BicycleHomePresenter {

    //日志TAG
    private static final String TAG = "BicycleHomeImpl";

    //获取单车状态|开锁中订单状态
    private static final int BICYCLE_RIDE_STATE_CODE = 8000;

    //获取近端单车列表类型
    private static final int BICYCLE_NEAR_SEARCH_CODE = 8001;

    //开锁中订单状态
    private static final int BICYCLE_CLOSE_LOCK_STATE_CODE = 8002;

    //单车基础数据解析
    private static final int BICYCLE_DECODE_BLE_DATA_CODE = 8003;

    //开锁成功上报
    private static final int BICYCLE_OPEN_LOCK_REPORT_CODE = 8004;

    //已购优惠券列表
    private static final int BICYCLE_PURCHASED_COUPON_CODE = 8005;

    //使用优惠券费用重算
    private static final int BICYCLE_RECALCUTION_COUPON_CODE = 8006;

    //单车扫码信息回执
    private static final int BICYCLE_CAPTURE_CODE = 8007;

    //获取广告
    private static final int BICYCLE_ADS_CODE = 8008;

    //立即开锁
    private static final int BICYCLE_OPEN_LOCK_CODE = 8009;

    /**
     * The context and view used by the callbacks below come from the base presenter.
     */
    public BicycleHomePresenterImpl(Context context, IBicycleHomeView baseView) {
        super(context, baseView);
    }

    @Override
    public void getRideState(String token) {
        // The reply comes back to onSuccess under BICYCLE_RIDE_STATE_CODE, where its state field
        // chooses between idle, unlocking and riding handling.
        ApiDataFactory.getRideState(BICYCLE_RIDE_STATE_CODE, token, this);
    }

    @Override
    public void getAdvertisingInfo(String token) {
        // The reply is handled in onSuccess, which defaults a missing state to 0 and a missing
        // price to an empty string.
        ApiDataFactory.getAdvertisingInfo(BICYCLE_ADS_CODE, token, this);
    }

    @Override
    public void getBikeIdByCode(String token, String code) {
        // code is the scanned content; the reply's state decides whether setScanResult also gets a
        // parsed order, which happens for states 4 and 5.
        ApiDataFactory.getScanBikeId(BICYCLE_CAPTURE_CODE, token, code, this);
    }

    @Override
    public void getNearBikeList(String token, double lng, double lat) {
        // resolveNearBikeInfo turns the reply's list array into BicycleInfo beans, and a reply
        // without a list yields an empty list.
        ApiDataFactory.getNearBikeList(BICYCLE_NEAR_SEARCH_CODE, token, lng, lat, this);
    }

    @Override
    public void getCloseLockState(String token, String orderNo) {
        // Replies with state 0 and no order never reach the view; any other reply is parsed and
        // sent to closeLockStateCallBack.
        ApiDataFactory.getCloseLockState(BICYCLE_CLOSE_LOCK_STATE_CODE, token, orderNo, this);
    }

    @Override
    public void decodeBLEData(String token, String bikeId, int type, String data) {
        // The decoded reply reaches decodeBLEDataCallBack with type -1 and null strings for any
        // field that is absent.
        ApiDataFactory.decodeBLEData(BICYCLE_DECODE_BLE_DATA_CODE, token, bikeId, type, data, this);
    }

    @Override
    public void openLockSuccessReport(String token, String bikeId, double lng, double lat) {
        // The reply is expected to hold an order object, which is parsed and sent to
        // openLockReportCallBack.
        ApiDataFactory.lockOpenReport(BICYCLE_OPEN_LOCK_REPORT_CODE, token, bikeId, lng, lat, this);
    }

    @Override
    public void getPurchasedCouponList(String token, int pageNum, int pageSize) {
        // pageNum and pageSize go to the server as given; the reply's paging fields default to
        // total 0, pages 1 and size 10.
        ApiDataFactory.purchasedCouponList(BICYCLE_PURCHASED_COUPON_CODE, token, pageNum, pageSize, this);
    }

    @Override
    public void couponRecalculation(String token, String orderNo, String goodsId) {
        // The reply gives the new fee, the discount and a detail object, which resolveCouponInfo
        // parses into a BicycleFeeDetail.
        ApiDataFactory.usedCouponFee(BICYCLE_RECALCUTION_COUPON_CODE, token, orderNo, goodsId, this);
    }

    @Override
    public void openLock(String token, String bikeId, int type, double lng, double lat) {
        // Sends the same lockOpenReport request as openLockSuccessReport but under
        // BICYCLE_OPEN_LOCK_CODE, so the reply goes unparsed to openLockCallBack as JSON text;
        // type is not part of the request.
        ApiDataFactory.lockOpenReport(BICYCLE_OPEN_LOCK_CODE, token, bikeId, lng, lat, this);
    }

    @Override
    public void onFail(int method, int code, String msg) {
        super.onFail(method, code, msg);
        // An empty or null message is replaced by a generic unknown-error text so the warning
        // toast is never blank; every request code fails through here the same way.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Log.e(TAG, "onFail: " + msg);
        Toasty.warning(context, msg).show();
    }

    @Override
    public void onSuccess(int method, Object obj) {
        super.onSuccess(method, obj);
        JSONObject jObj = null;
        if (obj != null) {
            // A reply that is already a JSONObject is used as is; anything else is written to JSON
            // text and parsed back, so beans and maps can be read by key too.
            jObj = obj instanceof JSONObject ? (JSONObject) obj : JSONObject.parseObject(JSON.toJSONString(obj));
        }
        // For a null reply the user sees a generic query-failed toast and no view callback runs.
        if (jObj == null) {
            Log.e(TAG, "onSuccess: 类型为" + method + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request codes are distinct, so at most one of the branches below runs for a reply.
        if (method == BICYCLE_RIDE_STATE_CODE) {
            Log.e(TAG, "onSuccess: 首次进入获取骑行状态回执：" + jObj.toJSONString());
            int coupon = jObj.getIntValue("coupon");//是否使用新用户优惠，0无 1有
            int state = jObj.getIntValue("state");//0: 闲置1：开锁中 2：骑行中 3：订单完成
            // Idle needs no details, so the view gets nulls for both the unlock info and the
            // order.
            if (state == 0) {
                view.rideStateCallBack(state, coupon, null, null);
                return;
            }
            // State 1 passes the open object and state 2 the order object; state 3, any other
            // value, or a missing object reaches no view callback.
            if (state == 1 && jObj.containsKey("open"))
                resolveRideStateInfo(state, coupon, jObj.getJSONObject("open").toJSONString(), null);
            if (state == 2 && jObj.containsKey("order"))
                resolveRideStateInfo(state, coupon, null, jObj.getJSONObject("order").toJSONString());
            return;
        }
        if (method == BICYCLE_ADS_CODE) {
            Log.e(TAG, "onSuccess: 广告信息回执：" + jObj.toJSONString());
            // For example {"state":1,"price":"2.00"} gives setAdvertisingInfo(1, "2.00"), and an
            // empty object gives (0, "").
            int state = jObj.containsKey("state") ? jObj.getIntValue("state") : 0;//0 无，1 有
            String price = jObj.containsKey("price") ? jObj.getString("price") : "";
            view.setAdvertisingInfo(state, price);
            return;
        }
        if (method == BICYCLE_CAPTURE_CODE) {
            Log.e(TAG, "onSuccess: 单车扫码回执：" + jObj.toJSONString());
            int coupon = jObj.getIntValue("coupon");//是否使用新用户优惠，0无 1有
            // A missing state becomes -1, the failure value, rather than 0, which would mean
            // success.
            int state = jObj.containsKey("state") ? jObj.getIntValue("state") : -1;//-1失败;0成功;2网络解锁扫码失败，需停留在扫描页;3用户无押金
            String provider = jObj.containsKey("provider") ? jObj.getString("provider") : null;
            String bikeId = jObj.containsKey("bikeId") ? jObj.getString("bikeId") : null;
            String mac = jObj.containsKey("mac") ? jObj.getString("mac") : null;
            String data = jObj.containsKey("tokenData") ? jObj.getString("tokenData") : null;
            String couponPrice = jObj.containsKey("couponPrice") ? jObj.getString("couponPrice") : null;
            // States 4 and 5 carry an order that is parsed before the view is told; if the order
            // key is missing they fall through to the call below with a null order.
            if ((state == 4 || state == 5) && jObj.containsKey("order")) {
                String order = jObj.getJSONObject("order").toJSONString();
                Log.i(TAG, "onSuccess: 欠费或骑行订单：" + order);
                resolveOrderInfo(state, coupon, provider, bikeId, mac, data, order, couponPrice);
                return;
            }
            // All other states, including -1, report the scan fields without an order.
            view.setScanResult(state, coupon, provider, bikeId, mac, data, null, couponPrice);
            return;
        }
        if (method == BICYCLE_OPEN_LOCK_CODE) {
            // The raw reply text is handed over; nothing is parsed here.
            view.openLockCallBack(jObj.toJSONString());
            return;
        }
        if (method == BICYCLE_NEAR_SEARCH_CODE) {
            // The whole reply is passed on, and resolveNearBikeInfo reads its list field.
            resolveNearBikeInfo(jObj.toJSONString());
            return;
        }
        if (method == BICYCLE_CLOSE_LOCK_STATE_CODE) {
            int state = jObj.containsKey("state") ? jObj.getIntValue("state") : -1;
            // While riding, a reply without an order keeps the current order, so polling goes on.
            if (state == 0 && !jObj.containsKey("order")) return;
            // Any other reply without an order, for example {"state":1}, still reaches the view,
            // with an order parsed from "{}" rather than null.
            String order = jObj.containsKey("order") ? jObj.getJSONObject("order").toJSONString() : "{}";
            // The request code goes in as the type so the shared helper chooses
            // closeLockStateCallBack.
            resolveOrderInfo(BICYCLE_CLOSE_LOCK_STATE_CODE, state, order);
            return;
        }
        if (method == BICYCLE_DECODE_BLE_DATA_CODE) {
            // Absent fields become -1 for type and null for the strings; checkData is passed on as
            // the close data.
            int type = jObj.containsKey("type") ? jObj.getIntValue("type") : -1;//0关锁，1开锁，2未知
            String openData = jObj.containsKey("openData") ? jObj.getString("openData") : null;
            String closeData = jObj.containsKey("checkData") ? jObj.getString("checkData") : null;
            String state = jObj.containsKey("state") ? jObj.getString("state") : null;
            Log.e(TAG, "onSuccess: 解码蓝牙数据成功---> " + type + " | " + openData + " | " + closeData + " | " + state);
            view.decodeBLEDataCallBack(type, openData, closeData, state);
        }
        if (method == BICYCLE_OPEN_LOCK_REPORT_CODE) {
            String order = jObj.getJSONObject("order").toJSONString();
            // The state 1 given here is not used for this request code, whose view callback takes
            // only the order.
            resolveOrderInfo(BICYCLE_OPEN_LOCK_REPORT_CODE, 1, order);
        }
        if (method == BICYCLE_PURCHASED_COUPON_CODE) {
            int total = jObj.containsKey("total") ? jObj.getIntValue("total") : 0;
            // Missing paging fields default to total 0, pages 1 and size 10, and missing records
            // to an empty array.
            int pages = jObj.containsKey("pages") ? jObj.getIntValue("pages") : 1;
            int size = jObj.containsKey("size") ? jObj.getIntValue("size") : 10;
            String records = jObj.containsKey("records") ? jObj.getJSONArray("records").toJSONString() : "[]";
            resolvePurchasedCouponInfo(total, pages, size, records);
        }
        if (method == BICYCLE_RECALCUTION_COUPON_CODE) {
            double fee = jObj.containsKey("fee") ? jObj.getDoubleValue("fee") : 0d;
            double discount = jObj.containsKey("discount") ? jObj.getDoubleValue("discount") : 0d;
            // With no detail the helper parses "{}", so the view still gets a fee-detail object.
            String detail = jObj.containsKey("detail") ? jObj.getJSONObject("detail").toJSONString() : "{}";
            resolveCouponInfo(fee, discount, detail);
        }
    }

    /**
     * Parses the ride-state payload off the main thread and returns it to the view with state and
     * coupon unchanged. A non-empty order wins over data; onSuccess passes only one of them, order
     * for state 2 and data for state 1. If both are empty nothing is sent.
     */
    private void resolveRideStateInfo(final int state, final int coupon, final String data, final String order) {
        if (!TextUtils.isEmpty(order)) {
            Flowable.just(order)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, Flowable<BicycleOrderInfo>>() {

                        @Override
                        public Flowable<BicycleOrderInfo> apply(String orderInfo) throws Exception {
                            BicycleOrderInfo bicycleOrderInfo = JSON.parseObject(orderInfo, BicycleOrderInfo.class);
                            // A null parse result is swapped for an empty bean so the view always
                            // gets an object for the riding state.
                            bicycleOrderInfo = bicycleOrderInfo != null ? bicycleOrderInfo : new BicycleOrderInfo();
                            return Flowable.just(bicycleOrderInfo);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BicycleOrderInfo>() {
                @Override
                public void accept(BicycleOrderInfo orderInfo) throws Exception {
                    view.rideStateCallBack(state, coupon, null, orderInfo);
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            Flowable.just(data)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, Flowable<OpenLockInfo>>() {

                        @Override
                        public Flowable<OpenLockInfo> apply(String openLockInfo) throws Exception {
                            OpenLockInfo info = JSON.parseObject(openLockInfo, OpenLockInfo.class);
                            info = info != null ? info : new OpenLockInfo();
                            return Flowable.just(info);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OpenLockInfo>() {
                @Override
                public void accept(OpenLockInfo openLockInfo) throws Exception {
                    // State 1 delivers the unlock info with a null order, the mirror of the order
                    // branch above.
                    view.rideStateCallBack(state, coupon, openLockInfo, null);
                }
            });
        }
    }

    /*解析单车订单详情*/
    private void resolveOrderInfo(final int state, final int coupon, String provider,
                                  String bikeId, String mac, String data, String order, String couponPrice) {
        // All scan fields are captured unchanged by the callback; only the order text is parsed,
        // and a null parse becomes an empty BicycleOrderInfo, so setScanResult gets a non-null
        // order on this path.
        Flowable.just(order)//--> type
                .subscribeOn(Schedulers.io())//--> thread
                .flatMap(new Function<String, Flowable<BicycleOrderInfo>>() {
                    @Override
                    public Flowable<BicycleOrderInfo> apply(String jsonStr) {
                        BicycleOrderInfo orderInfo = JSON.parseObject(jsonStr, BicycleOrderInfo.class);
                        orderInfo = orderInfo != null ? orderInfo : new BicycleOrderInfo();
                        return Flowable.just(orderInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread())//--> thread
                .subscribe(new Consumer<BicycleOrderInfo>() { //--> type
                    @Override
                    public void accept(BicycleOrderInfo orderInfo) {
                        view.setScanResult(state, coupon, provider, bikeId, mac, data, orderInfo, couponPrice);
                    }
                });
    }

    /*解析地图附近单车list*/
    private void resolveNearBikeInfo(String jsonStr) {
        // The list array is re-serialized and parsed as BicycleInfo beans; a missing list or a
        // null parse leaves an empty list, so the view can always iterate.
        Flowable.just(jsonStr).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<BicycleInfo>>>() {
                    @Override
                    public Flowable<List<BicycleInfo>> apply(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        List<BicycleInfo> objList = null;
                        if (jsonObject.containsKey("list")) {
                            objList = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), BicycleInfo.class);
                        }
                        objList = objList == null ? new ArrayList<>() : objList;
                        return Flowable.just(objList);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BicycleInfo>>() {
            @Override
            public void accept(List<BicycleInfo> bicycleInfos) throws Exception {
                view.setNearBikeList(bicycleInfos);
            }
        });
    }

    /**
     * Shared parser for the close-lock reply and the open-lock report; type, a request code, picks
     * the view callback after parsing, and state is only passed on in the close-lock case.
     */
    private void resolveOrderInfo(final int type, final int state, String orderInfoStr) {
        Flowable.just(orderInfoStr).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<BicycleOrderInfo>>() {

                    @Override
                    public Flowable<BicycleOrderInfo> apply(String orderInfo) throws Exception {
                        BicycleOrderInfo bicycleOrderInfo = JSON.parseObject(orderInfo, BicycleOrderInfo.class);
                        bicycleOrderInfo = bicycleOrderInfo != null ? bicycleOrderInfo : new BicycleOrderInfo();
                        return Flowable.just(bicycleOrderInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BicycleOrderInfo>() {
            @Override
            public void accept(BicycleOrderInfo orderInfo) throws Exception {
                // A type matching neither code still parses the order but calls nothing.
                if (type == BICYCLE_CLOSE_LOCK_STATE_CODE)
                    view.closeLockStateCallBack(state, orderInfo);
                if (type == BICYCLE_OPEN_LOCK_REPORT_CODE)
                    view.openLockReportCallBack(orderInfo);
            }
        });
    }

    /**
     * Parses the purchased coupon records.
     */
    private void resolvePurchasedCouponInfo(final int total, final int pages, final int size, String listInfo) {
        // The records array is parsed on an io thread, and a null parse becomes an empty list.
        Flowable.just(listInfo).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<BicycleCouponInfo>>>() {

                    @Override
                    public Flowable<List<BicycleCouponInfo>> apply(String couponInfo) throws Exception {
                        List<BicycleCouponInfo> bicycleCouponInfoList = JSON.parseArray(couponInfo, BicycleCouponInfo.class);
                        bicycleCouponInfoList = bicycleCouponInfoList != null ? bicycleCouponInfoList : new ArrayList<BicycleCouponInfo>();
                        return Flowable.just(bicycleCouponInfoList);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BicycleCouponInfo>>() {
            @Override
            public void accept(List<BicycleCouponInfo> bicycleCouponInfoList) throws Exception {
                // The view takes pages before total, the reverse of this method's parameter order.
                view.purchasedCouponCallBack(pages, total, size, bicycleCouponInfoList);
            }
        });
    }

    /**
     * Parses the fee detail off the main thread and hands it back with the fee and discount
     * numbers untouched.
     */
    private void resolveCouponInfo(final double fee, final double discount, String detailInfo) {
        Flowable.just(detailInfo).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<BicycleFeeDetail>>() {

                    @Override
                    public Flowable<BicycleFeeDetail> apply(String detail) throws Exception {
                        BicycleFeeDetail bicycleFeeDetail = JSON.parseObject(detail, BicycleFeeDetail.class);
                        bicycleFeeDetail = bicycleFeeDetail != null ? bicycleFeeDetail : new BicycleFeeDetail();
                        return Flowable.just(bicycleFeeDetail);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BicycleFeeDetail>() {
            @Override
            public void accept(BicycleFeeDetail bicycleFeeDetail) throws Exception {
                view.couponRecalculationCallBack(fee, discount, bicycleFeeDetail);
            }
        });
    }
}

/*
 * Loads the user's bicycle orders page by page and hands them to the order view.
 * getBicycleOrderList sends the request with BICYCLE_ORDER_CODE, onSuccess reads the paging fields
 * and the records array, and resolveOrderInfo parses the records into BicycleOrderInfo beans on an
 * io thread before calling setOrderList on the main thread. Failures show a warning toast with a
 * fallback text.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleOrderPresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleOrderView;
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
 * 自行车我的订单presenter
 */
public class BicycleOrderPresenterImpl extends BasePresenter<IBicycleOrderView> implements BicycleOrderPresenter {

    //日志TAG
    private static final String TAG = "BicycleOrderImpl";

    //我的订单
    private static final int BICYCLE_ORDER_CODE = 5000;

    public BicycleOrderPresenterImpl(Context context, IBicycleOrderView baseView) {
        super(context, baseView);
    }

    @Override
    public void getBicycleOrderList(String token, int pageNum, int pageSize) {
        // This is the only request this presenter sends, so onSuccess does not check method.
        ApiDataFactory.getBicycleOrderList(BICYCLE_ORDER_CODE, token, pageNum, pageSize, this);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        super.onSuccess(method, obj);
        // The whole reply is logged before it is checked, so a null reply is logged as the text
        // null.
        Log.e(TAG, "onSuccess: 订单数据："+JSON.toJSONString(obj));
        JSONObject jObj = null;
        if (obj != null) {
            // A reply that is not a JSONObject is written to JSON text and parsed back so it can
            // be read by key.
            jObj = obj instanceof JSONObject ? (JSONObject) obj : JSONObject.parseObject(JSON.toJSONString(obj));
        }
        if (jObj == null) {
            Log.e(TAG, "onSuccess: 类型为" + method + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same paging defaults apply as in the coupon list: total 0, current page 1, size 10.
        int total = jObj.containsKey("total") ? jObj.getIntValue("total") : 0;
        int current = jObj.containsKey("current") ? jObj.getIntValue("current") : 1;
        int size = jObj.containsKey("size") ? jObj.getIntValue("size") : 10;
        // For example a reply holding only {"total":0} gives setOrderList(0, 1, 10, empty list).
        String records = jObj.containsKey("records") ? jObj.getJSONArray("records").toJSONString() : "[]";
        resolveOrderInfo(total, current, size, records);
    }

    private void resolveOrderInfo(final int total, final int current, final int size, String info){
        Flowable.just(info).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<BicycleOrderInfo>>>() {

                    @Override
                    public Flowable<List<BicycleOrderInfo>> apply(String orderInfo) throws Exception {
                        List<BicycleOrderInfo> bicycleOrderInfoList = JSON.parseArray(orderInfo, BicycleOrderInfo.class);
                        // A null parse is replaced by an empty list, so setOrderList always
                        // receives a list.
                        bicycleOrderInfoList = bicycleOrderInfoList != null ? bicycleOrderInfoList : new ArrayList<BicycleOrderInfo>();
                        return Flowable.just(bicycleOrderInfoList);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BicycleOrderInfo>>() {
            @Override
            public void accept(List<BicycleOrderInfo> bicycleOrderInfoList) throws Exception {
                // Unlike the coupon callback, the view gets total, current page and size in the same
                // order as this method's parameters.
                view.setOrderList(total, current, size, bicycleOrderInfoList);
            }
        });
    }

    @Override
    public void onFail(int method, int code, String msg) {
        super.onFail(method, code, msg);
        // A blank message becomes a generic unknown-error text; unlike the home presenter, nothing
        // is logged.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
    }
}

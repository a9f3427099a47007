/*
 * Turns a scanned QR code into bike details for the view. getBikeIdByCode sends the token and code
 * with request code 9000. onSuccess turns the reply into a JSONObject, reads state, bikeId, mac
 * and tokenData, and calls view.setScanResult. Only when state is 4 and the reply carries an order
 * is that order parsed into a BicycleOrderInfo on an IO thread and delivered later on the main
 * thread. Every other case calls the view right away with a null order. onFail shows a warning
 * toast with the server message or a fallback text.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleCapturePresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleCaptureView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BicycleCapturePresenterImpl extends BasePresenter<IBicycleCaptureView> implements BicycleCapturePresenter {

    private static final int BICYCLE_CAPTURE_CODE = 9000;
    private static final String TAG = "BicycleCaptureImpl";

    public BicycleCapturePresenterImpl(Context context, IBicycleCaptureView view) {
        super(context, view);
    }

    @Override
    public void getBikeIdByCode(String token, String qrCode) {

        ApiDataFactory.getScanBikeId(BICYCLE_CAPTURE_CODE, token, qrCode, this);

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        JSONObject data = null;
        if (result != null) {
            if (result instanceof JSONObject) {
                data = (JSONObject) result;
            } else {
                data = JSONObject.parseObject(JSON.toJSONString(result));
            }
        }
        if (data == null) {
            Log.e(TAG, "onSuccess: 类型为" + requestCode + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the reply has no state key, -1 stays in place, which sends the reply down the non-4
        // branch with a null order.
        int state = -1;
        String bikeId = null;
        String mac = null;
        String tokenData = null;
        if (data.containsKey("state")) {
            state = data.getIntValue("state");
        }
        if (data.containsKey("bikeId")) {
            bikeId = data.getString("bikeId");
        }
        if (data.containsKey("mac")) {
            mac = data.getString("mac");
        }
        if (data.containsKey("tokenData")) {
            tokenData = data.getString("tokenData");
        }

        if (state == 4) {
            //欠费中：如果有订单，则显示订单的信息
            if (data.containsKey("order")) {
                // The nested order is turned back into JSON text so resolveOrderInfo can bind it
                // to a bean off the main thread.
                String orderJson = data.getJSONObject("order").toJSONString();
                Log.i(TAG, "onSuccess: 欠费有订单："+orderJson);
                resolveOrderInfo(bikeId,mac,tokenData,orderJson);
            }else{
                //欠费并且没有订单的情况，
                Log.i(TAG, "onSuccess: 欠费无订单：");
                // In state 4 without an order, the view gets the same null order as in any other
                // state.
                view.setScanResult(state,bikeId,mac,tokenData,null);
            }

        } else {
            //除4以外的状态
            view.setScanResult(state,bikeId,mac,tokenData,null);
        }
    }

    /**
     * Runs asynchronously, so the view is updated only after onSuccess has already returned.
     */
    private void resolveOrderInfo(String bikeId,String mac,String tokenData,String orderJson){

        // Parsing runs on the IO scheduler; observeOn then moves the view call back to the Android
        // main thread.
        Flowable.just(orderJson).subscribeOn(Schedulers.io()).flatMap(order->{
            BicycleOrderInfo info = JSON.parseObject(order,BicycleOrderInfo.class);
            if(info == null){
                // If parsing gives null, an empty bean is used instead, so the view still gets a
                // non-null order.
                info = new BicycleOrderInfo();
            }
            return Flowable.just(info);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(order -> {
            // State is passed as the literal 4 because this method is only reached from the state
            // == 4 branch.
            view.setScanResult(4,bikeId,mac,tokenData,order);
        });
    }

    @Override
    public void onFail(int requestCode, int failCode, String msg) {
        super.onFail(requestCode, failCode, msg);
        // A null or empty server message is replaced with a fixed fallback before the toast is
        // shown.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
    }
}

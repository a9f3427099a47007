/*
 * Loads the user's coupon list and passes it to the view. getBicycleCouponList sends a request
 * with code 3000. onSuccess turns the reply into a JSONObject, takes its records array and hands
 * it to resolveOrderInfo. That method parses the array into BicycleCouponInfo objects on an IO
 * thread and calls view.setCouponList on the main thread. onFail shows a warning toast.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleCouponPresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleCouponView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BicycleCouponPresenterImpl extends BasePresenter<IBicycleCouponView> implements BicycleCouponPresenter {

    private static final int BICYCLE_COUPON_CODE = 3000;
    private static final String TAG = "BicycleCouponImpl";

    public BicycleCouponPresenterImpl(Context context, IBicycleCouponView view) {
        super(context, view);
    }

    @Override
    public void getBicycleCouponList(String token) {
        Log.i(TAG, "请求优惠券列表");
        ApiDataFactory.couponList(BICYCLE_COUPON_CODE,token,this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        JSONObject result = null;
        // A non-JSONObject result is serialized and parsed back into a JSONObject; a null result
        // skips this and triggers the failure toast below.
        if (data != null) {
            if (data instanceof JSONObject) {
                result = (JSONObject) data;
            } else {
                result = JSONObject.parseObject(JSON.toJSONString(data));
            }
        }
        if (result == null) {
            Log.e(TAG, "onSuccess: 类型为" + requestCode + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i(TAG, "返回值："+result.toJSONString());
        // Only the coupon request code is handled; a success with any other code is logged and
        // then ignored.
        if(requestCode == BICYCLE_COUPON_CODE){
            // If the reply has no records key, setCouponList is never called, so the view keeps
            // whatever it showed before.
            if(result.containsKey("records")){
                JSONArray records = result.getJSONArray("records");
                resolveOrderInfo(records.toJSONString());
            }
        }
    }

    /**
     * Despite its name, this method parses the coupon records array; the view is updated
     * asynchronously after onSuccess returns.
     */
    private void resolveOrderInfo(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(list->{
                    List<BicycleCouponInfo> allList = JSON.parseArray(list,BicycleCouponInfo.class);
                    // A null parse result becomes an empty list, so the view always receives a
                    // non-null list.
                    if(allList == null){
                        allList = new ArrayList<>();
                    }
                    return Flowable.just(allList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allList->{
                    view.setCouponList(allList);
                });
    }


    @Override
    public void onFail(int requestCode, int failCode, String msg) {
        super.onFail(requestCode, failCode, msg);
        // Empty or null messages fall back to a fixed text so the toast is never blank.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
    }

}

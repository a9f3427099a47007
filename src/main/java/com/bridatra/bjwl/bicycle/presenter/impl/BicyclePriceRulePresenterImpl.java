/*
 * Requests the bicycle fee rules for a city and ride type and passes three fees to the view.
 * getPriceRule tags the call with BICYCLE_PRICE_RULE_CODE; onSuccess converts the reply to a
 * JSONObject and reads startFee, timeFee and mgrFee as doubles. Failures show a warning toast.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.presenter.BicyclePriceRulePresenter;
import com.bridatra.bjwl.bicycle.view.IBicyclePriceRuleView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

/**
 * 自行车计费规则页presenter
 */
public class BicyclePriceRulePresenterImpl extends BasePresenter<IBicyclePriceRuleView> implements BicyclePriceRulePresenter {

    //日志TAG
    private static final String TAG = "BicyclePriceRuleImpl";

    //计费规则
    private static final int BICYCLE_PRICE_RULE_CODE = 6000;

    public BicyclePriceRulePresenterImpl(Context context, IBicyclePriceRuleView baseView) {
        super(context, baseView);
    }

    @Override
    public void getPriceRule(String token, String cityCode, int type) {
        ApiDataFactory.getPriceRule(BICYCLE_PRICE_RULE_CODE, token, cityCode, type, this);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        super.onSuccess(method, obj);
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
        // Replies under any other code pass the null check but reach no view callback.
        if (method == BICYCLE_PRICE_RULE_CODE) {
            // getDouble returns a Double that is unboxed here, so each of the three keys has to be
            // present with a numeric value.
            double startFee = jObj.getDouble("startFee");
            double timeFee = jObj.getDouble("timeFee");
            double mgrFee = jObj.getDouble("mgrFee");
            view.setPriceRule(startFee, timeFee, mgrFee);
        }
    }

    @Override
    public void onFail(int method, int code, String msg) {
        super.onFail(method, code, msg);
        // A blank message becomes a generic unknown-error text so the warning toast is never
        // empty.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
    }
}

/*
 * Fetches a contact phone number and three page URLs from the server and passes them to the view.
 * getAboutURL sends the request through ApiDataFactory with this presenter as the callback.
 * onSuccess turns the reply into a JSONObject and either shows a failure toast or hands four
 * fields to view.setAboutURL. There is no onFail override, so failed requests get only
 * BasePresenter's handling.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.presenter.BicycleAboutQCPresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleAboutQCView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

public class BicycleAboutQCPresenterImpl extends BasePresenter<IBicycleAboutQCView> implements BicycleAboutQCPresenter {

    /**
     * Request code attached to the call; onSuccess never checks it, so any success delivered to
     * this presenter is read as an about reply.
     */
    private static final int BICYCLE_ABOUT_CODE = 10000;
    private static final String TAG = "BicycleAboutQCPresenterImpl";

    public BicycleAboutQCPresenterImpl(Context context, IBicycleAboutQCView view) {
        super(context, view);
    }

    @Override
    public void getAboutURL(String token) {
        // Passing this as the listener routes the server reply back into onSuccess below.
        ApiDataFactory.getAboutURL(BICYCLE_ABOUT_CODE, token, this);
        Log.e("关于青葱", "getAboutURL: "+"发起请求" );
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        Log.e("关于青葱", "onSuccess: "+String.valueOf(result));
        JSONObject data = null;
        if (result != null) {
            if (result instanceof JSONObject) {
                data = (JSONObject) result;
            } else {
                // Any other result type is serialized to JSON text and parsed back, so a map-like
                // result ends up as a JSONObject.
                data = JSONObject.parseObject(JSON.toJSONString(result));
            }
        }
        if (data == null) {
            Log.e(TAG, "onSuccess: 类型为" + requestCode + "返回值为null或非JSONObject格式！");
            Toast.makeText(context,"信息查询失败！",Toast.LENGTH_SHORT).show();
            return;
        }
        // A key missing from the reply leaves its value null, and the view receives that null.
        String phone = null,guideUrl = null,rentUrl = null,privateUrl = null;
        if(data.containsKey("phone")){
            phone = data.getString("phone");
        }
        if(data.containsKey("guideUrl")){
            guideUrl = data.getString("guideUrl");
        }
        if(data.containsKey("rentUrl")){
            rentUrl = data.getString("rentUrl");
        }
        if(data.containsKey("privateUrl")){
            privateUrl = data.getString("privateUrl");
        }
        view.setAboutURL(phone,guideUrl,rentUrl,privateUrl);
    }
}

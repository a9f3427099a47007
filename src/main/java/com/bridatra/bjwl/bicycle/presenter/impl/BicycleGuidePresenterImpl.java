/*
 * Fetches the riding guide page URL and gives it to the view. getBicycleGuideURL sends the token
 * with request code 4000. onSuccess turns the reply into a JSONObject and passes its detail field
 * to view.setBicycleGuideURL. onFail shows a warning toast with the server message or a fallback
 * text.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.bicycle.presenter.BicycleGuidePresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleGuideView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

public class BicycleGuidePresenterImpl extends BasePresenter<IBicycleGuideView> implements BicycleGuidePresenter {

    /**
     * onSuccess acts only on replies carrying this code.
     */
    private static final int BICYCLE_GUIDE_CODE = 4000;
    private static final String TAG = "BicycleGuideImpl";

    public BicycleGuidePresenterImpl(Context context, IBicycleGuideView view) {
        super(context, view);
    }

    @Override
    public void getBicycleGuideURL(String token) {

        // This presenter is the listener, so the reply arrives in onSuccess or onFail.
        ApiDataFactory.rideGuide(BICYCLE_GUIDE_CODE,token,this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        JSONObject result = null;
        // A non-JSONObject result is serialized and parsed back; a null result leads to the
        // failure toast.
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

        if(requestCode == BICYCLE_GUIDE_CODE){
            // Without a detail key the view is not updated and no error is shown.
            if(result.containsKey("detail")){
                String url = result.getString("detail");
                view.setBicycleGuideURL(url);
            }
        }
    }

    @Override
    public void onFail(int requestCode, int failCode, String msg) {
        super.onFail(requestCode, failCode, msg);
        // A null or empty message is replaced with a fixed fallback before the warning toast.
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
    }
}

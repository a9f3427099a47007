/*
 * Supports fault reporting for a bike. getFaultParts builds two option lists from ApiCache on the
 * calling thread and gives them to the view. uploadFaultImage and commitFaultReport share this
 * presenter as their callback and are told apart by request codes 7001 and 7000. onSuccess and
 * onFail use those codes to send results to uploadFaultImageCallBack or commitCallBack.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bicycle.presenter.BicycleFaultReportPresenter;
import com.bridatra.bjwl.bicycle.view.IBicycleFaultReportView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.delivery.bean.FaultPartInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class BicycleFaultReportPresenterImpl extends BasePresenter<IBicycleFaultReportView> implements BicycleFaultReportPresenter {

    /**
     * Each request code picks the view callback that onSuccess and onFail use, so the two codes
     * must stay distinct.
     */
    private static final int BICYCLE_FAULT_REPORT_CODE = 7000;
    private static final int BICYCLE_FAULT_IMAGE_CODE = 7001;
    private static final String TAG = "BicycleFaultReportImpl";

    public BicycleFaultReportPresenterImpl(Context context, IBicycleFaultReportView view) {
        super(context, view);
    }

    @Override
    public void getFaultParts() {
        List<FaultPartInfo> list = new ArrayList<>();
        List<FaultPartInfo> appealList = new ArrayList<>();
        for(int i = 0;i<ApiCache.FAULT_PARTS.length;i++){
            FaultPartInfo info = new FaultPartInfo();
            info.setName(ApiCache.FAULT_PARTS[i]);
            info.setChecked(false);
            // The index equals the list's current size, so this is the same as appending and keeps
            // the array order.
            list.add(i,info);
        }
        for(int i = 0;i<ApiCache.APPEAL_TYPE.length;i++){
            FaultPartInfo info = new FaultPartInfo();
            info.setName(ApiCache.APPEAL_TYPE[i]);
            info.setChecked(false);
            appealList.add(i,info);
        }

        // Every option starts unchecked; the view receives the fault parts first and the appeal
        // types second.
        view.setFaultParts(list,appealList);
    }

    @Override
    public void commitFaultReport(String token, String bikeId, String orderNo, int appeal, int faultPart, String describe, String imagesString) {
        // The parameters are passed to the request unchanged; the reply comes back under code
        // 7000.
        ApiDataFactory.faultReport(BICYCLE_FAULT_REPORT_CODE, token, bikeId, orderNo, appeal, faultPart, describe, imagesString, this);

    }

    @Override
    public void uploadFaultImage(String token, String imageBase64) {
        // The image is sent as a Base64 string; the reply comes back under code 7001.
        ApiDataFactory.uploadImage(BICYCLE_FAULT_IMAGE_CODE, token, imageBase64, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        JSONObject result = null;
        if (data != null) {
            if (data instanceof JSONObject) {
                result = (JSONObject) data;
            } else {
                result = JSONObject.parseObject(JSON.toJSONString(data));
            }
        }
        // When the reply is null, neither view callback runs, so the view gets no success or
        // failure signal for that request.
        if (result == null) {
            Log.e(TAG, "onSuccess: 类型为" + requestCode + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (requestCode == BICYCLE_FAULT_REPORT_CODE) {
            // Any non-null reply counts as success; the reply's content is not checked.
            view.commitCallBack(true);
        }else if(requestCode == BICYCLE_FAULT_IMAGE_CODE){
            // Absent keys give null, so the view can receive a null name or url even on success.
            String url = result.getString("url");
            String fileName = result.getString("name");
            view.uploadFaultImageCallBack(fileName,url);
        }
    }

    @Override
    public void onFail(int requestCode, int failCode, String msg) {
        super.onFail(requestCode, failCode, msg);
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        Toasty.warning(context, msg).show();
        if (requestCode == BICYCLE_FAULT_REPORT_CODE) {
            view.commitCallBack(false);
        }else if(requestCode == BICYCLE_FAULT_IMAGE_CODE){
            // Two nulls tell the view that the upload failed.
            view.uploadFaultImageCallBack(null,null);
        }
    }
}

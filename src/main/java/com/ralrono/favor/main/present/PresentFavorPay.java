/*
 * Presenter for the payment activity that submits an order for payment and then reports the
 * payment result. The pay type given with each request is stored in mPayType so onSuccess can
 * choose how to read the asynchronous reply. Both requests show the loading dialog, and both
 * callbacks close it.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;
import android.os.Parcel;
import android.text.TextUtils;

import com.example.commonlibrary.bean.WeChatOrderInfo;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.FavorPayParams;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorPayActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PresentFavorPay extends XPresent<FavorPayActivity> {

    /**
     * Holds the pay type of the latest request; a second request before the first reply overwrites
     * it.
     */
    String mPayType = "";
    Gson gson;

    /**
     * 提交订单
     *
     * @param activity
     * @param favorPayParams
     */
    public void favorOrderPay(Activity activity, FavorPayParams favorPayParams, String payType) {
        LoadingUtil.show(activity);
        mPayType = payType;
        FavorApiDataFactory.favorOrderPay(TagUtils.POST_FAVOR_ORDER_PAY_REQUEST, favorPayParams, this);
    }
    /**
     * 支付结果通知
     *
     * @param activity
     * @param payType
     */
    public void favorOrderNotice(Activity activity, String orderNo, String appId,String payType) {
        LoadingUtil.show(activity);
        mPayType = payType;
        FavorApiDataFactory.favorOrderNotice(TagUtils.GET_ORDER_PAY_NOTICE_REQUEST, orderNo,
                appId,payType, this);
    }

    /**
     * 默认操作实现
     *
     * @param code
     * @param data
     */
    @Override
    public void onSuccess(int code, Object data) {
        LoadingUtil.close();
        super.onSuccess(code,data);
        if(gson == null){
            gson = new Gson();
        }
        if(data != null){
            if(TagUtils.POST_FAVOR_ORDER_PAY_REQUEST == code){
                // ALIPAY and WECHAT replies are parsed into a WeChatOrderInfo, CHINAPAY passes the
                // raw JSON to the view, and any other type gets no view call.
                if(TextUtils.equals(mPayType,"ALIPAY") || TextUtils.equals(mPayType,"WECHAT")){
                    resolveOrderParams(gson.toJson(data));
                }else if(TextUtils.equals(mPayType,"CHINAPAY")){
                    getV().onChinaPayResult(gson.toJson(data));
                }
            }else if(TagUtils.GET_ORDER_PAY_NOTICE_REQUEST == code){
                // The notice reply has to be a Boolean, since it is cast directly.
                getV().setPaySuccess((Boolean) data);
            }
        }
    }

    /**
     * 解析订单参数
     *  @param requestData
     */
    private void resolveOrderParams(String requestData) {
        Flowable.just(requestData).subscribeOn(Schedulers.io()).flatMap(

                s->{
                    WeChatOrderInfo weChatOrderInfo = gson.fromJson(s, WeChatOrderInfo.class);
                    if(weChatOrderInfo == null){
                        // An empty Parcel builds the fallback so onSubmitOrderResult never
                        // receives null.
                        weChatOrderInfo = new WeChatOrderInfo(Parcel.obtain());
                    }
                    return Flowable.just(weChatOrderInfo);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( weChatOrderInfo -> {
                    getV().onSubmitOrderResult(weChatOrderInfo);
                }, new ApiSubscriber());

    }

    /**
     * 报错catch
     * @param code
     * @param status
     * @param msg
     */
    @Override
    public void onFail(int code, int status, String msg) {
        // Any failure closes the loader and shows the message, whatever the request code.
        LoadingUtil.close();
        getV().showError(msg);
    }
}

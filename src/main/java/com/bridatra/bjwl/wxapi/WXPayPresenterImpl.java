/*
 * Presenter behind the WeChat pay result screen. It forwards a status check to ApiDataFactory with
 * itself as the callback, and reports the outcome to the IWXPayView given at construction. Cancel
 * and failure details are passed to the tracker together with the cached user school id and name.
 */
package com.bridatra.bjwl.wxapi;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

/**
 * 微信支付
 */
public class WXPayPresenterImpl extends BasePresenter<IWXPayView> implements WXPayPresenter {

    /**
     * Request code tagging the status-check call; the callbacks below do not branch on it.
     */
    private static final int PAY_STATUS_CODE = 101;

    private ZhugeTrackActionImpl mZhugeTrackAction;

    public WXPayPresenterImpl(Context context, IWXPayView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }

    @Override
    public void setPayStatus(String payOrder, String appOrderType, String payStatus,
                             String unionOrder) {
        ApiDataFactory
                .setPayStatus(PAY_STATUS_CODE, payOrder, appOrderType, payStatus, unionOrder,
                        this);
    }

    @Override
    public void actionCancelPay(String payMoney, String yInPayment) {
        String userSchoolId = ApiCache.getInstance().getString("userSchoolId");
        String userSchoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCancelPay(payMoney, yInPayment, userSchoolId, userSchoolName);
    }

    @Override
    public void actionFailPay(String payType, String payMoney, String yInPayment,
                              String result) {
        String userSchoolId = ApiCache.getInstance().getString("userSchoolId");
        String userSchoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionFailPay(payType, payMoney, yInPayment, result, userSchoolId, userSchoolName);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // The response payload is cast to boolean: true lets the view open the success screen,
        // false makes it retry.
        view.onPayStatusResult((boolean) data);
    }

    @Override
    public void onFail(int requestCode, int resultCode, String info) {
        super.onFail(requestCode, resultCode, info);
        // Any failure is reported as an unconfirmed payment, so the view treats it like a false
        // reply and may poll again.
        view.onPayStatusResult(false);
    }
}

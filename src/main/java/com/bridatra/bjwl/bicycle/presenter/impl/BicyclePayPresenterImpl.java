/*
 * Fetches payment parameters for a ride order or a coupon purchase and runs the Alipay payment.
 * Both fetch methods send their own request code, but onSuccess treats the two replies alike: it
 * parses the reply into a BicyclePayParamInfo and gives it to setBicyclePayParameter. aliPay takes
 * an order string, runs the Alipay SDK off the main thread and reports status and memo through
 * onAliPayResult. Both failure paths, onFail and a null reply, call onFocusPayView before the
 * toast.
 */
package com.bridatra.bjwl.bicycle.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bridatra.bjwl.bicycle.BicyclePayActivity;
import com.bridatra.bjwl.bicycle.bean.BicyclePayParamInfo;
import com.bridatra.bjwl.bicycle.presenter.BicyclePayPresenter;
import com.bridatra.bjwl.bicycle.view.IBicyclePayView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.pay.PayResult;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 自行车支付页presenter
 */
public class BicyclePayPresenterImpl extends BasePresenter<IBicyclePayView> implements BicyclePayPresenter {

    //日志TAG
    private static final String TAG = "BicyclePayImpl";

    //保证金|计时费用
    private static final int BICYCLE_ORDER_PAY_PARAM_CODE = 2000;

    //优惠券支付
    private static final int BICYCLE_COUPON_PAY_PARAM_CODE = 2001;

    public BicyclePayPresenterImpl(Context context, IBicyclePayView baseView) {
        super(context, baseView);
    }

    @Override
    public void getBicycleOrderPayParameter(String token, String orderNo, String goodsId, int payType) {
        // payType is sent as given, and the reply is handled in onSuccess the same way as the
        // coupon reply.
        ApiDataFactory.orderPay(BICYCLE_ORDER_PAY_PARAM_CODE, token, orderNo, goodsId, payType, this);
    }

    @Override
    public void getBicycleCouponPayParameter(String token, String goodsId, int payType) {
        ApiDataFactory.couponPay(BICYCLE_COUPON_PAY_PARAM_CODE, token, goodsId, payType, this);
    }

    @Override
    public void aliPay(String payOrder) {
        aliPayAction(payOrder);
    }

    @Override
    public void onFail(int method, int code, String msg) {
        super.onFail(method, code, msg);
        msg = TextUtils.isEmpty(msg) ? "未知错误！" : msg;
        // The view is told before the toast, as for a null reply in onSuccess.
        view.onFocusPayView();
        Toasty.warning(context, msg).show();
    }

    @Override
    public void onSuccess(int method, Object obj) {
        super.onSuccess(method, obj);
        JSONObject jObj = null;
        if (obj != null) {
            // A reply that is not a JSONObject is written to JSON text and parsed back so it can
            // be parsed as one object.
            jObj = obj instanceof JSONObject ? (JSONObject) obj : JSONObject.parseObject(JSON.toJSONString(obj));
        }
        if (jObj == null) {
            Log.e(TAG, "onSuccess: 类型为" + method + "返回值为null或非JSONObject格式！");
            Toast.makeText(context, "信息查询失败！", Toast.LENGTH_SHORT).show();
            view.onFocusPayView();
            return;
        }
        // method is not checked, so both request codes end here and share one view callback.
        resolvePayParameterInfo(jObj.toJSONString());
    }

    private void resolvePayParameterInfo(String info) {
        Flowable.just(info)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<BicyclePayParamInfo>>() {

                    @Override
                    public Flowable<BicyclePayParamInfo> apply(String orderInfo) throws Exception {
                        BicyclePayParamInfo bicyclePayParamInfo = JSON.parseObject(orderInfo, BicyclePayParamInfo.class);
                        // A null parse becomes an empty bean, so the view always receives an
                        // object.
                        bicyclePayParamInfo = bicyclePayParamInfo != null ? bicyclePayParamInfo : new BicyclePayParamInfo();
                        return Flowable.just(bicyclePayParamInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BicyclePayParamInfo>() {
            @Override
            public void accept(BicyclePayParamInfo bicyclePayParamInfo) throws Exception {
                view.setBicyclePayParameter(bicyclePayParamInfo);
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on an io thread, and the result map is
     * read on the main thread.
     */
    private void aliPayAction(String payParamStr) {
        Flowable.just(payParamStr)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Map<String, String>>>() {
                    @Override
                    public Flowable<Map<String, String>> apply(String info) throws Exception {
                        // The context must be a BicyclePayActivity, since PayTask is built from
                        // it; any other context fails this cast.
                        PayTask alipay = new PayTask((BicyclePayActivity) context);
                        // The true argument asks the SDK to show its loading indicator;
                        // payParamStr is the same value as info.
                        Map<String, String> result = alipay.payV2(payParamStr, true);
                        return Flowable.just(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> payResult) throws Exception {
                // PayResult pulls the status code and memo out of the SDK's result map for the
                // view.
                PayResult payResultObj = new PayResult(payResult);
                String resultStatus = payResultObj.getResultStatus();
                String resultInfo = payResultObj.getMemo();
                view.onAliPayResult(resultStatus, resultInfo);
            }
        });
    }
}

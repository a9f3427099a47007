/*
 * Runs the payment step for an errand order. payErrandsOrder and appendTip both send under
 * PAY_ORDER_CODE after storing the pay type in mPayType, and onSuccess reads that field to choose
 * how to decode the response. ALIPAY, WECHAT and QPAY responses are parsed into beans off the main
 * thread, the CHINAPAY response is passed on as raw JSON, and the PSBC response as the raw map.
 * aliPay runs the blocking Alipay SDK call on the io scheduler and reports its status on the main
 * thread. The action methods only send tracking events tagged with the cached school.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.errands.ErrandsPayActivity;
import com.bridatra.bjwl.errands.presenter.ErrandsPayPresenter;
import com.bridatra.bjwl.errands.view.IErrandsPayView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.PayResult;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ErrandsPayPresenterImpl extends BasePresenter<IErrandsPayView> implements ErrandsPayPresenter {

    private static final int PAY_ORDER_CODE = 101;
    private static final int PAY_STATE_REQUEST = 102;
    private static final int ORDER_INFO_REQUEST = 103;

    /**
     * This holds the pay type of the latest payErrandsOrder or appendTip call. Until one is made
     * it is empty, so no PAY_ORDER_CODE branch matches and a non-null response is ignored.
     */
    private String mPayType = "";
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    public ErrandsPayPresenterImpl(Context context, IErrandsPayView view) {
        super(context, view);
    }

    @Override
    public void payErrandsOrder(PayParams params, String payType) {
        // The pay type must be stored before the request is sent, because onSuccess reads it when
        // the response comes back.
        mPayType = payType;
        ApiDataFactory.submitOrderPay(PAY_ORDER_CODE, params, this);
    }

    @Override
    public void aliPay(String payInfo) {
        aliPayAction(payInfo);
    }

    @Override
    public void appendTip(PayParams params, String payType) {
        mPayType = payType;
        // appendTip shares PAY_ORDER_CODE with payErrandsOrder, so a tip response is decoded by
        // the same pay-type branches.
        ApiDataFactory.appendTip(PAY_ORDER_CODE, params, this);
    }

    @Override
    public void setPayStatus(String tradeNo, String paySerialNo, String payMode, String status) {
        ApiDataFactory.setPayStatus(PAY_STATE_REQUEST, tradeNo, paySerialNo, payMode, status, this);
    }

    @Override
    public void getOrderDetail(String orderNo) {
        ApiDataFactory.getOrderDetail(ORDER_INFO_REQUEST, orderNo, this);
    }

    @Override
    public void actionCancelOrder() {
        // Each tracking method reads school id and name from the app-wide cache at call time and
        // sends no request of its own.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCancelOrder(schoolId, schoolName);
    }

    @Override
    public void actionConfirmPay(String tradeNo, String paySerialNo, String payType, String payAmount) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionConfirmPay(tradeNo, paySerialNo, payAmount, payType, schoolId, schoolName);
    }

    @Override
    public void actionCancelPay(String tradeNo, String paySerialNo) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCancelPay(tradeNo, paySerialNo, schoolId, schoolName);
    }

    @Override
    public void actionFailPay(String tradeNo, String paySerialNo, String payType, String payAmount) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionFailPay(tradeNo, paySerialNo, payType, payAmount, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int code, Object object) {
        super.onSuccess(code, object);
        if (code == PAY_ORDER_CODE) {
            if (object != null) {
                // ALIPAY and WECHAT share one parser into WeChatOrderInfo. A pay type matching
                // none of the labels leaves the response unused.
                if (TextUtils.equals(mPayType, "ALIPAY") || TextUtils.equals(mPayType, "WECHAT")) {
                    resolveOrderParams(ApiCache.gson.toJson(object));
                } else if (TextUtils.equals(mPayType, "CHINAPAY")) {
                    resolveChinaParams(ApiCache.gson.toJson(object));
                } else if (TextUtils.equals(mPayType, "PSBC")) {
                    // PSBC hands the view the raw map, and a response of any other type is dropped
                    // without notice.
                    if (object instanceof Map) {
                        Map detail = (Map) object;
                        view.onPostalPayResult(detail);
                    }
                } else if (TextUtils.equals(mPayType, "QPAY")) {
                    resolveQQPayParams(ApiCache.gson.toJson(object));
                }
            } else {
                // A null pay response re-enables the pay view and shows a warning that the service
                // did not respond.
                view.onFocusPayView();
                Toasty.warning(context, "服务没有响应").show();
            }
        } else if (code == PAY_STATE_REQUEST) {
            view.onPayStatusResult((Boolean) object);
        } else if (code == ORDER_INFO_REQUEST) {
            resolveOrderDetail(ApiCache.gson.toJson(object));
        }
    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        super.onFail(code, errorCode, message);
        // Every failure re-enables the pay view first. A failed status request is then reported as
        // false instead of a toast.
        view.onFocusPayView();
        if (code == PAY_STATE_REQUEST) {
            view.onPayStatusResult(false);
        } else {
            // Error code -200 gets a fixed network-error toast. Codes 401 and 500 try
            // fomartErrorMsg and fall back to the raw message when that returns empty, so a 500
            // whose formatted text is empty shows the message as received. Any other code shows
            // the raw message.
            if (errorCode == -200) {
                Toasty.warning(context, "网络异常").show();
            } else if (errorCode == 401 || errorCode == 500) {
                String msg = ApiCache.getInstance().fomartErrorMsg(message);
                if (TextUtils.isEmpty(msg)) {
                    Toasty.warning(context, message).show();
                } else {
                    Toasty.warning(context, msg).show();
                }
            } else {
                Toasty.warning(context, message).show();
            }
        }
    }

    private void aliPayAction(String payInfo) {
        Flowable.just(payInfo)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<Map<String, String>>>) s -> {
                    // PayTask needs the activity, so this presenter must be built with an
                    // ErrandsPayActivity as its context or the cast throws. payV2 is a blocking
                    // call, which is why it runs on the io scheduler.
                    PayTask alipay = new PayTask((ErrandsPayActivity) context);
                    Map<String, String> result = alipay.payV2(s, true);
                    return Flowable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // PayResult extracts the status and memo from the SDK result map, and both are
                    // passed to the view unchanged.
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    String resultInfo = payResult.getMemo();

                    view.onAliPayResult(resultStatus, resultInfo);
                });
    }

    private void resolveOrderParams(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    WeChatOrderInfo result = ApiCache.gson.fromJson(s, WeChatOrderInfo.class);
                    if (result == null) {
                        // This fallback is built from a freshly obtained Parcel, so
                        // onSubmitOrderResult always receives an object rather than null.
                        result = new WeChatOrderInfo(Parcel.obtain());
                        return Flowable.just(result);
                    }
                    return Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> view.onSubmitOrderResult(s));
    }

    private void resolveQQPayParams(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<QQPayParamsInfo>>) s -> {
                    QQPayParamsInfo result = ApiCache.gson.fromJson(s, QQPayParamsInfo.class);
                    if (result == null) {
                        // This uses the same null fallback as resolveOrderParams, built with the
                        // no-argument constructor.
                        result = new QQPayParamsInfo();
                        return Flowable.just(result);
                    }
                    return Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(QQPayParamsInfo -> view.onQQPayResult(QQPayParamsInfo));
    }


    private void resolveOrderDetail(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // No fallback here: a null parse result emits nothing, so the view is not
                    // updated.
                    OrderListInfoV result = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                    return result == null ? Flowable.<OrderListInfoV>empty() : Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.setOrderDetail(result));
    }

    private void resolveChinaParams(String json) {
        // The CHINAPAY response is not parsed: the view gets its JSON string directly on the
        // calling thread.
        view.onChinaPayResult(json);
    }

}

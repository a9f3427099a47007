/*
 * Drives the payment screen: it submits online or offline pay orders, then turns the server's
 * reply into the parameters each pay channel needs and hands them to the view. mPayType, recorded
 * when an order request is sent, decides in onSuccess which parser runs, so a reply is read
 * according to the most recent order call. Parsing happens on an io thread via Flowable, and view
 * callbacks run on the main thread. Alipay payment itself runs through PayTask off the main
 * thread, and the action methods only forward tracking events, tagged with the user's school from
 * ApiCache, to ZhugeTrackActionImpl.
 */
package com.bridatra.bjwl.pay.presenter.impl;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.BestPayResult;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.pay.PayResult;
import com.bridatra.bjwl.pay.ScanPayActivity;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;
import com.bridatra.bjwl.pay.presenter.PayPresenter;
import com.bridatra.bjwl.pay.view.IPayView;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PayPresenterImpl extends BasePresenter<IPayView> implements PayPresenter {
    /**
     * Action codes that onSuccess and onFail use to tell the four request kinds apart.
     */
    private static final int ORDER_REQUEST = 10;//提交订单
    private static final int PAY_STATE_REQUEST = 101;
    private static final int ORDER_INFO_REQUEST = 102;
    private static final int OFFLINE_PAY_REQUEST = 103;
    /**
     * Empty until getPayOrder or getOfflinePayOrder runs; while it is empty, an order reply
     * matches no branch and nothing reaches the view.
     */
    private String mPayType = "";
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    public PayPresenterImpl(Context context, IPayView view) {
        super(context, view);
    }

    @Override
    public void getPayOrder(PayParams payParams, String payType) {
        // Must be stored before the request goes out, because onSuccess reads it when the reply
        // arrives.
        mPayType = payType;
        //单纯提交订单
        ApiDataFactory.submitOrderPay(ORDER_REQUEST, payParams, this);
    }

    @Override
    public void aliPay(String orderData) {
        // orderData is passed straight through as the order string that PayTask.payV2 receives.
        aliPayAction(orderData);
    }

    @Override
    public void setPayStatus(String orderNo, String appId, String payType, String unionOrderNo) {
        // Its reply is cast to Boolean in onSuccess, and a failure reports false through onFail,
        // so the view hears a result either way.
        ApiDataFactory.setPayStatus(PAY_STATE_REQUEST, orderNo, appId, payType, unionOrderNo, this);
    }

    @Override
    public void getOrderDetail(String order) {
        ApiDataFactory.getOrderDetail(ORDER_INFO_REQUEST, order, this);
    }

    @Override
    public void getOfflinePayOrder(PayParams payParams, String payType) {
        // Records the type the same way as getPayOrder, but only ALIPAY, WECHAT and CHINAPAY
        // replies are handled for offline orders.
        mPayType = payType;
        //请求离线支付信息
        ApiDataFactory.getOfflinePayOrder(OFFLINE_PAY_REQUEST, payParams, this);
    }

    @Override
    public void actionCancelOrder() {
        // Every tracking call attaches the school id and name stored in ApiCache under these keys.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCancelOrder(schoolId, schoolName);
    }

    @Override
    public void actionConfirmPay(String orderNo, String payOrderNo, String payType, String price) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
       mZhugeTrackAction.actionConfirmPay(orderNo, payOrderNo, payType, price, schoolId, schoolName);
    }

    @Override
    public void actionCancelPay(String orderNo, String payOrderNo) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCancelPay(orderNo, payOrderNo, schoolId, schoolName);
    }

    @Override
    public void actionFailPay(String orderNo, String payOrderNo, String payType, String price) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionFailPay(orderNo, payOrderNo, payType, price, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int action, Object response) {
        super.onSuccess(action, response);
        if (action == ORDER_REQUEST) {
            if (response != null) {
                //请求支付类型判断
                if (TextUtils.equals(mPayType, "ALIPAY") || TextUtils.equals(mPayType, "WECHAT")) {
                    resolveOrderParams(ApiCache.gson.toJson(response));
                } else if (TextUtils.equals(mPayType, "CHINAPAY")) {
                    resolveChinaParams(ApiCache.gson.toJson(response));
                } else if (TextUtils.equals(mPayType, "BOC")) {
                    // BOC and CHINAPAY replies go to the view as raw JSON text, with no parsing
                    // here.
                    view.onChinaBocPayResult(ApiCache.gson.toJson(response));
                } else if (TextUtils.equals(mPayType, "PSBC")) {
                    // PSBC skips JSON entirely: the response object is cast and passed on as a
                    // Map.
                    Map map = (Map) response;
                    view.onPostalPayResult(map);
                } else if (TextUtils.equals(mPayType, "QPAY")) {
                    resolveQQPayParams(ApiCache.gson.toJson(response));
                } else if (TextUtils.equals(mPayType,"BESTPAY")){
                    resolveBestpayPay(ApiCache.gson.toJson(response));
                }
            }else {
                // A null order reply calls onFocusPayView and shows a warning toast, so the user
                // gets feedback instead of a silent stop.
                view.onFocusPayView();
                Toasty.warning(context, "服务没有响应").show();
            }

        } else if (action == PAY_STATE_REQUEST) {
            view.onPayStatusResult((Boolean) response);
        } else if (action == ORDER_INFO_REQUEST) {
            // resolveOrderDetail emits nothing when the parse yields null, so setOrderDetail is
            // then not called.
            resolveOrderDetail(ApiCache.gson.toJson(response));
        } else if (action == OFFLINE_PAY_REQUEST) {
            //请求支付类型判断
            if (TextUtils.equals(mPayType, "ALIPAY") || TextUtils.equals(mPayType, "WECHAT")) {
                resolveOrderParams(ApiCache.gson.toJson(response));
            } else if (TextUtils.equals(mPayType, "CHINAPAY")) {
                resolveChinaParams(ApiCache.gson.toJson(response));
            }
        }
    }

    @Override
    public void onFail(int action, int code, String msg) {
        super.onFail(action, code, msg);
        // Every failure calls onFocusPayView and onLoadError with the server message, whatever the
        // action.
        view.onFocusPayView();
        view.onLoadError(msg);
        // Pay-state failures also report false, so the view's pay-status handling ends on the same
        // callback it uses for success.
        if (action == PAY_STATE_REQUEST) {
            //支付状态请求失败，回调失败结果
            view.onPayStatusResult(false);
        }
    }

    /**
     * 解析订单参数
     *
     * @param json
     */
    private void resolveOrderParams(String json) {
        // Both ALIPAY and WECHAT order replies land here; they are parsed into WeChatOrderInfo and
        // delivered to onSubmitOrderResult on the main thread.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<WeChatOrderInfo>>() {
                    @Override
                    public Flowable<WeChatOrderInfo> apply(String s) throws Exception {
                        WeChatOrderInfo orderInfo = ApiCache.gson.fromJson(s, WeChatOrderInfo.class);
                        Flowable<WeChatOrderInfo> flowable;
                        if (orderInfo != null) {
                            flowable = Flowable.just(orderInfo);
                        } else {
                            // A null parse is replaced with an instance built from a freshly
                            // obtained Parcel, so the view still gets an object.
                            flowable = Flowable.just(new WeChatOrderInfo(Parcel.obtain()));
                        }
                        return flowable;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<WeChatOrderInfo>() {
                    @Override
                    public void accept(WeChatOrderInfo o) throws Exception {
                        view.onSubmitOrderResult(o);
                    }
                });//一系列执行完毕后触发订阅
    }

    /**
     * 翼支付解析
     */
    private void resolveBestpayPay(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<BestPayResult>>() {
                    @Override
                    public Flowable<BestPayResult> apply(String s) throws Exception {
                        BestPayResult bestPayResult = ApiCache.gson.fromJson(s, BestPayResult.class);
                        // Falls back to an empty BestPayResult when gson yields null, so
                        // onBestPayResult receives a non-null value.
                        return Flowable.just(bestPayResult != null ? bestPayResult : new BestPayResult());
                    }
                }).observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<BestPayResult>() {
                    @Override
                    public void accept(BestPayResult result) throws Exception {
                        view.onBestPayResult(result);
                    }
                });//一系列执行完毕后触发订阅
    }

    /**
     * 解析中国支付参数
     *
     * @param json
     */
    private void resolveChinaParams(String json) {
        // The JSON string is handed to the view unchanged.
        view.onChinaPayResult(json);
    }

    /**
     * 解析qq支付参数
     *
     * @param json
     */
    private void resolveQQPayParams(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<QQPayParamsInfo>>() {
                    @Override
                    public Flowable<QQPayParamsInfo> apply(String s) throws Exception {
                        QQPayParamsInfo info = ApiCache.gson.fromJson(s, QQPayParamsInfo.class);
                        Flowable<QQPayParamsInfo> flowable;
                        if (info != null) {
                            flowable = Flowable.just(info);
                        } else {
                            // An empty QQPayParamsInfo stands in when parsing yields null.
                            flowable = Flowable.just(new QQPayParamsInfo());
                        }
                        return flowable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<QQPayParamsInfo>() {
                    @Override
                    public void accept(QQPayParamsInfo s) throws Exception {
                        view.onQQPayResult(s);
                    }
                });//一系列执行完毕后触发订阅
    }

    /**
     * 支付宝支付
     */
    private void aliPayAction(final String orderNo) {
        //PayTask 使用当前支付页面的 Activity 作为 context

        Flowable.just(orderNo)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<Map<String, String>>>() {
                    @Override
                    public Flowable<Map<String, String>> apply(String s) throws Exception {
                        PayTask task = null;
                        if (context instanceof PayActivity) {
                            task = new PayTask((PayActivity) context);
                        } else if (context instanceof ScanPayActivity) {
                            task = new PayTask((ScanPayActivity) context);
                        }
                        // payV2 blocks until Alipay returns, which is why it runs on the io
                        // thread; it receives the captured orderNo, the same value as s.
                        Map<String, String> result = task != null ? task.payV2(orderNo, true) : new HashMap<>();
                        return Flowable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> o) throws Exception {
                        // PayResult reads the result map, and only its status and memo are
                        // forwarded to the view.
                        PayResult result = new PayResult(o);
                        String resultStatus = result.getResultStatus();
                        String memo = result.getMemo();
                        view.onAliPayResult(resultStatus, memo);
                    }
                });//一系列执行完毕后触发订阅

    }

    /**
     * 获取订单详情
     */
    private void resolveOrderDetail(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())//子线程进行数据转换
                .flatMap(new Function<String, Flowable<OrderListInfoV>>() {
                    @Override
                    public Flowable<OrderListInfoV> apply(String s) throws Exception {
                        OrderListInfoV info = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                        // Unlike the other parsers, a null parse emits nothing, so setOrderDetail
                        // is skipped rather than given an empty bean.
                        return info != null ? Flowable.just(info) : Flowable.<OrderListInfoV>empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//最终在UI线程中触发订阅
                .subscribe(new Consumer<OrderListInfoV>() {
                    @Override
                    public void accept(OrderListInfoV s) throws Exception {
                        view.setOrderDetail(s);
                    }
                });//一系列执行完毕后触发订阅
    }
}

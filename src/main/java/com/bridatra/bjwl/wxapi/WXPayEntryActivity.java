/*
 * Receives the WeChat Pay result intent, registers the WeChat API with the cached app id (or the
 * class constant), and routes the result by errCode and ApiCache.PAY_ORDER_TYPE. On success, FAVOR
 * posts a bus event and BICYCLE opens its own finish screen. Other types read cached order numbers
 * and ask WXPayPresenterImpl to check the status, which calls back onPayStatusResult. A false
 * result re-polls every second while the activity is resumed, until a true result opens the finish
 * screen for the order type. Cancel and error paths report to the tracker for most order types and
 * close the screen.
 */
package com.bridatra.bjwl.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.commonlibrary.event.BusProvider;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.BicycleMainActivity;
import com.bridatra.bjwl.bicycle.BicyclePayFinishActivity;
import com.bridatra.bjwl.errands.ErrandsOrderInfoActivity;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.pay.PayFinishActivity;
import com.bridatra.bjwl.pay.ScanPayFinishActivity;
import com.ralrono.favor.event.FavorEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付后回调界面
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, IWXPayView {

    //默认微信appId
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI msgApi;
    private WXPayPresenter mPayPresenter;
    //外卖订单号
    private String mOrderNo;
    //预支付订单号
    private String mPrepaymentOrderNo;
    //标记本次支付使用类型
    private String mPayUse;
    /**
     * Set only on the errand append path; otherwise it is null when passed to each status check.
     */
    private String mUnionOrderNo = null;
    /**
     * True between onResume and onStop. It gates the one-second re-poll, so polling stops once the
     * activity is stopped.
     */
    private boolean isResume;
    /**
     * The app id registered in onCreate, sent with every status check.
     */
    private String mWxAppId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //用于接收微信支付结果回调
        //初始化微信api
        msgApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), null);
        //注册微信api
        mWxAppId = ApiCache.getInstance().getString("WXAppId");
        // TextUtils.isEmpty covers both null and empty, so either case falls back to WX_APP_ID.
        if (TextUtils.isEmpty(mWxAppId)) mWxAppId = WX_APP_ID;
        msgApi.registerApp(mWxAppId);
        // Registration comes first; handleIntent then dispatches the launching intent's payment
        // response to onResp.
        msgApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this activity instance is reused for a later
        // payment result.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信支付响应
     *
     * @param resp errCode=0表示成功
     *             errCode=-1表示错误可能签名或appid问题
     *             errCode=-2支付取消
     */
    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
        // A fresh presenter is built per response, so the delayed re-poll and payCancel use the
        // one created by the latest onResp.
        mPayPresenter = new WXPayPresenterImpl(this, this);
        // Error codes other than OK, user cancel and ERR_COMM match no case, so the screen stays
        // open with no action.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                //支付成功回调处理
                if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "FAVOR")) {
                    //优惠券支付成功回调
                    BusProvider.getBus().post(new FavorEvent(2004));
                    finish();
                    return;
                }
                // mOrderNo is used only as the orderNo extra for the success screen;
                // mPrepaymentOrderNo is the number sent to the status check.
                mOrderNo = ApiCache.getInstance().getString("payOrder");
                mPrepaymentOrderNo = ApiCache.getInstance().getString("PrepaymentOrderNo");
                //根据支付成功类别 传递请求参数
                if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "ERRANDS")) {
                    //代表跑腿支付订单/追加
                    String payType = ApiCache.getInstance().getString("errandPayType");
                    mPayUse = "ERRANDS_ORDER";
                    if (TextUtils.equals(payType, "append")) {
                        mPayUse = "ERRANDS_TIP";
                        // The union order number is read only for an appended tip and is passed as
                        // the last status-check argument.
                        mUnionOrderNo = ApiCache.getInstance().getString("unionOrderNo");
                    }
                } else {
                    // Bicycle payments skip the server check and go straight to their finish
                    // screen.
                    if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "BICYCLE")) {
                        //共享单车支付
                        startActivity(new Intent(this, BicyclePayFinishActivity.class));
                        finish();
                        return;
                    }
                    mPayUse = "FOODS_ORDER";
                }
                // The dialog is dismissed only when onPayStatusResult gets true, so it stays up
                // through any re-polls.
                showProgressDialog("订单支付中，请稍后", true);
                // The prepayment number, the registered app id, the literal WECHAT and the union
                // number fill setPayStatus's four parameters in that order.
                mPayPresenter.setPayStatus(
                        mPrepaymentOrderNo,
                        mWxAppId, "WECHAT".toUpperCase(),
                        mUnionOrderNo);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消了支付
                showWarning("取消支付");
                payCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                // Failure stats are sent for every type except BICYCLE, always with the same fixed
                // payType label plus the SDK's errStr.
                if (!TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "BICYCLE")) {
                    //支付失败统计
                    String totalFee = ApiCache.getInstance().getString("totalFee");
                    String payFee = ApiCache.getInstance().getString("payFee");
                    mPayPresenter.actionFailPay("外卖", totalFee, payFee, resp.errStr);
                }
                showWarning("支付失败,签名或appId问题");
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isResume = false;
        Log.e("WXPayEntryActivity", "onDestroy: 微信支付监听页面关闭");
    }

    /**
     * FAVOR just closes. BICYCLE returns to BicycleMainActivity with payState=cancel; CLEAR_TOP
     * brings back an existing instance and drops activities above it. Other types record the
     * cancel, open MainActivity and broadcast orderViewClose. Every branch ends in finish.
     */
    private void payCancel() {
        //支付取消统计
        if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "FAVOR")) {
            finish();
        } else {
            if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "BICYCLE")) {
                Intent intent = new Intent(this, BicycleMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("payState", "cancel");
                startActivity(intent);
            } else {
                String totalFee = ApiCache.getInstance().getString("totalFee");
                String payFee = ApiCache.getInstance().getString("payFee");
                mPayPresenter.actionCancelPay(totalFee, payFee);
                //返回首页
                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                closeView();
            }
        }
        finish();
    }

    /**
     * Sends action orderViewClose through LocalBroadcastManager, so only receivers registered for
     * it inside this app's process get it.
     */
    private void closeView() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(WXPayEntryActivity.this);
        Intent localIntent = new Intent();
        localIntent.setAction("orderViewClose");
        localBroadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Called by the presenter after each status check, with false on a request failure as well as
     * on a false reply.
     */
    @Override
    public void onPayStatusResult(boolean status) {
        //设置支付结果
        if (status) {
            dismissProgressDialog();
            //跳转支付成功界面 销毁当前页面
            Intent intent;
            // FOOD and any unmatched type both open PayFinishActivity. Every target gets the
            // cached order number as the orderNo extra.
            if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "ERRANDS")) {
                intent = new Intent(this, ErrandsOrderInfoActivity.class);
            } else if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "FOOD")) {
                intent = new Intent(this, PayFinishActivity.class);
            } else if (TextUtils.equals(ApiCache.PAY_ORDER_TYPE, "OFFLINE")) {
                intent = new Intent(this, ScanPayFinishActivity.class);
            } else {
                intent = new Intent(this, PayFinishActivity.class);
            }
            intent.putExtra("orderNo", mOrderNo);
            startActivity(intent);
            // Broadcasts orderViewClose before finishing, as the cancel path does for non-bicycle
            // orders.
            closeView();
            finish();
        } else {
            try {
                // Each false reply schedules the next check one second later, so polling continues
                // until a true reply or onStop. For example, three false replies lead to three
                // more checks, each at least a second after the previous reply.
                if (isResume) {
                    new Handler().postDelayed(() -> mPayPresenter.setPayStatus(
                            mPrepaymentOrderNo,
                            mWxAppId, "WECHAT".toUpperCase(),
                            mUnionOrderNo), 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Runs the order payment screen. onCreate reads the fee, store and order number from the launching
 * intent, builds the pay-type list from the cached "payArray" JSON, and asks PayPresenterImpl for
 * the order detail so setOrderDetail can start the expiry countdown. The confirm button disables
 * itself and asks the presenter for a pay order with the selected type. The presenter answers
 * through one of the on*Result callbacks, each of which starts its channel's payment flow. Results
 * return through onAliPayResult, onActivityResult, onOpenResponse or the ChinaPay result checked
 * in onResume, and a confirmed payment opens PayFinishActivity. ApiCache keys
 * ("PrepaymentOrderNo", "payOrder", "payFee", "totalFee") carry state between these steps.
 */
package com.bridatra.bjwl.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bestpay.app.PaymentTask;
import com.boc.epay.BocEpaySdkMain;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.FoodOrderInfoActivity;
import com.bridatra.bjwl.order.bean.BestPayResult;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.adapter.PayTypeAdapter;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.pay.bean.PayTypeInfo;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;
import com.bridatra.bjwl.pay.presenter.PayPresenter;
import com.bridatra.bjwl.pay.presenter.impl.PayPresenterImpl;
import com.bridatra.bjwl.pay.view.IPayView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderDownTimerUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付页面
 */

public class PayActivity extends BaseActivity implements IPayView, IOpenApiListener {

    /**
     * onResume compares the ChinaPay SDK result code with this value; only a match, together with
     * non-null order info, is treated as paid.
     */
    private static final String CLOUD_RESULT_SUCCESS = "0000";

    /**
     * On this status onAliPayResult asks the presenter to confirm the payment status for the
     * cached prepayment order.
     */
    private static final String ALIPAY_RESULT_SUCCESS = "9000";

    /**
     * On this status onAliPayResult reports a cancellation through actionCancelPay instead of a
     * failure through actionFailPay.
     */
    private static final String ALIPAY_RESULT_CANCEL = "6001";


    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;

    @BindView(R.id.text_store)
    TextView mTextStore;

    @BindView(R.id.list_pay_view)
    ListView mListPayView;

    PayPresenter mPayPresenter;

    /**
     * Display text of the amount due; its first character is enlarged, and it is cached as
     * "payFee" on confirm for later cancel or fail reports.
     */
    private String mPayFee;

    /**
     * Integer total from the intent, defaulting to 0; it is formatted by DataUtil.formatPrice and
     * prefixed with "¥" before being cached or reported.
     */
    private int mTotalFee;

    @BindView(R.id.text_pay_time)
    TextView mTextPayTime;

    @BindView(R.id.text_confirm)
    TextView mTextConfirm;

    /**
     * Backs the adapter directly, so changing the checked flags and calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<PayTypeInfo> mPayTypeList;

    /**
     * Name of the selected pay type, upper-cased when sent to the presenter. It is compared with
     * "WECHAT" and "ALIPAY" to route the results, and it stays empty when no types are loaded.
     */
    private String mPayTypeStr = "";

    /**
     * App id from the prepay response; it is passed to setPayStatus for ALIPAY and set from
     * "MerId" for ChinaPay.
     */
    private String mPrepaymentAppId = "";

    private String mOrderNo;

    private LocalBroadcastManager mLocalBroadcastManager;

    private ViewCloseReceiver mViewCloseReceiver;

    /**
     * Maps "FOOD", "SHOP" or "HAGGLE" to a Chinese label for presenter reports; any other value
     * keeps the first label.
     */
    private String mOrderType;

    /**
     * True from onResume until onStop or onDestroy; it gates the timeout navigation and the ALIPAY
     * status re-polling so they only act while the screen is visible.
     */
    private boolean isResume;

    private OrderDownTimerUtils mOrderDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();

        ButterKnife.bind(this);

        initToolBar(true);
        mTitle.setText(getString(R.string.text_pay_order));

        // Registered early so an "orderViewClose" broadcast from any screen can finish this one.
        registerReceiver();

        Intent intent = getIntent();

        mPayFee = intent.getStringExtra("payFee");

        mTotalFee = intent.getIntExtra("totalFee", 0);

        String storeName = intent.getStringExtra("storeName");

        mOrderNo = intent.getStringExtra("orderNo");

        mOrderType = intent.getStringExtra("type");

        //将订单号保存到本地
        ApiCache.getInstance().putString("payOrder", mOrderNo);

        SpannableString spanString = new SpannableString(mPayFee);

        // Only the first character of the fee text (index 0 up to 1) is drawn at 50 px; the rest
        // keeps the view's own size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(50);

        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextTotalFee.setText(spanString);

        mTextStore.setText(String.format("%s%s", storeName, getString(R.string.text_order_info_title)));

        mPayPresenter = new PayPresenterImpl(this, this);

        // The detail comes back through setOrderDetail, which starts the countdown.
        mPayPresenter.getOrderDetail(mOrderNo);

        initPayType();

        // Passing both the launch intent and later intents from onNewIntent to handleIntent lets a
        // QQ wallet callback reach onOpenResponse.
        mOpenApi = OpenApiFactory.getInstance(this, APP_ID);
        mOpenApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mOpenApi.handleIntent(intent, this);
    }

    //开启计时器
    private void startTimer(long payTime) {

        // payTime is taken as seconds and converted to milliseconds with 1-second ticks; for
        // example, 900 gives 900000 ms.
        mOrderDownTimerUtils = new OrderDownTimerUtils(mTextPayTime,
                payTime * 1000, 1000);
        mOrderDownTimerUtils.start();
        // On expiry the timer only warns and opens MainActivity while the screen is visible; this
        // activity itself is not finished here.
        mOrderDownTimerUtils.setDownTimerFinishListener(() -> {
            if (isResume) {
                showWarning(getString(R.string.pay_time_out));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initPayType() {

        mPayTypeList = new ArrayList<>();

        String payArrayStr = ApiCache.getInstance().getString("payArray");

        // A null or empty parsed list leaves mPayTypeList empty, and the confirm handler then
        // refuses to pay.
        List<String> payArray = ApiCache.gson.fromJson(payArrayStr,
               new TypeToken<List<String>>(){}.getType());

        if (payArray != null && payArray.size() > 0) {

            // EPAY and CMPAY are appended after the cached types, so they never become the index-0
            // default, and the click handler refuses to select them. For example,
            // ["ALIPAY","WECHAT"] yields four rows with ALIPAY checked.
            payArray.add("EPAY");

            payArray.add("CMPAY");

            if (payArray.size() > 0) {

                for (int i = 0; i < payArray.size(); i++) {

                    PayTypeInfo payTypeInfo = new PayTypeInfo();

                    payTypeInfo.setName(payArray.get(i));

                    // ALIPAY and CHINAPAY get their own description text and flag; every other
                    // type only reads the "isShowChinaDesc" flag.
                    if (TextUtils.equals("ALIPAY", payTypeInfo.getName())) {
                        payTypeInfo.setAcDesc(getString(R.string.ac_postal_desc));
                        payTypeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowPostalDesc"));
                    } else if (TextUtils.equals("CHINAPAY", payTypeInfo.getName())) {
                        payTypeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowChinaDesc"));
                        payTypeInfo.setAcDesc(getString(R.string.ac_china_pay_desc));
                    } else {
                        payTypeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowChinaDesc"));
                    }

                    // Only the first row starts checked, matching mPayTypeStr as set just below.
                    if (i == 0)
                        payTypeInfo.setChecked(true);
                    else
                        payTypeInfo.setChecked(false);

                    mPayTypeList.add(payTypeInfo);
                }
            }
        }

        PayTypeAdapter mPayTypeAdapter = new PayTypeAdapter(mPayTypeList, this);

        if (mPayTypeList != null && mPayTypeList.size() > 0)
            mPayTypeStr = mPayTypeList.get(0).getName();

        mListPayView.setAdapter(mPayTypeAdapter);

        mListPayView.setOnItemClickListener((adapterView, view, i, l) -> {

            String currentPayStr = mPayTypeList.get(i).getName();

            //EPAY 与 CMPAY 不可选中
            if (!TextUtils.equals(currentPayStr, "EPAY") && !TextUtils.equals(currentPayStr, "CMPAY")) {
                mPayTypeStr = currentPayStr;
                // Clears every other row so exactly one stays checked.
                for (int j = 0; j < mPayTypeList.size(); j++) {

                    PayTypeInfo payTypeInfo = mPayTypeList.get(j);

                    if (j == i)
                        payTypeInfo.setChecked(true);
                    else
                        payTypeInfo.setChecked(false);
                }
                mPayTypeAdapter.notifyDataSetChanged();
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        isResume = true;
        try {
            // The ChinaPay SDK leaves its outcome in Utils when control returns to this screen. A
            // success code with order info counts as paid, and any other non-empty code re-enables
            // the button. An empty code does nothing, and a missing result re-enables the button.
            if (Utils.getResultInfo() != null) {
                ResultInfo mResultInfo = Utils.getResultInfo();
                if (mResultInfo.getRespCode() != null && !TextUtils.isEmpty(mResultInfo.getRespCode())) {
                    if (mResultInfo.getRespCode().equals(CLOUD_RESULT_SUCCESS)) {
                        if (ResultInfo.getOrderInfo() != null) {
                            onPayStatusResult(true);
                        }
                    } else {
                        onFocusPayView();
                    }
                }
            } else {
                onFocusPayView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the SDK globals are reset on every resume, even after an exception.
            CPGlobalInfo.init();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        isResume = false;
        // Clearing the stored result keeps the next onResume from processing the same outcome
        // again.
        Utils.setResultInfo(null);
    }

    @OnClick({R.id.text_store, R.id.text_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_store:
                Intent intent = new Intent(this, FoodOrderInfoActivity.class);
                intent.putExtra("orderNo", mOrderNo);
                startActivity(intent);
                break;
            case R.id.text_confirm:
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mPayTypeList == null || mPayTypeList.size() == 0) {
                        showWarning("没有获取到支付方式");
                        return;
                    }
                    // The button stays grey and disabled until onFocusPayView restores it on a
                    // failure or cancel path.
                    mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_bg_shape));
                    mTextConfirm.setEnabled(false);
                    mTextConfirm.setText("正在调起支付");

                    PayParams payParams = new PayParams();
                    payParams.setOrderNo(mOrderNo);
                    payParams.setDevice_info(ApiCache.getInstance().getString("deviceId"));
                    payParams.setFrom("ANDROID");
                    payParams.setPlatform("ANDROID");
                    payParams.setDevice("ANDROID");
                    // The same upper-cased type name goes both into the request and to the
                    // presenter, which uses it to choose the channel.
                    payParams.setPay_type(mPayTypeStr.toUpperCase());
                    payParams.setTrade_type("APP");
                    payParams.setCost_use("FOODS_ORDER");
                    mPayPresenter.getPayOrder(payParams, mPayTypeStr.toUpperCase());

                    String orderType = "外卖";

                    if (TextUtils.equals(mOrderType, "FOOD")) {
                        orderType = "外卖";
                    } else if (TextUtils.equals(mOrderType, "SHOP")) {
                        orderType = "商超";
                    } else if (TextUtils.equals(mOrderType, "HAGGLE")) {
                        orderType = "砍价";
                    }

                    // Cached here because onAliPayResult later reads both fee texts back from
                    // ApiCache for its cancel and fail reports.
                    ApiCache.getInstance().putString("payFee", mPayFee);
                    ApiCache.getInstance().putString("totalFee", "¥" + DataUtil.formatPrice(mTotalFee));

                    mPayPresenter.actionConfirmPay(orderType, ApiCache.getInstance().getPayName(mPayTypeStr.toUpperCase()),
                            mPayFee, "¥" + DataUtil.formatPrice(mTotalFee));

                }
                break;
        }
    }

    @Override
    protected void onBackButtonClick() {

        // The toolbar back button shows the same abandon dialog as the hardware back key.
        showBackNotation();

    }

    private void actionToMain() {
        // Abandoning cancels the order through the presenter before returning to MainActivity and
        // closing this screen.
        mPayPresenter.actionCancelOrder();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * 提交订单获取预付单信息返回
     */
    @Override
    public void onSubmitOrderResult(WeChatOrderInfo payParams) {

        if (payParams == null) {
            onFocusPayView();
            return;
        }

        // WECHAT builds a PayReq from the prepay fields with a fixed packageValue and sends it
        // through the app-wide IWXAPI. It sets PAY_ORDER_TYPE and finishes at once, so the WeChat
        // outcome is not handled in this activity. Any type other than WECHAT or ALIPAY is ignored
        // here.
        if (TextUtils.equals(mPayTypeStr, "WECHAT")) {

            mPrepaymentAppId = payParams.getAppid();
            ApiCache.getInstance().putString("PrepaymentOrderNo", payParams.getOrder_no());
            PayReq request = new PayReq();
            request.appId = payParams.getAppid();
            request.partnerId = payParams.getPartnerid();
            request.prepayId = payParams.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payParams.getNoncestr();
            request.timeStamp = payParams.getTimestamp();
            request.sign = payParams.getSign();

            MyApplication.getApplication().getIWXAPI().sendReq(request);

            ApiCache.PAY_ORDER_TYPE = "FOOD";

            finish();

        } else if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {

            // The order number and app id are stored so that setPayStatus can use them once
            // onAliPayResult reports the outcome.
            ApiCache.getInstance().putString("PrepaymentOrderNo", payParams.getOrderNo());

            String orderInfo = payParams.getOrderString();
            mPrepaymentAppId = payParams.getAppId();

            mPayPresenter.aliPay(orderInfo);

        }
    }

    //BestPay支付反馈
    @Override
    public void onBestPayResult(BestPayResult bestPayResult) {

        //获取支付信息
        String mPayLoad = CommonUtil.getString(bestPayResult.getResult());

        //存储支付订单
        ApiCache.getInstance().putString("PrepaymentOrderNo", bestPayResult.getOrderNo());

        //支付信息为空时不发起支付
        if (Kits.Empty.check(mPayLoad))
            return;

        // An empty payload returns before this point, so no payment task is started.
        // onActivityResult treats request code 1000 as the BestPay outcome.
        PaymentTask mPaymentTask = new PaymentTask(this);

        //支付密钥
        String cryptionStr = "YOUR_BESTPAY_KEY";

        mPaymentTask.pay(mPayLoad, cryptionStr);

    }

    //支付宝支付结果
    @Override
    public void onAliPayResult(String resultStatus, String result) {
        if (TextUtils.equals(resultStatus, ALIPAY_RESULT_SUCCESS)) {
            showSuccess(getString(R.string.text_pay_success));
            mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), mPrepaymentAppId, "ALIPAY".toUpperCase(), null);
        } else if (TextUtils.equals(resultStatus, ALIPAY_RESULT_CANCEL)) {
            onFocusPayView();
            showWarning("取消支付");

            // Reads back the fee texts cached when confirm was tapped.
            String payFee = ApiCache.getInstance().getString("payFee");

            String totalFee = ApiCache.getInstance().getString("totalFee");

            mPayPresenter.actionCancelPay(totalFee, payFee);

        } else {

            onFocusPayView();

            showWarning(result);

            String orderType = "外卖";

            if (TextUtils.equals(mOrderType, "FOOD")) {
                orderType = "外卖";
            } else if (TextUtils.equals(mOrderType, "SHOP")) {
                orderType = "商超";
            } else if (TextUtils.equals(mOrderType, "HAGGLE")) {
                orderType = "砍价";
            }

            String payFee = ApiCache.getInstance().getString("payFee");

            String totalFee = ApiCache.getInstance().getString("totalFee");

            mPayPresenter.actionFailPay(orderType, totalFee, payFee, resultStatus);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode -1 (RESULT_OK) confirms the payment status as "BESTPAY" with an empty app id.
        // Codes 1 and 0 only warn of a cancel, and other codes are ignored.
        if (1000 == requestCode) {
            if (resultCode == -1) {
                // 支付成功
                showSuccess(getString(R.string.text_pay_success));

                mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), "", "BESTPAY", null);

            } else if (resultCode == 1) {
                showWarning("取消支付");
            } else if (resultCode == 0) {
                showWarning("取消支付");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //开启支付完成页面
    private void startOrderInfoAc() {

        // Runs on the UI thread whichever thread the presenter reports from. The "payOrder" number
        // cached in onCreate is passed on, then the close broadcast is sent and this activity
        // finishes.
        runOnUiThread(() -> {

            String payOrderNo = ApiCache.getInstance().getString("payOrder");

            Intent intent = new Intent(this, PayFinishActivity.class);

            intent.putExtra("orderNo", payOrderNo);

            startActivity(intent);
            closeView();
            finish();
        });

    }

    //ChinaPay支付反馈
    @Override
    public void onChinaPayResult(String payLoad) {

        try {
            // If the payload is not JSON or lacks "MerOrderNo" or "MerId", the exception is only
            // logged and the ChinaPay activity is not started.
            JSONObject jsonObject = new JSONObject(payLoad);

            ApiCache.getInstance().putString("PrepaymentOrderNo", jsonObject.getString("MerOrderNo"));

            mPrepaymentAppId = jsonObject.getString("MerId");

            Intent intent = new Intent(this, com.chinapay.mobilepayment.activity.MainActivity.class);

            intent.putExtra("orderInfo", payLoad);
            intent.putExtra("mode", "00");

            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //中行支付反馈
    @Override
    public void onChinaBocPayResult(String payLoad) {

        // The callback lambda returns true only when the key equals "bocpay".
        BocEpaySdkMain.gotoEpay(this, payLoad, (key, value) -> "bocpay".equals(key));

    }

    //邮易付支付结果返回
    @Override
    public void onPostalPayResult(Map<String, String> resultMap) {


        // The returned HTML is handed to PostalPayActivity, and this screen finishes, so the
        // postal result is handled there.
        String html = resultMap.get("html");

        Intent intent = new Intent(this, PostalPayActivity.class);
        intent.putExtra("payHtml", html);
        startActivity(intent);
        finish();

    }

    @Override
    public void onFocusPayView() {
        // Undoes the disabled grey state set when confirm was tapped.
        mTextConfirm.setEnabled(true);
        mTextConfirm.setText(getString(R.string.text_confirm_pay));
        mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit_pay_selector));
    }

    //支付结果反馈
    @Override
    public void onPayStatusResult(boolean isPay) {

        // True dismisses the progress dialog and opens the finish page. False with ALIPAY selected
        // and the screen visible queries the status again after 1000 ms, and each further false
        // report schedules another query.
        if (isPay) {
            dismissProgressDialog();
            startOrderInfoAc();
        } else {
            try {
                if (isResume) {
                    if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {
                        new Handler().postDelayed(() -> mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), mPrepaymentAppId, "ALIPAY".toUpperCase(), null), 1000);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void setOrderDetail(OrderListInfoV model) {
        // expire_time is used as seconds, since startTimer multiplies it by 1000.
        startTimer(model.getExpire_time());
    }

    private IOpenApi mOpenApi;

    private static final String APP_ID = "YOUR_QQ_APP_ID";  // 替换为自己的APP_ID

    @Override
    public void onQQPayResult(QQPayParamsInfo qqPayParams) {

        //首先判断是否安装QQ
        if (mOpenApi.isMobileQQSupportApi("pay")) {

            ApiCache.getInstance().putString("PrepaymentOrderNo", qqPayParams.getOrder_no());

            PayApi api = new PayApi();

            api.appId = qqPayParams.getAppid();
            api.serialNumber = qqPayParams.getNonce_str();
            //qwallet + 申请id
            api.callbackScheme = "qwallet" + APP_ID;
            api.tokenId = qqPayParams.getPrepay_id();
            api.pubAcc = "";
            api.pubAccHint = "支付完成";
            api.nonce = qqPayParams.getNonce_str();
            // Current time in whole seconds.
            api.timeStamp = System.currentTimeMillis() / 1000;
            api.bargainorId = qqPayParams.getMch_id();
            api.sig = qqPayParams.getSign();
            api.sigType = "HMAC-SHA1";
            // Invalid parameters re-enable the button instead of launching QQ.
            if (api.checkParams()) {
                mOpenApi.execApi(api);
            } else {
                showWarning("支付参数不正确");
                onFocusPayView();
            }

        } else {
            showWarning("不支持QQ支付");
            onFocusPayView();
        }

    }

    @Override
    public void onLoadError(String msg) {

        showWarning(msg);
    }


    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mViewCloseReceiver = new ViewCloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver, intentFilter);
    }

    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        //支付接口回调

        if (baseResponse != null && baseResponse instanceof PayResponse) {
            PayResponse mPayResponse = (PayResponse) baseResponse;

            if (mPayResponse.isSuccess()) {

                showSuccess(getString(R.string.text_pay_success));

                mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), APP_ID, "QPAY", null);
            } else {
                onFocusPayView();
                showWarning("支付失败");
            }

        }
    }

    /**
     * Finishes this activity when "orderViewClose" arrives, including the broadcast closeView
     * sends from this same screen.
     */
    private class ViewCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "orderViewClose")) {
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isResume = false;
        // Cancelling the timer stops its finish callback from running after destroy, and
        // unregistering drops the receiver reference.
        if (mOrderDownTimerUtils != null) {
            mOrderDownTimerUtils.cancel();
        }
        if (mLocalBroadcastManager != null && mViewCloseReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    private void closeView(){
        // A fresh local manager instance is fetched here instead of reusing the field.
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent();

        intent.setAction("orderViewClose");

        mLocalBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed so that only the dialog can abandon the order.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showBackNotation();

            return true;
        } else
            return super.onKeyDown(keyCode, event);


    }

    private void showBackNotation() {

        // The confirm callback does nothing, so the user stays on the page; only the cancel
        // callback abandons the order through actionToMain.
        NotationDialog mNotationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {

            }

            @Override
            public void actionCancel() {

                actionToMain();
            }
        });

        mNotationDialog.initViews(getString(R.string.notation), "确定放弃支付当前订单吗？", "继续", "放弃");

        mNotationDialog.show();

    }

}

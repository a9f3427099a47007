/*
 * Runs the payment screen for an errand order, either a first payment ("common") or an added tip
 * ("append"), taking the fee, order number and tip from the launching intent. onCreate shows the
 * fee, registers a local close receiver, asks the presenter for order details and builds the
 * pay-type list. The countdown starts from the expiry that setOrderDetail receives. Confirm
 * disables the button and builds PayParams for the selected type. The presenter then calls back
 * with provider data. Each flow ends in setPayStatus, and onPayStatusResult opens the order info
 * screen. Shared ApiCache keys carry order numbers and fees between these steps.
 */
package com.bridatra.bjwl.errands;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.errands.presenter.ErrandsPayPresenter;
import com.bridatra.bjwl.errands.presenter.impl.ErrandsPayPresenterImpl;
import com.bridatra.bjwl.errands.view.IErrandsPayView;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.PostalPayActivity;
import com.bridatra.bjwl.pay.adapter.PayTypeAdapter;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.pay.bean.PayTypeInfo;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;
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
 * 跑腿订单支付页面
 */

public class ErrandsPayActivity extends BaseActivity implements IErrandsPayView, IOpenApiListener {

    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.list_pay_view)
    ListView mListPayView;
    @BindView(R.id.text_pay_time)
    TextView mTextPayTime;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.linear_pay_limit_time)
    LinearLayout mLinearPayLimitTime;

    /**
     * Fee text from the intent, shown with its first character enlarged and cached under "payFee"
     * on confirm.
     */
    private String mPayFee;
    /**
     * Raw total amount, passed through DataUtil.formatPrice with a "¥" prefix for cache and
     * analytics.
     */
    private int mTotalFee;
    ErrandsPayPresenter mPayPresenter;
    private List<PayTypeInfo> mPayTypeList;
    private String mOrderNo;
    /**
     * Selected pay-type name. initPayType sets it to the first list entry and item clicks change
     * it; confirm and the presenter callbacks branch on it.
     */
    private String mPayTypeStr = "";
    /**
     * Tip amount used as the pay fee whenever the action type is not "common".
     */
    private int mGratuity = 0;
    /**
     * Either "common" (pay the order) or another value such as "append" (add a tip). It chooses
     * payErrandsOrder or appendTip and whether unionOrderNo is sent.
     */
    private String mPayActionType = "";
    /**
     * App or merchant id from the last prepayment response, sent back with setPayStatus after the
     * provider reports success.
     */
    private String mPrepaymentAppId = "";
    private static final String CLOUD_RESULT_SUCCESS = "0000";
    private static final String ALIPAY_RESULT_SUCCESS = "9000";
    private static final String ALIPAY_RESULT_CANCEL = "6001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errands_pay);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.text_pay_order));
        registerReceiver();
        Intent intent = getIntent();
        mPayActionType = intent.getStringExtra("payActionType");
        // The countdown row is made visible only for non-"append" payments. The timer's finish
        // listener checks this visibility.
        if (!TextUtils.equals(mPayActionType, "append")) {
            mLinearPayLimitTime.setVisibility(View.VISIBLE);
        }
        ApiCache.getInstance().putString("errandPayType", mPayActionType);
        mPayFee = intent.getStringExtra("payFee");
        mTotalFee = intent.getIntExtra("totalFee", 0);
        mOrderNo = getIntent().getStringExtra("orderNo");
        ApiCache.getInstance().putString("payOrder", mOrderNo);
        mGratuity = getIntent().getIntExtra("gratuity", 0);
        // Only the first character gets the 50px span. For a value like "¥12.00", just "¥" is
        // enlarged.
        SpannableString ss = new SpannableString(mPayFee);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(50);
        ss.setSpan(ass, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextTotalFee.setText(ss);
        mPayPresenter = new ErrandsPayPresenterImpl(this, this);
        mPayPresenter.getOrderDetail(mOrderNo);
        initPayType();
        // Created last in onCreate, while onNewIntent and onQQPayResult depend on it. Handling the
        // launch intent here lets a provider callback that starts this activity reach
        // onOpenResponse.
        mOpenApi = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
        mOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mOpenApi.handleIntent(intent, this);
    }

    private OrderDownTimerUtils mTimerUtils;

    private void startTimer(long leftTime) {
        // leftTime is in seconds and the timer takes milliseconds with a one-second tick. For
        // example, 900 becomes 900000 ms.
        mTimerUtils = new OrderDownTimerUtils(mTextPayTime, 1000 * leftTime, 1000);
        mTimerUtils.start();
        mTimerUtils.setDownTimerFinishListener(() -> {
            // If the countdown row is not on screen, for example in "append" mode, expiry does
            // nothing.
            if (mTextPayTime.isShown()) {
                showWarning("订单支付过期");
                startActivity(new Intent(this, MainActivity.class));
            }
        });
    }

    private void initPayType() {
        mPayTypeList = new ArrayList<>();
        // The "payArray" cache entry is a JSON list of pay-type names. A missing entry or an empty
        // list leaves mPayTypeList empty, and confirm then only shows a warning.
        String array = ApiCache.getInstance().getString("payArray");
        List<String> typeList = ApiCache.gson.fromJson(array, new TypeToken<List<String>>() {
        }.getType());
        if (typeList != null && typeList.size() > 0) {
            // The three extra names are appended only when the server list is non-empty. The click
            // listener below ignores them, so they are listed but can never be selected.
            typeList.add("BESTPAY");
            typeList.add("EPAY");
            typeList.add("CMPAY");
        }
        if (typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                PayTypeInfo typeInfo = new PayTypeInfo();
                typeInfo.setName(typeList.get(i));
                if (TextUtils.equals("ALIPAY", typeInfo.getName())) {
                    typeInfo.setAcDesc(getString(R.string.ac_postal_desc));
                    typeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowPostalDesc"));
                } else if (TextUtils.equals("CHINAPAY", typeInfo.getName())) {
                    typeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowChinaDesc"));
                    typeInfo.setAcDesc(getString(R.string.ac_china_pay_desc));
                } else {
                    typeInfo.setShowAcDesc(ApiCache.getInstance().getBoolean("isShowChinaDesc"));
                }
                // Index 0 starts checked, matching mPayTypeStr, which also defaults to the first
                // name.
                if (i == 0) {
                    typeInfo.setChecked(true);
                } else {
                    typeInfo.setChecked(false);
                }
                mPayTypeList.add(typeInfo);
            }
        }
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(mPayTypeList, this);
        if (mPayTypeList != null && mPayTypeList.size() > 0) {
            mPayTypeStr = mPayTypeList.get(0).getName();
        }
        mListPayView.setAdapter(payTypeAdapter);
        mListPayView.setOnItemClickListener((parent, view, position, id) -> {
            String msg = mPayTypeList.get(position).getName();
            if (TextUtils.equals(msg, "BESTPAY") || TextUtils.equals(msg, "EPAY") || TextUtils.equals(msg, "CMPAY")) {
                return;
            }
            mPayTypeStr = msg;
            // Clears every other item so that exactly one entry stays checked after a selectable
            // click.
            for (int i = 0; i < mPayTypeList.size(); i++) {
                PayTypeInfo info = mPayTypeList.get(i);
                if (i == position) {
                    info.setChecked(true);
                } else {
                    info.setChecked(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.image_back, R.id.text_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_confirm:
                if (mPayTypeList == null || mPayTypeList.size() == 0) {
                    showWarning("没有获取到支付方式");
                    return;
                }
                //禁用确定按钮
                mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_bg_shape));
                mTextConfirm.setEnabled(false);
                mTextConfirm.setText("正在调起支付");
                if (TextUtils.equals(mPayTypeStr, "WECHAT")) {
                    wxPayChat();
                } else if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {
                    aliPay();
                } else if (TextUtils.equals(mPayTypeStr, "CHINAPAY")) {
                    chinaPay();
                } else if (TextUtils.equals(mPayTypeStr, "QPAY")) {
                    qqPayChat();
                }
                // These cached strings are read back in onAliPayResult for the cancel and failure
                // reports.
                ApiCache.getInstance().putString("payFee", mPayFee);
                ApiCache.getInstance().putString("totalFee", "¥" + DataUtil.formatPrice(mTotalFee));
                mPayPresenter.actionConfirmPay("跑腿", ApiCache.getInstance().getPayName(mPayTypeStr), mPayFee, "¥" + DataUtil.formatPrice(mTotalFee));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses never close the screen directly. The user must confirm abandoning payment
        // in the dialog.
        showBackNotation();
    }

    //点击了回到主页面按钮
    private void actionToMain() {
        // The order is cancelled through the presenter before the main screen opens and this one
        // finishes.
        mPayPresenter.actionCancelOrder();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理事件
            showBackNotation();
            // Returning true consumes the key, so the default back handling is never reached.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // After the CHINAPAY activity returns, its result is read here. Code
            // CLOUD_RESULT_SUCCESS with order info uploads the status using values stored by
            // onChinaPayResult. Any other non-empty code re-enables the button. A null or empty
            // code changes nothing.
            if (Utils.getResultInfo() != null) {
                ResultInfo resultInfo;
                resultInfo = Utils.getResultInfo();
                if (resultInfo.getRespCode() != null && !"".equals(resultInfo.getRespCode())) {
                    if (resultInfo.getRespCode().equals(CLOUD_RESULT_SUCCESS)) {
                        //如果订单信息不为空
                        if (ResultInfo.getOrderInfo() != null) {
                            //调用银联支付成功接口
                            mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), mPrepaymentAppId, "CHINAPAY", null);
                        }
                    } else {
                        enablePayView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //微信支付
    private void wxPayChat() {
        // When the guard rejects a click as too fast, no request is made.
        if (NoFastClickUtils.isNoFastClick()) {
            String appId = ApiCache.getInstance().getString("WXAppId");
            if (TextUtils.isEmpty(appId)) {
                // Falls back to the built-in id when no "WXAppId" is cached.
                appId = "YOUR_WX_APP_ID";
            }
            PayParams params = new PayParams();
            params.setApp_id(appId);
            params.setOrderNo(mOrderNo);
            params.setFrom("ANDROID");
            params.setPay_type("WECHAT".toUpperCase());
            params.setTrade_type("APP");
            params.setCost_use("ERRANDS_ORDER");
            // Any action type other than "common" goes to appendTip, with the tip as the pay fee.
            if (mPayActionType.equals("common")) {
                mPayPresenter.payErrandsOrder(params, "WECHAT");
            } else {
                params.setPayFee(mGratuity);
                mPayPresenter.appendTip(params, "WECHAT");
            }
        }
    }

    //qq支付
    private void qqPayChat() {
        if (NoFastClickUtils.isNoFastClick()) {
            PayParams params = new PayParams();
            params.setApp_id("YOUR_QQ_APP_ID");
            params.setOrderNo(mOrderNo);
            params.setFrom("ANDROID");
            params.setPay_type("QPAY");
            params.setTrade_type("APP");
            params.setCost_use("ERRANDS_ORDER");
            if (mPayActionType.equals("common")) {
                mPayPresenter.payErrandsOrder(params, "QPAY");
            } else {
                params.setPayFee(mGratuity);
                mPayPresenter.appendTip(params, "QPAY");
            }
        }
    }

    //支付宝支付
    private void aliPay() {
        if (NoFastClickUtils.isNoFastClick()) {
            PayParams params = new PayParams();
            params.setOrderNo(mOrderNo);
            params.setFrom("ANDROID");
            params.setPay_type("ALIPAY".toUpperCase());
            params.setTrade_type("APP");
            params.setCost_use("ERRANDS_ORDER");
            if (mPayActionType.equals("common")) {
                mPayPresenter.payErrandsOrder(params, "ALIPAY");
            } else {
                params.setPayFee(mGratuity);
                mPayPresenter.appendTip(params, "ALIPAY");
            }
        }
    }

    //银联支付
    private void chinaPay() {
        if (NoFastClickUtils.isNoFastClick()) {
            PayParams params = new PayParams();
            params.setOrderNo(mOrderNo);
            params.setFrom("ANDROID");
            params.setPay_type("CHINAPAY".toUpperCase());
            params.setTrade_type("APP");
            params.setCost_use("ERRANDS_ORDER");
            if (mPayActionType.equals("common")) {
                mPayPresenter.payErrandsOrder(params, "CHINAPAY");
            } else {
                params.setPayFee(mGratuity);
                mPayPresenter.appendTip(params, "CHINAPAY");
            }
        }
    }

    //请求后台返回的结果
    @Override
    public void onSubmitOrderResult(WeChatOrderInfo info) {
        // A null response means the order could not be created, so the confirm button is
        // re-enabled.
        if (info == null) {
            enablePayView();
            return;
        }
        // Saved so onAliPayResult can send it as unionOrderNo in "append" mode.
        ApiCache.getInstance().putString("unionOrderNo", mOrderNo);
        if (TextUtils.equals(mPayTypeStr, "WECHAT")) {
            mPrepaymentAppId = info.getAppid();
            ApiCache.getInstance().putString("PrepaymentOrderNo", info.getOrder_no());
            PayReq request = new PayReq();
            request.appId = info.getAppid();
            request.partnerId = info.getPartnerid();
            request.prepayId = info.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = info.getNoncestr();
            request.timeStamp = info.getTimestamp();
            request.sign = info.getSign();
            MyApplication.getApplication().getIWXAPI().sendReq(request);
            ApiCache.PAY_ORDER_TYPE = "ERRANDS";
            // The activity finishes right after the request is sent, so this class never sees the
            // WECHAT outcome.
            finish();
        } else if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {
            ApiCache.getInstance().putString("PrepaymentOrderNo", info.getOrderNo());
            String aliPayUrl = info.getOrderString();
            mPrepaymentAppId = info.getAppId();
            // The presenter runs the ALIPAY order string and reports back through onAliPayResult.
            mPayPresenter.aliPay(aliPayUrl);
        }
    }

    //支付宝支付结果
    @Override
    public void onAliPayResult(String resultCode, String resultMsg) {
        if (TextUtils.equals(resultCode, ALIPAY_RESULT_SUCCESS)) {
            showSuccess(getString(R.string.text_pay_success));
            String PrepaymentOrderNo = ApiCache.getInstance().getString("PrepaymentOrderNo");
            String appid = mPrepaymentAppId;
            String unionOrderNo = "";
            // unionOrderNo stays "" for "common" payments and is the saved order number only when
            // adding a tip.
            if (TextUtils.equals(mPayActionType, "append")) {     //如果是追加小费
                unionOrderNo = ApiCache.getInstance().getString("unionOrderNo");
            }
            showProgressDialog("订单支付中，请稍后", true);
            mPayPresenter.setPayStatus(PrepaymentOrderNo, appid, "ALIPAY".toUpperCase(), unionOrderNo);
        } else if (TextUtils.equals(resultCode, ALIPAY_RESULT_CANCEL)) {
            enablePayView();
            showWarning("取消支付");
            String fee = ApiCache.getInstance().getString("payFee");
            String total = ApiCache.getInstance().getString("totalFee");
            // total and fee are the strings cached when confirm was pressed.
            mPayPresenter.actionCancelPay(total, fee);
        } else {
            enablePayView();
            showWarning(resultMsg);
            String fee = ApiCache.getInstance().getString("payFee");
            String total = ApiCache.getInstance().getString("totalFee");
            mPayPresenter.actionFailPay("跑腿", total, fee, resultCode);
        }
    }

    //如果由于错误不能支付，就启用确定支付按钮
    private void enablePayView() {
        mTextConfirm.setEnabled(true);
        mTextConfirm.setText(getString(R.string.text_confirm_pay));
        mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.login_bg_selector));
    }

    //开启跑腿订单详情页面
    private void startOrderInfoAc() {
        // Runs on the UI thread so it works whichever thread delivers onPayStatusResult. The close
        // broadcast also reaches this activity's own receiver, and finish is called directly as
        // well.
        runOnUiThread(()->{
            Intent intent = new Intent(this, ErrandsOrderInfoActivity.class);
            intent.putExtra("orderNo", mOrderNo);
            intent.putExtra("isPayComeIn", true);
            startActivity(intent);
            closeView();
            finish();
        });
    }

    //银联结果返回
    @Override
    public void onChinaPayResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Stores the order and merchant ids for onResume's status upload. A parse failure is
            // only logged, and the payment activity still starts.
            ApiCache.getInstance().putString("PrepaymentOrderNo", jsonObject.getString("MerOrderNo"));
            mPrepaymentAppId = jsonObject.getString("MerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, com.chinapay.mobilepayment.activity.MainActivity.class);
        intent.putExtra("orderInfo", info);
        intent.putExtra("mode", "00");
        startActivity(intent);
    }

    //中行支付结果
    @Override
    public void onChinaBocPayResult(String html) {

    }

    //邮政支付
    @Override
    public void onPostalPayResult(Map<String, String> payResult) {
        String html = payResult.get("html");
        Intent intent = new Intent(this, PostalPayActivity.class);
        intent.putExtra("payHtml", html);
        startActivity(intent);
        finish();
    }

    //获取焦点后启用支付按钮
    @Override
    public void onFocusPayView() {
        enablePayView();
    }

    //支付状态上传返回结果
    @Override
    public void onPayStatusResult(boolean isSuccess) {
        dismissProgressDialog();
        // The order info screen opens whether or not isSuccess is true.
        startOrderInfoAc();
    }

    //获取订单详情
    @Override
    public void setOrderDetail(OrderListInfoV data) {
        // getExpire_time is taken as remaining seconds, which startTimer converts to milliseconds.
        startTimer(data.getExpire_time());
    }

    @Override
    public void onQQPayResult(QQPayParamsInfo info) {
        // Without the "pay" API the flow stops with a warning and the button is re-enabled.
        if(mOpenApi.isMobileQQSupportApi("pay")) {
            ApiCache.getInstance().putString("PrepaymentOrderNo", info.getOrder_no());
            PayApi api = new PayApi();
            api.appId = info.getAppid();
            api.serialNumber = info.getNonce_str();
            api.callbackScheme = "YOUR_QQ_CALLBACK_SCHEME";
            api.tokenId = info.getPrepay_id();
            api.pubAcc = "";
            api.pubAccHint = "支付完成";
            api.nonce = info.getNonce_str();
            // Current time in whole seconds.
            api.timeStamp = System.currentTimeMillis() / 1000;
            api.bargainorId = info.getMch_id();
            api.sig = info.getSign();
            api.sigType = "HMAC-SHA1";
            // execApi runs only when checkParams accepts the fields. The result returns through an
            // intent to onNewIntent and then onOpenResponse.
            if(api.checkParams()) {
                mOpenApi.execApi(api);
            } else {
                showWarning("支付参数不正确");
                enablePayView();
            }
        } else {
            showWarning("不支持QQ支付");
            enablePayView();
        }
    }

    private ViewCloseReceiver mViewCloseReceiver;

    //注册页面关闭广播
    private void registerReceiver() {
        // Registered in onCreate and unregistered in onDestroy. The null checks there cover the
        // case where registration never ran.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mViewCloseReceiver = new ViewCloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver, intentFilter);
    }

    private class ViewCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "orderViewClose")) {
                // Finishes on the "orderViewClose" action, which closeView sends.
                finish();
            }
        }
    }

    private LocalBroadcastManager mLocalBroadcastManager;


    @Override
    public void onOpenResponse(BaseResponse baseResponse) {       //QQ支付结果回调
        // Responses other than PayResponse are ignored.
        if (baseResponse != null && baseResponse instanceof PayResponse) {
            boolean isSuccess = ((PayResponse) (baseResponse)).isSuccess();
            if (isSuccess) {
                showSuccess(getString(R.string.text_pay_success));
                // The upload uses the order number saved in onQQPayResult.
                mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"), "YOUR_QQ_APP_ID", "QPAY".toUpperCase(), null);
            } else {
                showWarning("支付失败");
                onFocusPayView();
            }
        }
    }

    private IOpenApi mOpenApi;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtils != null) {
            // Cancelled so the finish listener cannot navigate after this screen is gone.
            mTimerUtils.cancel();
        }
        // Clears the CHINAPAY result so a later onResume does not act on a stale response.
        Utils.setResultInfo(null);
        if ((mLocalBroadcastManager != null) && (mViewCloseReceiver != null)) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    //发送页面关闭广播
    private void closeView() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent();
        intent.setAction("orderViewClose");
        // Every receiver registered for "orderViewClose", this activity's own included, finishes
        // its screen.
        localBroadcastManager.sendBroadcast(intent);
    }

    //返回提示
    private void showBackNotation() {
        NotationDialog notationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
            }

            @Override
            public void actionCancel() {
                //实现放弃支付按钮
                actionToMain();
            }
        });
        notationDialog.initViews(getString(R.string.notation), "确定放弃支付当前订单吗？", "继续", "放弃");
        notationDialog.show();
    }
}

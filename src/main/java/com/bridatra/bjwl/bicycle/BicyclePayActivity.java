/*
 * Shows the amount for either a bike order or a coupon purchase passed in the intent, lets the
 * user pick one of three payment channels, and asks the presenter for channel-specific payment
 * parameters. The presenter answers through setBicyclePayParameter, which starts a WeChat SDK
 * request, the presenter's Alipay call or the ChinaPay library screen. Alipay results return
 * through onAliPayResult, and ChinaPay results are read from the library's static result in
 * onResume. A successful payment opens the finish page; a failure re-enables the confirm button.
 * That button's enabled state marks whether a payment request is in flight, and mPayType, mOrderNo
 * and mPaySource decide which request and branch run.
 */
package com.bridatra.bjwl.bicycle;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.adpater.BicyclePayTypeAdapter;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.bean.BicyclePayParamInfo;
import com.bridatra.bjwl.bicycle.presenter.BicyclePayPresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicyclePayPresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicyclePayView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.pay.bean.PayTypeInfo;
import com.bridatra.bjwl.util.DoubleUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 单车订单支付页
 */
public class BicyclePayActivity extends BaseActivity implements IBicyclePayView {

    private static final String TAG = "BicyclePayActivity";
    /**
     * Response code that the ChinaPay result must equal in onResume to count as paid.
     */
    private static final String CLOUD_RESULT_SUCCESS = "0000";

    /**
     * Alipay result codes checked in onAliPayResult; any other code is treated as a failure and
     * its message is shown.
     */
    private static final String ALIPAY_RESULT_SUCCESS = "9000";
    private static final String ALIPAY_RESULT_CANCEL = "6001";

    //根据参数判断订单/优惠劵支付
    private int mPaySource = 0; // 0 订单付款  1 购买优惠劵

    /**
     * Header text showing the amount as "¥" plus the formatted fee.
     */
    @BindView(R.id.txt_bicycle_total_fee)
    TextView mTextTotalFee;

    @BindView(R.id.lst_bicycle_pay_view)
    ListView mListPayView;

    @BindView(R.id.txt_bicycle_pay_time)
    TextView mTextPayTime;

    @BindView(R.id.txt_bicycle_pay_confirm)
    TextView mTextConfirm;

    /**
     * Created at the end of onCreate, only after the intent data passes its checks; it requests
     * payment parameters and runs the Alipay call, reporting back through the IBicyclePayView
     * callbacks.
     */
    BicyclePayPresenter mPayPresenter;

    /**
     * Selected channel name, one of "CHINAPAY", "WECHAT" or "ALIPAY"; initPayType sets it to the
     * first list entry, a row click updates it, and getPayType maps it to the numeric code sent to
     * the presenter.
     */
    private String mPayType = "";
    /**
     * Holds "Bearer " plus the access token, or "" when no logged-in user or token exists.
     */
    private String mToken =  null;
    /**
     * Optional extra; only the order-payment request carries it, not the coupon request.
     */
    private String mGoodsId;

    /**
     * Taken from the order's true fee or the coupon's price, depending on the intent payload.
     */
    private double mPayFee;
    /**
     * Holds an order id or a coupon id, depending on mPaySource, and is also cached under
     * "payOrder" and "PrepaymentOrderNo".
     */
    private String mOrderNo;
    /**
     * Built in initPayType; its order matches the list rows, so a click position indexes it
     * directly.
     */
    private List<PayTypeInfo> mPayTypeList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_pay);

        StatusNavigationUtils.setStatusBarColor(this, 0x00000000);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.text_pay_order));

        // If there are no extras, the method only logs and returns, so the token, amount, pay
        // types and presenter are not set up.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            Log.i(TAG, "onCreate: bundle is null!");
            return;
        }

        if (args.containsKey("goodsId")) {
            mGoodsId = args.getString("goodsId");
        }

        // The payload type decides mPaySource and where the fee and id come from: BicycleOrderInfo
        // gives 0, BicycleCouponInfo gives 1.
        if (args.containsKey("BicyclePayInfo")) {
            Parcelable bicyclePayInfo = args.getParcelable("BicyclePayInfo");
            if (bicyclePayInfo == null) {
                showWarning("抱歉，订单信息为空！");
                setUnablePayView("订单信息有误");
                return;
            }
            if (bicyclePayInfo instanceof BicycleOrderInfo) {
                BicycleOrderInfo orderInfo = (BicycleOrderInfo)bicyclePayInfo;
                mPayFee = orderInfo.getFeeDetail().getTrueFee();
                mOrderNo = orderInfo.getOrderId();
                mPaySource = 0;

                Log.e(TAG, "onCreate: 正常订单 id："  + mOrderNo);
                Log.e(TAG, "onCreate: 正常订单 金额："  + mPayFee);
            }

            if (bicyclePayInfo instanceof BicycleCouponInfo) {
                BicycleCouponInfo couponInfo = (BicycleCouponInfo)bicyclePayInfo;
                mPayFee = couponInfo.getPrice();
                mOrderNo = couponInfo.getId();
                mPaySource = 1;
                Log.e(TAG, "onCreate: 优惠劵订单" );
            }
            // A zero fee passes this check (for example 0.0 with id "A1"); only a negative fee or
            // an empty id disables the button.
            if (mPayFee < 0 || TextUtils.isEmpty(mOrderNo)) {
                showWarning("订单信息有误！");
                setUnablePayView("订单信息有误");
                return;
            }

        }

        mToken = getUserToken();
        // Puts the order number in the shared ApiCache so code outside this page can read it.
        ApiCache.getInstance().putString("payOrder", mOrderNo);
        mTextTotalFee.setText("¥" + DoubleUtils.formatDouble(mPayFee));
        mPayPresenter = new BicyclePayPresenterImpl(this, this);

        initPayType();
    }


    /**
     * Builds the three fixed channels with ChinaPay pre-checked and pre-selected, so tapping
     * confirm without choosing pays through ChinaPay (code 3). Clicking a row makes it the only
     * checked entry and refreshes the adapter.
     */
    private void initPayType() {
        mPayTypeList = new ArrayList<>();

        PayTypeInfo payTypeChinaPay = new PayTypeInfo();
        payTypeChinaPay.setName("CHINAPAY");
        payTypeChinaPay.setChecked(true);
        mPayTypeList.add(payTypeChinaPay);

        PayTypeInfo payTypeWeChat = new PayTypeInfo();
        payTypeWeChat.setName("WECHAT");
        payTypeWeChat.setChecked(false);
        mPayTypeList.add(payTypeWeChat);

        PayTypeInfo payTypeAliPay = new PayTypeInfo();
        payTypeAliPay.setName("ALIPAY");
        payTypeAliPay.setChecked(false);
        mPayTypeList.add(payTypeAliPay);

        BicyclePayTypeAdapter adapter = new BicyclePayTypeAdapter(mPayTypeList, this);

        // The list was just filled with three entries, so this always selects "CHINAPAY".
        if (mPayTypeList != null && mPayTypeList.size() > 0) {
            mPayType = mPayTypeList.get(0).getName();
        }

        mListPayView.setAdapter(adapter);
        mListPayView.setOnItemClickListener((parent, view, position, id) -> {
            mPayType = mPayTypeList.get(position).getName();

            //只保留当前点击项为选中状态
            for (int i = 0; i < mPayTypeList.size(); i++) {
                PayTypeInfo info = mPayTypeList.get(i);
                if (i == position) {
                    info.setChecked(true);
                } else {
                    info.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

    }

    @OnClick({R.id.txt_bicycle_pay_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_bicycle_pay_confirm:
                // Drops rapid repeated taps before any checks run.
                if (!NoFastClickUtils.isNoFastClick()) {
                    return;
                }

                if (mPayTypeList == null || mPayTypeList.size() == 0) {
                    showWarning("没有获取到支付方式");
                    return;
                }

                // Code 0 is WeChat; the app must be installed, otherwise a warning is shown and
                // the button stays enabled.
                if (getPayType(mPayType) == 0) {
                    if (!WXAPIFactory.createWXAPI(getApplicationContext(), null).isWXAppInstalled()) {
                        Log.e(TAG, "onViewClick: 未安装微信，无法调起支付～");
                        showWarning("请您先安装微信，否则无法使用微信支付！");
                        return;
                    }
                    Log.e(TAG, "onViewClick: 已安装微信，可调起支付～");
                }
                // Disables the button before the request so a second tap cannot start another;
                // onFocusPayView re-enables it on failure or cancel.
                setUnablePayView("正在调起支付");

                // mPaySource picks the order or the coupon request; only the order request carries
                // mGoodsId.
                if (mPaySource == 0) {
                    mPayPresenter.getBicycleOrderPayParameter(mToken, mOrderNo, mGoodsId, getPayType(mPayType));
                }

                if (mPaySource == 1) {
                    mPayPresenter.getBicycleCouponPayParameter(mToken, mOrderNo, getPayType(mPayType));
                }

                break;
        }
    }

    private void setUnablePayView(String msg) {
        mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_bg_shape));
        mTextConfirm.setEnabled(false);
        mTextConfirm.setText(msg);
    }

    /**
     * Maps the channel name to the code the presenter expects: WECHAT gives 0, ALIPAY gives 1 and
     * CHINAPAY gives 3. Any other name, including "", gives -1.
     */
    private int getPayType(String payTypeName) {
        int payType = -1;
        if (TextUtils.equals(payTypeName, "WECHAT")) {
            payType = 0;
        } else if (TextUtils.equals(payTypeName, "ALIPAY")) {
            payType = 1;
        } else if (TextUtils.equals(payTypeName, "CHINAPAY")) {
            payType = 3;
        }
        return payType;
    }

    /**
     * Returns "Bearer " plus the access token. With no user or an empty token it shows a toast and
     * returns "", and callers still send that value.
     */
    private String getUserToken() {
        UserAuthInfo userInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userInfo == null) {
            Toast.makeText(BicyclePayActivity.this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        String token = userInfo.getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(BicyclePayActivity.this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }

        return "Bearer " + token;
    }

    @Override
    protected void onBackButtonClick() {
        showBackNotation();
    }

    /**
     * Only finishes this activity; it opens no other screen.
     */
    private void actionToMain() {
        finish();
    }

    @Override
    public void onAliPayResult(String resultStatus, String resultMsg) {
        Log.i(TAG, "onAliPayResult: resultStatus:" + resultStatus + "      resultMsg" + resultMsg);
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, ALIPAY_RESULT_SUCCESS)) {
            showSuccess(getString(R.string.text_pay_success));
            startOrderInfoAc();
        } else {
            if (TextUtils.equals(resultStatus, ALIPAY_RESULT_CANCEL)) {
                onFocusPayView();
                showWarning("取消支付");
            } else {
                onFocusPayView();
                // 其他返回值视为支付失败，显示返回的信息
                showWarning(resultMsg);
            }
        }
    }

    /**
     * Always runs on the UI thread, whatever thread calls it; it opens the finish page and
     * finishes this one, so back never returns to the payment screen.
     */
    private void startOrderInfoAc() {
        runOnUiThread(() -> {
            startActivity(new Intent(BicyclePayActivity.this, BicyclePayFinishActivity.class));
            finish();
        });
    }

    @Override
    public void onFocusPayView() {
        mTextConfirm.setEnabled(true);
        mTextConfirm.setText(getString(R.string.text_confirm_pay));
        mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit_pay_selector));
    }

    @Override
    public void setBicyclePayParameter(BicyclePayParamInfo params) {

        if (params == null) {
            onFocusPayView();
            return;
        }

        if (params.getState() == 1) {
            startOrderInfoAc();
            return;
        }

        if (TextUtils.equals(mPayType, "WECHAT")) {
            ApiCache.getInstance().putString("PrepaymentOrderNo", mOrderNo);
            // Each PayReq field is copied one to one from the server parameters and sent through
            // the application's shared IWXAPI instance.
            PayReq request = new PayReq();

            request.appId = params.getAppid();
            request.partnerId = params.getPartnerid();
            request.prepayId = params.getPrepayid();
            request.packageValue = params.getPackageValue();
            request.nonceStr = params.getNoncestr();
            request.timeStamp = params.getTimestamp();
            request.sign = params.getSign();

            MyApplication.getApplication().getIWXAPI().sendReq(request);
            //记录调起的支付方式，用于支付成功回调处理
            ApiCache.PAY_ORDER_TYPE = "BICYCLE";
        } else if (TextUtils.equals(mPayType, "ALIPAY")) {
            ApiCache.getInstance().putString("PrepaymentOrderNo", mOrderNo);
            String orderParam = params.getPay_param();
            // The outcome returns to this page through onAliPayResult.
            mPayPresenter.aliPay(orderParam);
        }
        // This is a separate if rather than an else-if, but the channel names are mutually
        // exclusive, so at most one branch runs.
        if (TextUtils.equals(mPayType, "CHINAPAY")) {

            ApiCache.getInstance().putString("PrepaymentOrderNo", mOrderNo);
            String orderParam = params.getQuick_pass_param();    // 商户订单信息

            // Passes the quick_pass_param string and the mode extra "00" to the ChinaPay library
            // screen; its outcome is read back in onResume.
            Intent mainIntent = new Intent(BicyclePayActivity.this, MainActivity.class);

            mainIntent.putExtra("orderInfo", orderParam);
            mainIntent.putExtra("mode", "00");

            startActivity(mainIntent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (Utils.getResultInfo() != null) {
                ResultInfo resultInfo = Utils.getResultInfo();
                if (resultInfo.getRespCode() != null && !TextUtils.isEmpty(resultInfo.getRespCode())) {
                    if (resultInfo.getRespCode().equals(CLOUD_RESULT_SUCCESS)) {

                        String orderInfo = ResultInfo.getOrderInfo();
                        Log.e(TAG, "onResume: " + orderInfo);

                        if (null != orderInfo) {
                            this.startOrderInfoAc();

                        }

                    } else {
                        onFocusPayView();
                    }
                }
            } else {
                onFocusPayView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs in finally, so it follows every resume even when reading the result throws.
            CPGlobalInfo.init();
        }
    }


    /**
     * The dialog cannot be cancelled. Its button returns to BicycleMainActivity with CLEAR_TOP and
     * payState "success", then closes this page.
     */
    private void showDialog(){
        new AlertDialog.Builder(this)
                .setTitle("温馨提示！")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("本单已使用月卡支付")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(this, BicycleMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("payState", "success");
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }).create().show();				//创建对话框并显示出来

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the page closes only through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackNotation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackNotation() {
        // actionCancel leaves the page through actionToMain; actionConfirm does nothing, so the
        // user stays on the payment page.
        NotationDialog dialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionCancel() {
                actionToMain();
            }

            @Override
            public void actionConfirm() {
            }
        });
        dialog.initViews(getString(R.string.notation),
                "确定放弃支付当前订单吗？",
                "继续", "放弃");
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy:支付页面关闭！");
    }
}

/*
 * Lets the user pay a scanned store an amount they type in, with an optional coupon, through one
 * of several payment channels. onCreate asks the coupon presenter for the store; setStoreInfo then
 * resolves the school id and starts the school-list and coupon queries, whose answers come back
 * through the IScanPayCouponView callbacks. Typed amounts are kept in hundredths in mMoney and
 * re-query coupons on each change. Confirm builds a PayParams order for the selected channel, and
 * the IPayView and QQ open-pay callbacks then launch the wallet or route to ScanPayFinishActivity.
 * mMoney, mCouponFee and mCouponInfo are shared by every step, and amounts cached in ApiCache are
 * read back when later results are reported.
 */
package com.bridatra.bjwl.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.CouponActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.bean.BestPayResult;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.WeChatOrderInfo;
import com.bridatra.bjwl.pay.adapter.PayTypeAdapter;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.pay.bean.PayTypeInfo;
import com.bridatra.bjwl.pay.bean.QQPayParamsInfo;
import com.bridatra.bjwl.pay.presenter.PayPresenter;
import com.bridatra.bjwl.pay.presenter.ScanPayCouponPresenter;
import com.bridatra.bjwl.pay.presenter.impl.PayPresenterImpl;
import com.bridatra.bjwl.pay.presenter.impl.ScanPayCouponPresenterImpl;
import com.bridatra.bjwl.pay.view.IPayView;
import com.bridatra.bjwl.pay.view.IScanPayCouponView;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class ScanPayActivity extends BaseActivity implements IPayView, IOpenApiListener, IScanPayCouponView {
    /**
     * Request code for CouponActivity; onActivityResult only reads a coupon when the result
     * carries this code.
     */
    private static final int REQUEST_COUPONS_CODE = 0x65;//优惠券
    /**
     * Status strings compared in onAliPayResult; any status other than these two counts as a
     * failure.
     */
    private static final String ALIPAY_RESULT_SUCCESS = "9000";
    private static final String ALIPAY_RESULT_CANCEL = "6001";
    /**
     * Response code from the library's ResultInfo that onResume treats as a completed payment.
     */
    private static final String CLOUD_RESULT_SUCCESS = "0000";
    /**
     * Passed both to OpenApiFactory and to setPayStatus after a QQ payment response.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.list_pay_view)
    ListView mListPayView;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.text_coupon)
    TextView mTextCoupon;
    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee; //优惠券金额
    /**
     * Name of the selected payment type. It starts as the first cached name and is compared
     * against "WECHAT", "ALIPAY" and "CHINAPAY" on confirm and in onSubmitOrderResult.
     */
    private String mPayTypeStr = "";
    private IOpenApi mOpenApi;
    private List<PayTypeInfo> mPayTypeList;
    private PayPresenter mPayPresenter;

    /**
     * Stays null until setStoreInfo resolves it, so coupon queries sent before then carry a null
     * school.
     */
    private String mSchoolInfoId; //商店所属学校
    private String mStore;//商店
    @BindView(R.id.image_store)
    ImageView mImageStore;
    @BindView(R.id.text_store_name)
    TextView mTextStoreName;
    @BindView(R.id.text_store_location)
    TextView textStoreLocation;

    private ScanPayCouponPresenter mScanPayCouponPresenter;

    /**
     * Same unit as mMoney, because it is subtracted from it directly; the payable fee is clamped
     * at zero wherever it is derived.
     */
    private int mCouponFee;//优惠券金额
    private CouponInfo mCouponInfo; //优惠券
    /**
     * Number of coupons kept by setCouponData; the coupon row only opens CouponActivity when this
     * is above zero.
     */
    private int mCouponCount;//优惠券数量
    /**
     * Entered amount times 100, truncated to int; for example "12.34" gives 1234.
     */
    private int mMoney; //支付的钱
    private String mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // requireNonNull makes onCreate throw if no auth info is stored, so the screen needs a
        // logged-in user.
        mUser = Objects.requireNonNull(userAuthInfo).getXUserId();
        // Store id from the launching intent, sent with every coupon query and order.
        mStore = getIntent().getStringExtra("store");
        initViews();
        mPayPresenter = new PayPresenterImpl(this, this);
        mScanPayCouponPresenter = new ScanPayCouponPresenterImpl(this, this);
        initPayType();
        // handleIntent on the launch intent delivers any QQ open-pay callback carried by it to
        // onOpenResponse; onNewIntent does the same when the activity is reused.
        mOpenApi = OpenApiFactory.getInstance(this, QQ_APP_ID);
        mOpenApi.handleIntent(getIntent(), this);
        // Starts the setup chain: the store reply arrives in setStoreInfo, which then requests
        // schools and coupons.
        mScanPayCouponPresenter.getStoreInfo(mStore);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mOpenApi.handleIntent(intent, this);
    }

    /**
     * Builds the pay-type list from the JSON string array cached under "payArray", appends three
     * extra names and checks the first entry. If the cache holds nothing, Gson returns null, the
     * list stays empty, and confirm later warns that no pay type was found.
     */
    private void initPayType() {
        mPayTypeList = new ArrayList<>();
        String payArrayJson = ApiCache.getInstance().getString("payArray");
        List<String> payArrays = ApiCache.gson.fromJson(payArrayJson, new TypeToken<List<String>>() {
        }.getType());
        if (payArrays != null && payArrays.size() > 0) {
            // The appended names are listed but the click handler below refuses to select them.
            payArrays.add("BESTPAY");
            payArrays.add("EPAY");
            payArrays.add("CMPAY");
            PayTypeInfo info;
            if (payArrays.size() > 0) {
                for (int i = 0; i < payArrays.size(); i++) {
                    info = new PayTypeInfo();
                    info.setName(payArrays.get(i));
                    if (i == 0) {
                        info.setChecked(true);
                    } else {
                        info.setChecked(false);
                    }
                    mPayTypeList.add(info);
                }
            }
        }
        PayTypeAdapter adapter = new PayTypeAdapter(mPayTypeList, this);
        if (mPayTypeList != null && mPayTypeList.size() > 0) {
            // The first entry becomes the default selection to match its checked state.
            mPayTypeStr = mPayTypeList.get(0).getName();
        }
        mListPayView.setAdapter(adapter);
        // A click on a supported type makes it the selected name, checks only the clicked row and
        // refreshes the adapter.
        mListPayView.setOnItemClickListener((adapterView, view, i, l) -> {
            String payTypeName = mPayTypeList.get(i).getName();
            //当前支付暂不支持
            if (TextUtils.equals(payTypeName, "BESTPAY") || TextUtils.equals(payTypeName, "EPAY")
                    || TextUtils.equals(payTypeName, "CMPAY")) {
                return;
            }
            mPayTypeStr = payTypeName;
            PayTypeInfo info;
            for (int j = 0; j < mPayTypeList.size(); j++) {
                info = mPayTypeList.get(j);
                if (j == i) {
                    info.setChecked(true);
                } else {
                    info.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Focuses the amount field with the keyboard forced visible, and installs a watcher that keeps
     * mMoney and the coupon list in step with the text.
     */
    private void initViews() {
        mEditMoney.setFocusable(true);
        mEditMoney.setFocusableInTouchMode(true);
        mEditMoney.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amountText = editable.toString();
                if (TextUtils.isEmpty(amountText)) {
                    mImageClear.setVisibility(View.GONE);
                } else {
                    if (!mImageClear.isShown()) {
                        mImageClear.setVisibility(View.VISIBLE);
                    }
                    int posDot = amountText.indexOf(".");
                    // indexOf returns -1 when there is no dot and 0 for a leading dot; both parse
                    // the whole text, so ".5" gives 50. Unparseable text is cleared, which
                    // re-enters this watcher with an empty field.
                    if (posDot <= 0) {
                        try {
                            String editVale = mEditMoney.getText().toString().trim();
                            BigDecimal amount = new BigDecimal(editVale);
                            mMoney = amount.multiply(new BigDecimal(100l)).intValue();
                            mScanPayCouponPresenter.getMyCouponList("SATISFY",
                                    mSchoolInfoId, mStore, mMoney);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mEditMoney.setText("");
                        }
                        return;
                    }
                    // Keeps at most two decimals: for "1.234" posDot is 1 and 5-1-1=3, so the
                    // character at index 4 is deleted, leaving "1.23". Editing the Editable
                    // re-runs this watcher before the lines below continue.
                    if (amountText.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    String editVale = mEditMoney.getText().toString().trim();
                    BigDecimal amount = new BigDecimal(editVale);
                    mMoney = amount.multiply(new BigDecimal(100l)).intValue();
                    mScanPayCouponPresenter.getMyCouponList("SATISFY",
                            mSchoolInfoId, mStore, mMoney);
                }

            }
        });
    }

    @OnClick({R.id.image_close, R.id.text_confirm, R.id.image_clear, R.id.text_coupon})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_clear:
                // Clearing drops the amount and the chosen coupon; setText("") re-runs the
                // watcher, which hides the clear icon.
                mMoney = 0;
                mEditMoney.setText("");
                mCouponInfo = null;
                mCouponFee = 0;
                mTextCouponFee.setVisibility(View.GONE);
                break;
            case R.id.image_close:
                finish();
                break;
            case R.id.text_confirm:
                // The amount is re-parsed from the field here instead of relying on the watcher's
                // last value.
                String editVale = mEditMoney.getText().toString().trim();
                if (TextUtils.isEmpty(editVale)) {
                    showWarning("请输入支付金额");
                    return;
                }
                BigDecimal amount = new BigDecimal(editVale);
                mMoney = amount.multiply(new BigDecimal("100")).intValue();
                if (mPayTypeList == null || mPayTypeList.size() == 0) {
                    showWarning("没有获取到支付方式");
                    return;
                }
                // Blocks zero amounts, such as "0.00", which parse to 0.
                if (mMoney <= 0) {
                    showWarning("请输入支付金额");
                    return;
                }
                // The button is disabled to stop repeat submits, and only enablePayView turns it
                // back on: after cancel, failure, an error callback or onResume.
                mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_bg_shape));
                mTextConfirm.setEnabled(false);
                mTextConfirm.setText("正在调起支付");
                // Only these three names send an order from here; any other selected name only
                // gets the report below.
                if (TextUtils.equals(mPayTypeStr, "WECHAT")) {
                    wxPayChat();
                } else if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {
                    aliPay();
                } else if (TextUtils.equals(mPayTypeStr, "CHINAPAY")) {
                    chinaPay();
                }
                // Payable amount after the coupon, clamped at zero: for example mMoney 500 with a
                // 800 coupon gives 0. Both formatted amounts are cached for the cancel and failure
                // reports in onAliPayResult.
                int freeFee = mMoney - mCouponFee < 0 ? 0 : mMoney - mCouponFee;
                ApiCache.getInstance().putString("payFee", "¥" + DataUtil.formatPrice(freeFee));
                ApiCache.getInstance().putString("totalFee", "¥" + DataUtil.formatPrice(mMoney));
                mPayPresenter.actionConfirmPay("线下支付", ApiCache.getInstance().getPayName(mPayTypeStr),
                        "¥" + DataUtil.formatPrice(freeFee), "¥" + DataUtil.formatPrice(mMoney));
                break;
            case R.id.text_coupon:
                //跳转优惠券
                if (mCouponCount > 0) {
                    Intent intent = new Intent(this, CouponActivity.class);
                    intent.putExtra("couponInfo", mCouponInfo);
                    intent.putExtra("school", mSchoolInfoId);
                    intent.putExtra("store", mStore);
                    intent.putExtra("money", mMoney);
                    intent.putExtra("deliveryType", CouponUseType.ALL.getUseType());
                    intent.setAction("FOOD");
                    startActivityForResult(intent, REQUEST_COUPONS_CODE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (Utils.getResultInfo() != null) {
                ResultInfo info = Utils.getResultInfo();
                if (info.getRespCode() != null && !"".equals(info.getRespCode())) {
                    if (info.getRespCode().equals(CLOUD_RESULT_SUCCESS)) {
                        if (ResultInfo.getOrderInfo() != null) {
                            startPayFinishView();
                        }
                    } else {
                        enablePayView();
                    }
                }
            } else {
                enablePayView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without data leaves the previous coupon choice untouched.
        if (requestCode == REQUEST_COUPONS_CODE && data != null) {
            mCouponInfo = data.getParcelableExtra("couponInfo");
            // A checked coupon sets mCouponFee and shows the remaining payable, such as 1500 minus
            // a 500 coupon giving 1000. Any other result shows the no-coupon label and drops
            // mCouponInfo.
            if (mCouponInfo != null && mCouponInfo.isChecked()) {
                mTextCouponFee.setVisibility(View.VISIBLE);
                mCouponFee = mCouponInfo.getMoney();
                int coupFee = mMoney - mCouponFee >= 0 ? mMoney - mCouponFee : 0;
                mTextCouponFee.setText("优惠券抵扣" + DataUtil.formatPrice(mCouponFee) + "元您还需要支付"
                        + DataUtil.formatPrice(coupFee) + "元");
            } else {
                mTextCoupon.setText("不使用优惠券");
                mCouponInfo = null;
            }
        }
    }

    /**
     * Restores the confirm button's text, background and enabled state after the disabled "calling
     * payment" state set on confirm.
     */
    private void enablePayView() {
        mTextConfirm.setEnabled(true);
        mTextConfirm.setText(getString(R.string.text_confirm_pay));
        mTextConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit_pay_selector));
    }

    private void wxPayChat() {
        // Builds the offline order only when isNoFastClick returns true. The coupon fields are set
        // only when a coupon is chosen, and payFee is the clamped amount after the coupon. The
        // presenter's reply comes back through the IPayView callbacks below.
        if (NoFastClickUtils.isNoFastClick()) {
            int payFee = mMoney - mCouponFee < 0 ? 0 : mMoney - mCouponFee;
            PayParams payInfo = new PayParams();
            if (mCouponInfo != null) {
                payInfo.setDisType("COUPON");
                payInfo.setCoupon(mCouponInfo.getId());
            }
            payInfo.setDevice_info(ApiCache.getInstance().getString("deviceId"));
            payInfo.setFrom("ANDROID");
            payInfo.setPlatform("ANDROID");
            payInfo.setDevice("ANDROID");
            payInfo.setPay_type("WECHAT".toUpperCase());
            payInfo.setTrade_type("APP");
            payInfo.setCost_use("FOODS_ORDER");
            payInfo.setPayFee(payFee);
            payInfo.setTotalFee(mMoney);
            payInfo.setStore(mStore);
            payInfo.setUser(mUser);
            payInfo.setPlatform("ANDROID");
            payInfo.setType("OFFLINE");
            payInfo.setSchool(mSchoolInfoId);//学校
            mPayPresenter.getOfflinePayOrder(payInfo, "WECHAT");
        }
    }

    private void aliPay() {
        // Same order shape as wxPayChat with pay_type "ALIPAY"; this variant does not set the
        // from-device field.
        if (NoFastClickUtils.isNoFastClick()) {
            int payFee = mMoney - mCouponFee < 0 ? 0 : mMoney - mCouponFee;
            PayParams payInfo = new PayParams();
            if (mCouponInfo != null) {
                payInfo.setDisType("COUPON");
                payInfo.setCoupon(mCouponInfo.getId());
            }
            payInfo.setDevice_info(ApiCache.getInstance().getString("deviceId"));
            payInfo.setFrom("ANDROID");
            payInfo.setCost_use("FOODS_ORDER");
            payInfo.setPay_type("ALIPAY".toUpperCase());
            payInfo.setTrade_type("APP");
            payInfo.setPayFee(payFee);
            payInfo.setStore(mStore);
            payInfo.setUser(mUser);
            payInfo.setTotalFee(mMoney);
            payInfo.setPlatform("ANDROID");
            payInfo.setType("OFFLINE");
            payInfo.setSchool(mSchoolInfoId);//学校
            mPayPresenter.getOfflinePayOrder(payInfo, "ALIPAY");
        }
    }

    //银联支付
    private void chinaPay() {
        // Same order shape with pay_type "CHINAPAY"; the reply is expected in onChinaPayResult as
        // a JSON string.
        if (NoFastClickUtils.isNoFastClick()) {
            int payFee = mMoney - mCouponFee < 0 ? 0 : mMoney - mCouponFee;
            PayParams payInfo = new PayParams();
            if (mCouponInfo != null) {
                payInfo.setDisType("COUPON");
                payInfo.setCoupon(mCouponInfo.getId());
            }
            payInfo.setDevice_info(ApiCache.getInstance().getString("deviceId"));
            payInfo.setFrom("ANDROID");
            payInfo.setPay_type("CHINAPAY".toUpperCase());
            payInfo.setTrade_type("APP");
            payInfo.setCost_use("FOODS_ORDER");
            payInfo.setPayFee(payFee);
            payInfo.setStore(mStore);
            payInfo.setTotalFee(mMoney);
            payInfo.setUser(mUser);
            payInfo.setPlatform("ANDROID");
            payInfo.setType("OFFLINE");
            payInfo.setSchool(mSchoolInfoId);//学校
            mPayPresenter.getOfflinePayOrder(payInfo, "CHINAPAY");
        }
    }

    @Override
    public void onSubmitOrderResult(WeChatOrderInfo orderData) {
        //支付金额为0
        if (mMoney - mCouponFee <= 0) {
            ApiCache.getInstance().putString("payOrder", orderData.getOrderNo());
            startPayFinishView();
            return;
        }
        if (orderData == null) return;
        // The two channels read the order number through different getters, getOrder_no and
        // getOrderNo, and store it under both "payOrder" and "PrepaymentOrderNo".
        if (TextUtils.equals(mPayTypeStr, "WECHAT")) {
            //微信支付
            ApiCache.getInstance().putString("payOrder", orderData.getOrder_no());
            ApiCache.getInstance().putString("PrepaymentOrderNo", orderData.getOrder_no());
            // The payment request is filled from the server's order fields, with the fixed package
            // value, and sent through the application-wide IWXAPI.
            PayReq request = new PayReq();
            request.appId = orderData.getAppid();
            request.partnerId = orderData.getPartnerid();
            request.prepayId = orderData.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = orderData.getNoncestr();
            request.timeStamp = orderData.getTimestamp();
            request.sign = orderData.getSign();
            MyApplication.getApplication().getIWXAPI().sendReq(request);
            ApiCache.PAY_ORDER_TYPE = "OFFLINE";
            // The activity closes right after sending, with PAY_ORDER_TYPE set to "OFFLINE", so
            // the outcome of this channel is not handled in this class.
            finish();
        } else if (TextUtils.equals(mPayTypeStr, "ALIPAY")) {
            ApiCache.getInstance().putString("payOrder", orderData.getOrderNo());
            ApiCache.getInstance().putString("PrepaymentOrderNo", orderData.getOrderNo());
            String aliOrderInfo = orderData.getOrderString();
            // The presenter runs the payment with the server-signed order string and answers in
            // onAliPayResult.
            mPayPresenter.aliPay(aliOrderInfo);
        }
    }

    @Override
    public void onAliPayResult(String status, String result) {
        // Success opens the finish screen. Cancel and failure re-enable the button and report the
        // amounts cached on confirm, and failure also passes the raw status.
        if (TextUtils.equals(status, ALIPAY_RESULT_SUCCESS)) {
            showSuccess(getString(R.string.text_pay_success));
            startPayFinishView();
        } else if (TextUtils.equals(status, ALIPAY_RESULT_CANCEL)) {
            enablePayView();
            showWarning("取消支付");
            String payFee = ApiCache.getInstance().getString("payFee");
            String totalFee = ApiCache.getInstance().getString("totalFee");
            mPayPresenter.actionCancelPay(totalFee, payFee);
        } else {
            enablePayView();
            showWarning(result);
            String payFee = ApiCache.getInstance().getString("payFee");
            String totalFee = ApiCache.getInstance().getString("totalFee");
            mPayPresenter.actionFailPay("线下支付", totalFee, payFee, status);
        }
    }

    @Override
    public void onChinaBocPayResult(String bestOrder) {

    }

    @Override
    public void onChinaPayResult(String orderInfo) {
        try {
            JSONObject json = new JSONObject(orderInfo);
            // A fully covered order takes its number from the "orderNo" key, while a paid one uses
            // "MerOrderNo"; a missing key throws and is only printed.
            if (mMoney - mCouponFee <= 0) {
                //支付金额为0
                ApiCache.getInstance().putString("payOrder", json.getString("orderNo"));
                startPayFinishView();
                return;
            }
            ApiCache.getInstance().putString("PrepaymentOrderNo", json.getString("MerOrderNo"));
            ApiCache.getInstance().putString("payOrder", json.getString("MerOrderNo"));
            // Hands the raw order JSON to the library's payment activity with mode "00"; its
            // outcome is read back in onResume through Utils.getResultInfo.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("mode", "00");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayStatusResult(boolean isSUccess) {

    }

    @Override
    public void onPostalPayResult(Map<String, String> result) {
        // Passes the "html" entry of the result to PostalPayActivity and closes this screen.
        String html = result.get("html");
        Intent intent = new Intent(this, PostalPayActivity.class);
        intent.putExtra("payHtml", html);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFocusPayView() {
        enablePayView();
    }

    @Override
    public void onBestPayResult(BestPayResult bestOrder) {

    }

    @Override
    public void onQQPayResult(QQPayParamsInfo payInfo) {
        // QQ payment runs only if the installed app supports the "pay" API; otherwise a warning is
        // shown and the button re-enabled.
        boolean isPaySupported = mOpenApi.isMobileQQSupportApi("pay");
        if (isPaySupported) {
            ApiCache.getInstance().putString("PrepaymentOrderNo", payInfo.getOrder_no());
            PayApi api = new PayApi();
            api.appId = payInfo.getAppid();
            // The nonce also serves as the serial number, and the timestamp is in seconds.
            // checkParams must pass before execApi, and the outcome arrives in onOpenResponse.
            api.serialNumber = payInfo.getNonce_str();
            api.callbackScheme = "qwalletYOUR_QQ_WALLET_ID";
            api.tokenId = payInfo.getPrepay_id();
            api.pubAcc = "";
            api.pubAccHint = "支付完成";
            api.nonce = payInfo.getNonce_str();
            api.timeStamp = System.currentTimeMillis() / 1000;
            api.bargainorId = payInfo.getMch_id();
            api.sig = payInfo.getSign();
            api.sigType = "HMAC-SHA1";
            if (api.checkParams()) {
                mOpenApi.execApi(api);
            } else {
                showWarning("支付参数有误");
                enablePayView();
            }
        } else {
            showWarning("不支持QQ支付");
            enablePayView();
        }
    }

    @Override
    public void onLoadError(String string) {
        showWarning(string);
    }

    /**
     * Opens the finish screen and closes this one; every success path ends here, except WECHAT,
     * which finishes after sending its request.
     */
    private void startPayFinishView() {
        Intent intent = new Intent(this, ScanPayFinishActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // Only PayResponse results are handled. On success the order number cached in
        // onQQPayResult is sent to setPayStatus with the "QPAY" type.
        if (baseResponse == null) return;
        if (baseResponse instanceof PayResponse) {
            PayResponse response = (PayResponse) baseResponse;
            if (response.isSuccess()) {
                showSuccess(getString(R.string.text_pay_success));
                mPayPresenter.setPayStatus(ApiCache.getInstance().getString("PrepaymentOrderNo"),
                        QQ_APP_ID, "QPAY".toUpperCase(), null);
            } else {
                showWarning("支付失败");
                enablePayView();
            }
        }
    }

    @Override
    public void setOrderDetail(OrderListInfoV orderData) {

    }

    @Override
    public void setCouponData(List<CouponInfo> allCouponInfos) {
        // Keeps only coupons whose use type equals CouponUseType.ALL; that count drives the label
        // and whether the coupon row opens CouponActivity.
        List<CouponInfo> couponInfos = new ArrayList<>();
        if (!Kits.Empty.check(allCouponInfos)) {
            for (int i = 0; i < allCouponInfos.size(); i++) {
                CouponInfo info = allCouponInfos.get(i);
                if (TextUtils.equals(CouponUseType.ALL.getUseType(), info.getUseType())) {
                    couponInfos.add(info);
                }
            }
        }
        mCouponCount = couponInfos.size();
        if (couponInfos.size() > 0) {
            mTextCoupon.setText(String.format("有%s可用优惠券",
                    couponInfos.size()));
            mTextCoupon.setTextColor(ContextCompat.getColor(this, R.color.textPriceColor));
            // After the amount changes, a still-chosen coupon's remaining payable is recomputed
            // against the new mMoney, but only while its fee text is visible.
            if (mCouponInfo != null && mTextCouponFee.isShown()) {
                mCouponFee = mCouponInfo.getMoney();
                int coupFee = mMoney - mCouponFee >= 0 ? mMoney - mCouponFee : 0;
                mTextCouponFee.setText("优惠券抵扣" + DataUtil.formatPrice(mCouponFee) + "元您还需要支付"
                        + DataUtil.formatPrice(coupFee) + "元");
            }
        } else {
            // With no usable coupons the chosen coupon and its fee are dropped, so the next order
            // carries no discount.
            mCouponInfo = null;
            mCouponFee = 0;
            mTextCoupon.setText("暂无可用优惠券");
            mTextCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_more_color));
        }
    }

    @Override
    public void setStoreInfo(StoreInfo storeInfo) {
        //获取学校ID
        String providerSchoolId = getIntent().getStringExtra("school");
        String school = storeInfo.getSchool();
        if (!Kits.Empty.check(school)) {
            if (school.contains(",")) {
                String[] schools = school.split(",");
                boolean exist = false;
                for (int i = 0; i < schools.length; i++) {
                    if (schools[i].equals(providerSchoolId)) {
                        exist = true;
                        mSchoolInfoId = providerSchoolId;
                        break;
                    }
                }
                if (!exist){
                    mSchoolInfoId = schools[0];
                }
            } else {
                //单个学校Id
                mSchoolInfoId = school;
            }
            //初始化校区
            mScanPayCouponPresenter.getSchoolList();
        }
        mTextStoreName.setText(storeInfo.getName());
        // The store name is cached in ApiCache.
        ApiCache.getInstance().putString("storeName", storeInfo.getName());
        PicUtil.loadFoodPicByGlide(this, storeInfo.getLogo(),mImageStore);
        // First coupon query, sent with amount 0 before anything is typed.
        mScanPayCouponPresenter.getMyCouponList("SATISFY",
                mSchoolInfoId, mStore, 0);
    }

    @Override
    public void setSchoolList(List<SchoolInfo> schoolList) {
        // Shows the name of the school matching mSchoolInfoId in the location label; if none
        // matches, the label is left unchanged.
        if (schoolList.size() > 0) {
            for (SchoolInfo info : schoolList) {
                if (TextUtils.equals(mSchoolInfoId, info.getId())) {
                    textStoreLocation.setText("您当前在"+info.getName()+"附近的店铺支付");
                    break;
                }
            }
        }
    }
}

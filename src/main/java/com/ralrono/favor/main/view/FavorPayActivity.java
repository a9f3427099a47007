/*
 * Runs a checkout screen for one order. initData reads the amount, order number and remaining
 * seconds from the launching Intent, shows the price, and starts a countdown that closes the
 * screen when it runs out. Tapping a payment row sets payType and appId, and the submit button
 * sends them with the order to the presenter through favorOrderPay. Replies arrive through
 * onSubmitOrderResult (WeChat request), onChinaPayResult (opens the chinapay MainActivity) and
 * setPaySuccess. A FavorEvent tagged 2004 on the bus makes the screen post tag 2006 and call
 * favorOrderNotice with the current orderNo, appId and payType.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chinapay.mobilepayment.activity.MainActivity;
import com.example.commonlibrary.base.LibBaseApplication;
import com.example.commonlibrary.bean.WeChatOrderInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.OrderDownTimerUtils;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.FavorPayParams;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.main.present.PresentFavorPay;
import com.tencent.mm.opensdk.modelpay.PayReq;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class FavorPayActivity extends XActivity<PresentFavorPay> {

    //成功示例
    private static final String CLOUD_RESULT_SUCCESS = "0000";

    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;//标题

    @BindView(R2.id.tv_favor_pay_cut_down)
    TextView tvFavorPayCutDown;//倒计时

    @BindView(R2.id.tv_favor_pay_total_fee)
    TextView tv_favor_pay_total_fee;//应付金额

    @BindView(R2.id.tv_favor_pay_des)
    TextView tv_favor_pay_des;

    @BindView(R2.id.cl_wx_pay)
    ConstraintLayout cl_wx_pay; //微信支付

    @BindView(R2.id.cl_ali_pay)
    ConstraintLayout cl_ali_pay;//支付宝支付


    @BindView(R2.id.tv_favor_pay_submit)
    TextView tvFavorPaySubmit;//确认支付

    @BindView(R2.id.cb_wx_pay)
    QCheckBox cb_wx_pay;

    @BindView(R2.id.cb_cloud_pay)
    QCheckBox cb_cloud_pay;

    @BindView(R2.id.cb_ali_pay)
    QCheckBox cb_ali_pay;


    OrderDownTimerUtils countDownTimer; //倒计时


    /**
     * Raw integer amount from the Intent. DataUtil.formatPrice formats it for display, and it is
     * sent unchanged as a decimal string, so 1999 is sent as "1999".
     */
    int payTotalFee = 0;
    String orderNo = "";//订单号

    int endSec = 0;//剩余时间秒

    /**
     * Starts as WECHAT, so submitting without choosing a row uses that type.
     */
    String payType = "WECHAT";

    /**
     * Holds the literal key of the chosen row until onSubmitOrderResult replaces it with the appid
     * returned for a WeChat order; favorOrderNotice receives whichever value is current.
     */
    String appId = "WECHAT_APP_ID";


    @Override
    public void initData(Bundle savedInstanceState) {


        favorToolbarTvTitle.setText("支付订单");

        // A missing extra reads as 0 seconds, which takes the timeout branch below and disables
        // submit.
        endSec = getIntent().getIntExtra("ORDER_END_SEC", 0);

        payTotalFee = getIntent().getIntExtra("total_fee", 0);

        orderNo = getIntent().getStringExtra("order_no");

        SpanUtils.with(tv_favor_pay_total_fee).append("¥").setFontSize(10, true)
                .append(DataUtil.formatPrice(payTotalFee)).create();


        // For example, endSec 90 gives a 90000 ms countdown that ticks every 1000 ms; when it
        // finishes, a toast is shown and the screen closes.
        if (endSec > 0) {
            tvFavorPaySubmit.setEnabled(true);
            countDownTimer = new OrderDownTimerUtils(tvFavorPayCutDown, endSec * 1000, 1000L, "支付剩余时间：");
            countDownTimer.start();
            countDownTimer.setDownTimerFinishListener(() -> {
                Toasty.normal(context, "支付超时,订单关闭").show();
                finish();
            });

        } else {
            tvFavorPayCutDown.setText("支付超时,无法支付");
            tvFavorPaySubmit.setEnabled(false);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer exists only when endSec was above 0, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_pay;

    }

    @Override
    public PresentFavorPay newP() {
        return new PresentFavorPay();
    }

    /**
     * The extra keys must match the ones initData reads, or the screen opens with zero fee and
     * zero seconds.
     */
    public static void launch(Activity activity, int fee, String orderNo, int endSec) {
        Router.newIntent(activity)
                .to(FavorPayActivity.class)
                .putInt("total_fee", fee)
                .putInt("ORDER_END_SEC", endSec)
                .putString("order_no", orderNo)
                .launch();

    }

    /**
     * One handler serves every bound click; the three payment rows act like radio buttons by
     * unchecking the other two boxes.
     */
    @OnClick({R2.id.tv_favor_pay_submit, R2.id.cl_wx_pay, R2.id.cl_ali_pay, R2.id.cl_cloud_pay, R2.id.favor_toolbar_iv_back})
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_favor_pay_submit) {
            FavorPayParams favorPayParams = new FavorPayParams();
            favorPayParams.setDevice("ANDROID");
            favorPayParams.setPay_type(payType);
            favorPayParams.setPayFee(payTotalFee + "");
            favorPayParams.setTrade_type("APP");
            favorPayParams.setOrderNo(orderNo);
            getP().favorOrderPay(context, favorPayParams, payType);


        } else if (v.getId() == R.id.cl_wx_pay) {
            cb_wx_pay.setChecked(true);
            cb_ali_pay.setChecked(false);
            cb_cloud_pay.setChecked(false);
            payType = "WECHAT";
            appId = "WECHAT_APP_ID";
        } else if (v.getId() == R.id.cl_ali_pay) {
            cb_wx_pay.setChecked(false);
            cb_ali_pay.setChecked(true);
            cb_cloud_pay.setChecked(false);
            payType = "ALIPAY";
            appId = "ALIPAY_APP_ID";
        } else if (v.getId() == R.id.cl_cloud_pay) {
            cb_wx_pay.setChecked(false);
            cb_ali_pay.setChecked(false);
            cb_cloud_pay.setChecked(true);
            payType = "CHINAPAY";
        } else if (v.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        }
    }

    public void showError(String msg) {
        Toasty.error(context, msg).show();

    }

    //提交订单返回
    public void onSubmitOrderResult(WeChatOrderInfo weChatOrderInfo) {


        // Only a WECHAT payType is acted on; for other types the returned info is ignored here.
        if (TextUtils.equals(payType, "WECHAT")) {

            // Kept so that a later favorOrderNotice reports the appid this order was issued under.
            appId = weChatOrderInfo.getAppid();
            PayReq request = new PayReq();
            request.appId = weChatOrderInfo.getAppid();
            request.partnerId = weChatOrderInfo.getPartnerid();
            request.prepayId = weChatOrderInfo.getPrepay_id();
            // The WeChat SDK's PayReq takes this fixed package value rather than one from the
            // order info.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = weChatOrderInfo.getNoncestr();
            request.timeStamp = weChatOrderInfo.getTimestamp();
            request.sign = weChatOrderInfo.getSign();
            LibBaseApplication.getApplication().getIWXAPI().sendReq(request);

            // Marks in the shared ApiCache which flow the outgoing payment belongs to.
            ApiCache.PAY_ORDER_TYPE = "FAVOR";

        }


    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindEvent() {
        BusProvider.getBus()
                .subscribe(this, new RxBus.Callback<FavorEvent>() {
                    @Override
                    public void onEvent(FavorEvent event) {
                        // Tag 2004 triggers a 2006 post and then a status query for the current
                        // order, using the appId and payType in effect at that moment.
                        if (2004 == event.getTag()) {
                            BusProvider.getBus().post(new FavorEvent(2006));
                            getP().favorOrderNotice(context, orderNo, appId, payType);

                        }
                    }
                });
    }


    public void onPayStatusResult(boolean data) {


    }

    public void setPaySuccess(Boolean isSuccess) {
        if (isSuccess) {
            Toasty.success(context, "支付成功").show();
        } else {
            Toasty.normal(context, "支付未完成,请核实").show();
        }

        // Both outcomes close the screen after the toast.
        finish();
    }


    /**
     * 银联支付信息返回
     */
    public void onChinaPayResult(String msg) {

        try {
            JSONObject jsonObject = new JSONObject(msg);
            // If msg is not JSON or lacks MerOrderNo, the catch below skips the launch and the
            // screen stays open.
            ApiCache.getInstance().putString("PrepaymentOrderNo", jsonObject.getString("MerOrderNo"));
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("orderInfo", msg);
            intent.putExtra("mode", "00");
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs the screen for setting a withdrawal password, which needs an SMS verification code. The
 * phone number comes from the launch intent, or from the stored user auth info when the intent has
 * none. It is shown masked and is used for both requests sent to the presenter. Clicks on the
 * views disable them while a request is pending. The public callbacks below either restore those
 * views or show the result, and a 60-second timer gates re-sending the code.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.widget.CountDownTimerUtils;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentSettingWithdrawalPassword;

import es.dmoral.toasty.Toasty;

public class SettingWithdrawalPasswordActivity extends XActivity<PresentSettingWithdrawalPassword> {
    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.favor_withdrawal_et_password)
    EditText favorWithdrawalEtPassword;
    @BindView(R2.id.favor_withdrawal_et_code)
    EditText favorWithdrawalEtCode;
    @BindView(R2.id.favor_withdrawal_get_code)
    TextView favorWithdrawalGetCode;
    @BindView(R2.id.favor_withdrawal_tv_phone)
    TextView favorWithdrawalTvPhone;
    @BindView(R2.id.tv_withdrawal_setting_submit)
    TextView tvWithdrawalSettingSubmit;
    private String phone;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarTvTitle.setText("设置提现密码");
        // Set only through the "phone" extra that launch puts in the intent.
        phone = getIntent().getStringExtra("phone");
        if (Kits.Empty.check(phone)) {
            phone = CommonUtil.getUserAuthInfo().getUserInfo().getPhone();
        }
        // Only numbers longer than 10 characters are masked: "13812345678" keeps its first 3 and
        // last 4 digits and becomes "138****5678". Shorter values are shown unchanged.
        if (phone.length() > 10) {
            String mobile = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            favorWithdrawalTvPhone.setText("验证码发送至" + mobile);
        } else {
            favorWithdrawalTvPhone.setText("验证码发送至" + phone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_setting_password_layout;
    }

    @Override
    public PresentSettingWithdrawalPassword newP() {
        return new PresentSettingWithdrawalPassword();
    }

    /**
     * Opens this screen with the given phone. An empty value is acceptable, because initData falls
     * back to the account's phone.
     */
    public static void launch(Activity activity, String phone) {
        Router.newIntent(activity).to(SettingWithdrawalPasswordActivity.class).putString("phone", phone).launch();
    }

    /**
     * One handler serves the back icon, the submit button and the get-code button, and tells them
     * apart by view id.
     */
    @OnClick({R2.id.favor_toolbar_iv_back, R2.id.tv_withdrawal_setting_submit, R2.id.favor_withdrawal_get_code})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_withdrawal_setting_submit) {
            String password = favorWithdrawalEtPassword.getText().toString().trim();
            String code = favorWithdrawalEtCode.getText().toString().trim();
            // Checks run in the order phone, password, code. The first empty one shows a toast and
            // returns, so no request is sent.
            if (Kits.Empty.check(phone)) {
                Toasty.normal(context, "手机号码有误,请联系客服").show();
                return;
            }
            if (Kits.Empty.check(password)) {
                Toasty.normal(context, "请输入提现密码").show();
                return;
            }
            if (Kits.Empty.check(code)) {
                Toasty.normal(context, "请输入验证码").show();
                return;
            }
            // Blocks edits and repeat submits while the request runs. setOnSettingError re-enables
            // the field.
            favorWithdrawalEtPassword.setEnabled(false);
            getP().setPassword(context, password, code, phone);

        } else if (view.getId() == R.id.favor_withdrawal_get_code) {
            if (!Kits.Empty.check(phone)) {
                // Stays unclickable until onSmsCodeError restores it or the countdown started in
                // onSmsCode finishes.
                favorWithdrawalGetCode.setClickable(false);
                getP().sendSmsForShop(context, phone);
            } else {
                Toasty.normal(context, "手机号码有误,请联系客服").show();
            }

        }
    }

    public void onSmsCode(String message) {
        // An empty message counts as plain success and shows the default text. Otherwise the given
        // message is shown.
        if (Kits.Empty.check(message)) {
            Toasty.normal(context, "验证码发送成功").show();
        } else {
            Toasty.normal(context, message).show();
        }
        // Counts down 60000 ms in 1000 ms ticks, so the label updates about 60 times before the
        // button is re-enabled.
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000);
        mCountDownTimerUtils.start();
        mCountDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                favorWithdrawalGetCode.setClickable(false);
                favorWithdrawalGetCode.setText(seconds + getString(R.string.sms_code_later));
            }

            @Override
            public void onTimeFinished() {
                favorWithdrawalGetCode.setClickable(true);
                favorWithdrawalGetCode.setText(getString(R.string.get_again));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its listener no longer updates the button after the screen is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    public void showError(String message) {
        Toasty.normal(context, message).show();
    }

    /**
     * Lets the user request a code again at once, without a countdown.
     */
    public void onSmsCodeError(String message) {
        favorWithdrawalGetCode.setClickable(true);
        favorWithdrawalGetCode.setText(getString(R.string.get_again));
    }

    public void showSettingSuccess() {
        Toasty.normal(context, "设置成功").show();
        // Posts the success event on the shared bus before closing, so other screens can react to
        // the new password.
        BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_SETTING_PASSWORD_SUCCESS));
        finish();
    }

    /**
     * Undoes the disabling done on submit, so the user can correct the password and retry.
     */
    public void setOnSettingError(String message) {
        favorWithdrawalEtPassword.setEnabled(true);
    }
}

/*
 * Second login step: shows where the SMS code went, a resend countdown and a code entry view.
 * Phone and, for platform logins, profile fields arrive as extras from LoginActivity. When the
 * code is fully entered, a present unionid binds the phone to the platform account through
 * bindUser, and onBindResult then logs in with authMemberSlat. Without a unionid it logs in with
 * phone and code. Once user info arrives, actionConfirm sets RESULT_OK and finishes, which also
 * closes LoginActivity.
 */
package com.bridatra.bjwl.login;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.coupon.CouponDialog;
import com.bridatra.bjwl.login.bean.AlipayUserInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.login.presenter.LoginPresenter;
import com.bridatra.bjwl.login.presenter.impl.LoginPresenterImpl;
import com.bridatra.bjwl.login.view.ILoginView;
import com.bridatra.bjwl.login.view.VerifyCodeView;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

/**
 * 登录界面
 */
public class LoginActivityStep2 extends BaseActivity implements ILoginView, CouponDialog.OnActionConfirmListener {

    /**
     * Third-party type names passed to setThirdType, chosen in onCreate from the int
     * "platformType" extra.
     */
    private static final String WECHAT = "wechat";
    private static final String QQ = "qq";
    private static final String ALIPAY = "alipay";
    @BindView(R.id.verify_view)
    VerifyCodeView mVerifyView;
    @BindView(R.id.text_hint_tel)
    TextView mTextHintTel;
    @BindView(R.id.text_timer)
    TextView mTextTimer;
    private LoginPresenter mLoginPresenter;
    private String mUserTel;
    private String mPlatformType;
    /**
     * Profile fields copied from the extras, all null for a plain SMS login. A null mUnionId is
     * what makes inputComplete use phone-and-code login.
     */
    private String mUnionId;
    private String mNickName;
    private String mAvatar;
    private String mCity;
    private String mSex;
    private String mProvince;
    /**
     * Kept so onDestroy can cancel whichever countdown was started last.
     */
    private CountDownTimerUtils mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step2);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        Intent intent = getIntent();
        mProvince = intent.getStringExtra("province");
        mUnionId = intent.getStringExtra("unionid");
        mNickName = intent.getStringExtra("nickName");
        mAvatar = intent.getStringExtra("avatar");
        mCity = intent.getStringExtra("city");
        mSex = intent.getStringExtra("sex");
        mLoginPresenter = new LoginPresenterImpl(this, this);
        mUserTel = intent.getStringExtra("tel");
        // A missing extra defaults to 3, which gives "wechat". Any code other than 2, 3 or 4
        // leaves mPlatformType null.
        int platformType = intent.getIntExtra("platformType", 3);
        if(platformType == 2) {
            mPlatformType = QQ;
        } else if(platformType == 3) {
            mPlatformType = WECHAT;
        } else if(platformType == 4) {
            mPlatformType = ALIPAY;
        }
        // 59 seconds with 1-second ticks, started at once because LoginActivity has already sent
        // the code. When it ends the text becomes text_get_sms_again, which onViewClick checks
        // before allowing a resend.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(1000*59, 1000);
        countDownTimerUtils.start();
        mCountDownTimer = countDownTimerUtils;
        countDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                mTextTimer.setText(seconds+"s 后可重新获取");
                mTextTimer.setTextColor(ContextCompat.getColor(LoginActivityStep2.this, R.color.mainTextColor));
            }

            @Override
            public void onTimeFinished() {
                mTextTimer.setText(getString(R.string.text_get_sms_again));
                mTextTimer.setTextColor(ContextCompat.getColor(LoginActivityStep2.this, R.color.main_theme_color));
            }
        });
        mTextHintTel.setText("短信已发送至：" + "+86 " + mUserTel);
        initViews();
    }

    private void initViews() {
        mVerifyView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The dialog is closed by onAuthLogin or onLoadFinished.
                showProgressDialog("正在登录", true);
                if(mUnionId !=null) {
                    bindUser();
                } else {
                    mLoginPresenter.authLogin(mUserTel, mVerifyView.getEditContent());
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    private void bindUser() {
        UserRegisterInfo userRegisterInfo = new UserRegisterInfo();
        userRegisterInfo.setPhone(mUserTel);
        userRegisterInfo.setNickname(mNickName);
        userRegisterInfo.setAvatar(mAvatar);
        // "男" or "m" gives 1. Any other value, including null or an empty string, gives 2.
        int gender = (TextUtils.equals("男", mSex) || TextUtils.equals("m", mSex)) ? 1 : 2;
        userRegisterInfo.setGender(gender);
        userRegisterInfo.setCity(mCity);
        userRegisterInfo.setProvince(mProvince);
        userRegisterInfo.setThirdType(mPlatformType);
        // The platform id is sent as slat, the same value onBindResult later logs in with.
        userRegisterInfo.setSlat(mUnionId);
        userRegisterInfo.setCode(mVerifyView.getEditContent());
        userRegisterInfo.setDevice("ANDROID");
        mLoginPresenter.bindUser(userRegisterInfo);
    }

    @OnClick(R.id.text_timer)
    public void onViewClick(View view) {
        String timeContent = mTextTimer.getText().toString();
        switch (view.getId()) {
            case R.id.text_timer:   //重新获取
                // Resends only after the countdown has finished. While it runs the text differs
                // and clicks do nothing.
                if (TextUtils.equals(timeContent, getString(R.string.text_get_sms_again))) {
                    mLoginPresenter.getMemberSmsCode(mUserTel);
                }
                break;
        }
    }

    @Override
    public void onAuthLogin(boolean isSuccess, String message) {
        // Closes the dialog shown by inputComplete before showing the outcome.
        dismissProgressDialog();
        if (isSuccess) {
            mLoginPresenter.getUserInfo();
        } else {
            showWarning(message);
        }
    }

    @Override
    public void onSmsCode(boolean isSuccess) {
        // Shows the sent message and starts a new 60-second countdown whatever isSuccess is.
        // mCountDownTimer then points at the new timer.
        showSuccess("验证码已发送");
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(1000 * 60, 1000);
        countDownTimerUtils.start();
        mCountDownTimer = countDownTimerUtils;
        countDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                mTextTimer.setText(seconds + "s 后，重新获取验证码");
            }

            @Override
            public void onTimeFinished() {
                mTextTimer.setText(getString(R.string.text_get_sms_again));
            }
        });
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        String schoolName = userInfo.getSchoolName();
        // Both branches end in actionConfirm. With no school, SetSchoolActivity is opened first.
        if (schoolName == null || TextUtils.isEmpty(schoolName)) {
            Intent intent = new Intent(this, SetSchoolActivity.class);
            intent.putExtra("isRegisterUser", true);
            startActivity(intent);
            actionConfirm();
        } else {
            ZhugeTrackActionImpl zhugeTrackAction = new ZhugeTrackActionImpl();
            zhugeTrackAction.actionLogin(userInfo.getSchool(), schoolName);
            showSuccess(getString(R.string.login_success));
            actionConfirm();
        }
    }

    @Override
    public void setUserRegisterInfo(UserRegisterInfo userRegisterInfo) {

    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void onBindResult(boolean isSuccess) {
        // After a successful bind the platform id is used to log in. A failed bind does nothing
        // here.
        if(isSuccess) {
            mLoginPresenter.authMemberSlat(mUnionId);
        }
    }

    @Override
    public void onLoadError(String message) {
        showWarning(message);
    }

    @Override
    public void actionConfirm() {
        // RESULT_OK makes LoginActivity.onActivityResult finish too, so the whole login flow
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAlipayResult(boolean isSuccess, String slat) {

    }

    @Override
    public void onAlipayUserInfo(AlipayUserInfo alipayUserInfo) {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick updates mTextTimer afterwards.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}

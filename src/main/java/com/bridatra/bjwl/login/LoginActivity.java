/*
 * Drives the first login screen: a phone field with an SMS-code button, a consent toggle, and
 * WeChat, QQ and Alipay sign-in buttons. The SMS and platform actions are blocked until the toggle
 * is on. Platform sign-in keeps the returned profile in mPlatformUserMap and passes its id to the
 * presenter through authMemberSlat. If onAuthLogin then reports failure, the screen turns into a
 * bind-phone form. Requesting an SMS code opens LoginActivityStep2, or RegisterActivity when
 * onSmsCode fails, with any stored profile copied into the extras. Either screen returning
 * RESULT_OK finishes this one.
 */
package com.bridatra.bjwl.login;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.alipay.sdk.app.OpenAuthTask;
import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.AlipayUserInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.login.presenter.LoginPresenter;
import com.bridatra.bjwl.login.presenter.impl.LoginPresenterImpl;
import com.bridatra.bjwl.login.view.ILoginView;
import com.bridatra.bjwl.privacy.AgreementActivity;
import com.bridatra.bjwl.privacy.PrivacyActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Registered under this ARouter path so it can be opened by path as well as by class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/bjwl/login/LoginActivity")
public class LoginActivity extends BaseActivity implements ILoginView, PlatformActionListener {

    /**
     * Request code for LoginActivityStep2. onActivityResult never checks it, because any RESULT_OK
     * closes this screen.
     */
    private static final int LOGIN_REQUEST = 101;
    /**
     * Platform codes kept in mPlatformType and sent as the int "platformType" extra.
     * LoginActivityStep2 maps 2, 3 and 4 to "qq", "wechat" and "alipay".
     */
    private static final int ALIPAY_TYPE = 4;
    private static final int WX_TYPE = 3;
    private static final int QQ_TYPE = 2;
    /**
     * Key for the platform id, both in the WeChat result map and in QQ's exported JSON, and the
     * key initPlatformData reads.
     */
    private static final String UNIONID = "unionid";
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.image_agree_action)
    ImageView mImageAgreeAction;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.text_sms_code)
    TextView mTextActionSmsCode;
    @BindView(R.id.linear_platform_auth)
    LinearLayout mLinearPlatformAuth;
    @BindView(R.id.linear_copyright)
    LinearLayout linearCopyright;
    private LoginPresenter mLoginPresenter;
    /**
     * Only onViewClick sets this, to 1. onAuthLogin reads it to choose between a plain warning and
     * the bind-phone layout.
     */
    private int mActionType = 0; /*0 微信授权， 1 验证码登录*/
    private boolean agreePrivacy;
    /**
     * Non-null while a platform login is in progress, so onSmsCode copies its fields into the next
     * screen's extras. onComplete sets it back to null when the QQ id cannot be read.
     */
    private Map<String, Object> mPlatformUserMap;
    /**
     * Stays -1 until a platform button is pressed. With -1, initPlatformData leaves avatar and sex
     * empty.
     */
    private int mPlatformType = -1;
    /**
     * Kept so onDestroy can cancel the resend countdown.
     */
    private CountDownTimerUtils mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_step1);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        // Presenter results come back through the ILoginView methods below. Its lifecycle observer
        // is added here and removed in onDestroy.
        mLoginPresenter = new LoginPresenterImpl(this, this);
        getLifecycle().addObserver(mLoginPresenter.getLifecycleObserver());
        // The SMS button starts disabled. mobileListener enables it once the field holds 11
        // characters.
        mTextActionSmsCode.setClickable(false);
        mTextActionSmsCode.setEnabled(false);
        mobileListener();
    }

    @OnClick({R.id.image_wx_auth, R.id.image_clear, R.id.image_agree_action, R.id.text_sms_code,
            R.id.text_action_privacy, R.id.text_action_agreement, R.id.image_login_close, R.id.image_qq_auth, R.id.image_alipay_auth})
    public void onViewClick(View view) {
        // Only the SMS case uses this value.
        String mobile = mEditName.getText().toString();
        switch (view.getId()) {
            case R.id.image_wx_auth:
                // Each sign-in action returns early with a warning until the consent toggle is on.
                if(!agreePrivacy) { showWarning("请勾选下方阅读并同意按钮"); return;}
                // Set before the auth call so onComplete and initPlatformData know which profile
                // keys to read.
                mPlatformType = WX_TYPE;
                mLoginPresenter.loginAuthWechat(this);
                break;
            case R.id.image_alipay_auth:
                if(!agreePrivacy) { showWarning("请勾选下方阅读并同意按钮"); return;}
                mPlatformType = ALIPAY_TYPE;
                OpenAuthTask openAuthTask = new OpenAuthTask(this);
                mLoginPresenter.alipayAuthV2("YOUR_ALIPAY_APP_ID", openAuthTask);
                break;
            case R.id.image_login_close:
                finish();
                break;
            case R.id.image_clear:
                // Clearing the text triggers mobileListener, which hides this icon and disables
                // the SMS button.
                mEditName.setText("");
                break;

            case R.id.text_sms_code:         //获取验证码
                if(!agreePrivacy) { showWarning("请勾选下方阅读并同意按钮"); return;}
                // This is set only after validation, so a rejected number does not switch
                // onAuthLogin into SMS mode.
                if (TextUtils.isEmpty(mobile)) {
                    showWarning(getString(R.string.text_tel_empty));
                    return;
                }
                // DataUtil.isPhone does the format check. The 11-character rule in mobileListener
                // only gates the button.
                if (!DataUtil.isPhone(mobile)) {
                    showWarning(getString(R.string.text_tel_error));
                    return;
                }
                mActionType = 1;
                mLoginPresenter.getMemberSmsCode(mobile);
                break;
            case R.id.image_agree_action:
                // Each tap flips consent and swaps the checkbox image to match.
                agreePrivacy = !agreePrivacy;
                if (agreePrivacy) {
                    mImageAgreeAction.setImageResource(R.drawable.ic_check_dark);
                } else {
                    mImageAgreeAction.setImageResource(R.drawable.ic_check_default);
                }
                break;
            case R.id.text_action_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.text_action_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.image_qq_auth:
                if(!agreePrivacy) { showWarning("请勾选下方阅读并同意按钮"); return;}
                mPlatformType = QQ_TYPE;
                mLoginPresenter.loginAuthQQ(this);
                break;
        }
    }

    @Override
    public void onAuthLogin(boolean isSuccess, String message) {
        if (isSuccess) {
            mLoginPresenter.getUserInfo();
        } else {
            if (mActionType == 1) {
                showWarning(message);
            } else {
                showSuccess("授权成功，请绑定手机号");
                mTextTitle.setText(getString(R.string.login_bind_Tel));
                mLinearPlatformAuth.setVisibility(View.GONE);
                linearCopyright.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onSmsCode(boolean isSuccess) {
        if (isSuccess) {
            // Step2 gets the phone under "tel" and, for a platform login, the profile extras.
            Intent intent = new Intent(this, LoginActivityStep2.class);
            if (mPlatformUserMap !=null) {
                initPlatformData(intent);
            }
            intent.putExtra("tel", mEditName.getText().toString());
            startActivityForResult(intent, LOGIN_REQUEST);
            // 60-second countdown with 1-second ticks. It keeps this screen's SMS button disabled
            // and labelled while Step2 is open, then re-enables it with the retry text. Step2 runs
            // its own timer.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(1000 * 60, 1000);
            mCountDownTimer = countDownTimerUtils;
            countDownTimerUtils.start();
            countDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
                @Override
                public void currentMillis(long seconds) {
                    mTextActionSmsCode.setClickable(false);
                    mTextActionSmsCode.setEnabled(false);
                    mTextActionSmsCode.setText(seconds + getString(R.string.sms_code_later));
                }

                @Override
                public void onTimeFinished() {
                    mTextActionSmsCode.setClickable(true);
                    mTextActionSmsCode.setEnabled(true);
                    mTextActionSmsCode.setText(getString(R.string.get_again));
                }
            });
        } else {
            // Failure sends the user to RegisterActivity with the phone, type "REGISTER" and any
            // platform profile.
            showWarning("请先绑定学校");
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("phone", mEditName.getText().toString());
            intent.putExtra("type", "REGISTER");
            if(mPlatformUserMap !=null) {
                initPlatformData(intent);
            }
            // Code 102 is not checked either; onActivityResult reacts to RESULT_OK from any
            // request.
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Copies the stored profile into extras under the keys the next screen reads. Note that
     * "nickname" becomes "nickName". requireNonNull throws if unionid or nickname is missing. A
     * missing city, province or WeChat/Alipay sex is passed on as an empty string.
     */
    private void initPlatformData(Intent intent) {
        String unionid = Objects.requireNonNull(mPlatformUserMap.get("unionid")).toString();
        String nickname = Objects.requireNonNull(mPlatformUserMap.get("nickname")).toString();
        String head = "";
        String sex = "";
        String city = Objects.toString(mPlatformUserMap.get("city"), "");
        String province = Objects.toString(mPlatformUserMap.get("province"), "");
        // onAlipayUserInfo stores Alipay data under WeChat's key names, so both platforms share
        // this branch.
        if(mPlatformType == WX_TYPE || mPlatformType == ALIPAY_TYPE) {
            head = Objects.requireNonNull(mPlatformUserMap.get("headimgurl")).toString();
            sex = Objects.toString(mPlatformUserMap.get("sex"), "");
        } else if(mPlatformType == QQ_TYPE) {
            head = Objects.requireNonNull(mPlatformUserMap.get("figureurl_qq")).toString();
            sex = Objects.requireNonNull(mPlatformUserMap.get("gender")).toString();
        }
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickName", nickname);
        intent.putExtra("avatar", head);
        intent.putExtra("city", city);
        intent.putExtra("sex", sex);
        intent.putExtra("province", province);
        // Sent as the int code. Step2 converts it and treats a missing extra as 3.
        intent.putExtra("platformType", mPlatformType);
    }

    private void mobileListener() {
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                if (TextUtils.isEmpty(mobile)) {
                    // The clear icon shows only while the field has text.
                    mImageClear.setVisibility(View.GONE);
                } else {
                    mImageClear.setVisibility(View.VISIBLE);
                }
                // Exactly 11 characters enables the button and gives it the active background. 10
                // or 12 characters leave it gray and disabled.
                if (mobile.length() == 11) {
                    mTextActionSmsCode.setClickable(true);
                    mTextActionSmsCode.setEnabled(true);
                    mTextActionSmsCode.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.btn_submit_pay_selector));               } else {
                    mTextActionSmsCode.setClickable(false);
                    mTextActionSmsCode.setEnabled(false);
                    mTextActionSmsCode.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.login_bg_gray_selector));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // A null or empty school name opens SetSchoolActivity and finishes without RESULT_OK.
        // Otherwise the login is tracked with school id and name, RESULT_OK is set and the screen
        // closes.
        if (userInfo.getSchoolName() == null || TextUtils.isEmpty(userInfo.getSchoolName())) {
            Intent intent = new Intent(this, SetSchoolActivity.class);
            intent.putExtra("isRegisterUser", true);
            startActivity(intent);
            this.finish();
        } else {
            ZhugeTrackActionImpl zhugeTrackAction = new ZhugeTrackActionImpl();
            zhugeTrackAction.actionLogin(userInfo.getSchool(), userInfo.getSchoolName());
            showSuccess(getString(R.string.login_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setUserRegisterInfo(UserRegisterInfo userRegisterInfo) {

    }

    @Override
    public void onLoadFinished() {
        // Closes any progress dialog once the presenter reports it is done loading.
        dismissProgressDialog();
    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update this screen's views after destroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        getLifecycle().removeObserver(mLoginPresenter.getLifecycleObserver());
    }

    @Override
    public void onBindResult(boolean isSuccess) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from either LoginActivityStep2 or RegisterActivity closes this screen. Any other
        // result keeps it open for another try.
        if (resultCode == RESULT_OK) {
            this.finish();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The map is stored at once. The id lookup and the presenter call run on the UI thread
        // through runOnUiThread.
        mPlatformUserMap = hashMap;
        runOnUiThread(() -> {
            String unionId = "";
            // WeChat gives the id in the map. For QQ it is read from the PlatformDb export JSON. A
            // parse failure stops here without storing or sending an id. Any other platform type
            // leaves "", which is still stored and sent.
            if(mPlatformType == WX_TYPE) {
                unionId = (String) hashMap.get(UNIONID);
            } else if(mPlatformType == QQ_TYPE) {
                PlatformDb db = platform.getDb();
                String exportData = db.exportData();
                try {
                    unionId = new JSONObject(exportData).getString(UNIONID);
                } catch (Exception e) {
                    e.printStackTrace();
                    mPlatformUserMap = null;
                    showWarning("授权失败");
                    return;
                }
            }
            // The id is written back under UNIONID so initPlatformData finds it for QQ as well.
            mPlatformUserMap.put(UNIONID, unionId);
            mLoginPresenter.authMemberSlat(unionId);
        });
    }

    @Override
    public void onAlipayResult(boolean isSuccess, String slat) {
        // On success the string is passed on to fetch the Alipay profile. On failure the same
        // parameter carries the message shown.
        if(isSuccess) {
            mLoginPresenter.getAlipayUserInfo(slat, "YOUR_ALIPAY_APP_ID");
        } else {
            showWarning(slat);
        }
    }

    @Override
    public void onAlipayUserInfo(AlipayUserInfo alipayUserInfo) {
        if(alipayUserInfo !=null) {
            // A fresh map under WeChat's key names (headimgurl, sex), so initPlatformData's
            // WeChat/Alipay branch can read it. authMemberSlat then gets the Alipay user id as the
            // platform id.
            mPlatformUserMap = new HashMap<>();
            mPlatformUserMap.put(UNIONID, alipayUserInfo.getUser_id());
            mPlatformUserMap.put("nickname", alipayUserInfo.getNick_name());
            mPlatformUserMap.put("city", alipayUserInfo.getCity());
            mPlatformUserMap.put("province", alipayUserInfo.getProvince());
            mPlatformUserMap.put("headimgurl", alipayUserInfo.getAvatar());
            mPlatformUserMap.put("sex", alipayUserInfo.getGender());
            mLoginPresenter.authMemberSlat(alipayUserInfo.getUser_id());
        } else {
            showWarning("没有获取到用户支付宝信息");
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows the throwable's text as the warning.
        showWarning(throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}

package com.bridatra.bjwl.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.setting.bean.TelParams;
import com.bridatra.bjwl.setting.view.IBindTelView;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.util.DataUtil;

/**
 * Change the account's phone: an SMS code goes to the new number, then number + code are saved.
 */
public class BindTelActivity extends BaseActivity implements IBindTelView {
    private static final int SMS_REQUEST = 1;
    private static final int CHANGE_REQUEST = 2;
    private EditText mEditPhone;
    private EditText mEditCode;
    private TextView mTextSms;
    private final TelParams mTelParams = new TelParams();
    private CountDownTimerUtils mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_tel);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText("更换手机号");
        mEditPhone = findViewById(R.id.edit_phone);
        mEditCode = findViewById(R.id.edit_sms_code);
        mTextSms = findViewById(R.id.text_action_sms);
        mTextSms.setOnClickListener(v -> {
            String phone = mEditPhone.getText().toString();
            if (!DataUtil.isPhone(phone)) {
                showWarning(getString(R.string.text_tel_error));
                return;
            }
            mTelParams.setPhone(phone);
            ApiDataFactory.bindSmsCode(SMS_REQUEST, phone, mCallback);
        });
        findViewById(R.id.text_confirm).setOnClickListener(v -> {
            mTelParams.setCode(mEditCode.getText().toString());
            if (mTelParams.getPhone() == null || mTelParams.getCode().isEmpty()) {
                showWarning("请先获取并输入验证码");
                return;
            }
            ApiDataFactory.changeTel(CHANGE_REQUEST, mTelParams.getPhone(), mTelParams.getCode(), mCallback);
        });
    }

    private final IPresenter mCallback = new IPresenter() {
        @Override
        public void onSuccess(int tag, String result) {
            onSuccess(tag, (Object) result);
        }

        @Override
        public void onSuccess(int tag, Object result) {
            if (tag == SMS_REQUEST) onSmsCode(true, null);
            else changeResult(true, null);
        }

        @Override
        public void onFail(int tag, int code, String error) {
            if (tag == SMS_REQUEST) onSmsCode(false, error);
            else changeResult(false, error);
        }
    };

    @Override
    public void onSmsCode(boolean result, String msg) {
        if (!result) {
            showWarning(msg);
            return;
        }
        showSuccess("验证码已发送");
        mTextSms.setEnabled(false);
        CountDownTimerUtils timer = new CountDownTimerUtils(60000, 1000);
        mTimer = timer;
        timer.start();
        timer.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                mTextSms.setText(seconds + getString(R.string.sms_code_later));
            }

            @Override
            public void onTimeFinished() {
                mTextSms.setEnabled(true);
                mTextSms.setText(getString(R.string.get_again));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void changeResult(boolean result, String msg) {
        if (!result) {
            showWarning(msg);
            return;
        }
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null && userAuthInfo.getUserInfo() != null) {
            userAuthInfo.getUserInfo().setPhone(mTelParams.getPhone());
            ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userAuthInfo));
        }
        showSuccess("手机号修改成功");
        finish();
    }
}

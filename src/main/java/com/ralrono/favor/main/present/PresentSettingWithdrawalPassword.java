/*
 * Drives the withdrawal-password screen in two steps: it requests an SMS code for a phone number,
 * then sets the password with that code. Each step shows a loading dialog that both callbacks
 * close, and the request code selects which view callback runs.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.util.LoadingUtil;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.SettingWithdrawalPasswordActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

public class PresentSettingWithdrawalPassword extends XPresent<SettingWithdrawalPasswordActivity> {
    //发送短信：
    public void sendSmsForShop(Activity act, String moblie) {
        LoadingUtil.show(act);
        FavorApiDataFactory.sendSmsForShop(TagUtils.GET_SMS_CODE_REQUEST, moblie, this);
    }

    //设置密码：
    public void setPassword(Activity act, String password, String smsCode, String phone) {
        LoadingUtil.show(act);
        FavorApiDataFactory.setPassword(TagUtils.PUT_SETTING_PASSWORD_REQUEST, password, smsCode, phone, this);
    }

    @Override
    public void onSuccess(int code, Object ret) {
        LoadingUtil.close();
        String smsCode;
        if (TagUtils.GET_SMS_CODE_REQUEST == code) {
            // The reply is passed on as text; a null reply becomes the string "null".
            smsCode = String.valueOf(ret);
            getV().onSmsCode(smsCode);
        } else if (TagUtils.PUT_SETTING_PASSWORD_REQUEST == code) {
            getV().showSettingSuccess();
        }
    }

    @Override
    public void onFail(int code, int error, String msg) {
        LoadingUtil.close();
        if (TagUtils.GET_SMS_CODE_REQUEST == code) {
            getV().onSmsCodeError(msg);
        } else if (TagUtils.PUT_SETTING_PASSWORD_REQUEST == code) {
            getV().setOnSettingError(msg);
        }
        // Runs after the step-specific handler, so every failure also reaches showError.
        getV().showError(msg);
    }
}

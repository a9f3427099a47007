/*
 * Declares the login screen's actions: password and SMS login, third-party authorization through
 * ShareSDK and Alipay, user lookup and account binding. Results return through the
 * implementation's view callbacks.
 */
package com.bridatra.bjwl.login.presenter;

import androidx.lifecycle.LifecycleObserver;

import cn.sharesdk.framework.PlatformActionListener;

import com.alipay.sdk.app.OpenAuthTask;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;

public interface LoginPresenter {

    void authLogin(String phone, String pwd);

    void getMemberSmsCode(String phone);

    void loginAuthWechat(PlatformActionListener loginActionListener);

    void loginAuthQQ(PlatformActionListener loginActionListener);

    void getAlipayUserInfo(String authCode, String redirectUrl);

    void authMemberSlat(String code);

    void alipayAuthV2(String appId, OpenAuthTask mOpenAuthTask);

    /**
     * Lets the host register the presenter with a lifecycle.
     */
    LifecycleObserver getLifecycleObserver();

    void getUserInfo();

    void bindUser(UserRegisterInfo userRegisterInfo);
}

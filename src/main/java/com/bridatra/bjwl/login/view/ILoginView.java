/*
 * Callbacks the login screen implements for the results of auth login, SMS code requests, user and
 * registration data, account binding and the Alipay sign-in steps, plus load finish and load
 * error.
 */
package com.bridatra.bjwl.login.view;

import com.bridatra.bjwl.login.bean.AlipayUserInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;

public interface ILoginView {
    void onAuthLogin(boolean isSuccess, String message);

    void onSmsCode(boolean isSuccess);

    void setUserInfo(UserInfo userInfo);

    void setUserRegisterInfo(UserRegisterInfo userRegisterInfo);

    void onLoadFinished();

    void onLoadError(String message);

    void onBindResult(boolean isSuccess);

    void onAlipayResult(boolean isSuccess, String slat);

    void onAlipayUserInfo(AlipayUserInfo alipayUserInfo);
}

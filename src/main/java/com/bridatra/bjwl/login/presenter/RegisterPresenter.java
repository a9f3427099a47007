/*
 * Declares the registration screen's actions: loading schools, registering or binding a user,
 * logging in, requesting SMS codes and recording the register event.
 */
package com.bridatra.bjwl.login.presenter;

import com.bridatra.bjwl.login.bean.UserRegisterInfo;

public interface RegisterPresenter {

    void getSchoolList();

    void registerUser(UserRegisterInfo userRegisterInfo);

    void bindUser(UserRegisterInfo userRegisterInfo);

    void authLogin(String phone, String pwd);

    void actionRegister(String way, String schoolName, boolean result);

    void getLoginSmsCode(String phone);
}

/*
 * Callbacks of the register screen: the school list, load errors, login, registration, binding and
 * SMS code results.
 */
package com.bridatra.bjwl.login.view;

import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

public interface IRegisterView {
    void setSchoolList(List<SchoolInfo> data);

    void loadError(String msg);

    void onLoginSuccess();

    void onRegisterResult(boolean isSuccess);

    void onBindResult(boolean isSuccess);

    void onSmsCodeResult();
}

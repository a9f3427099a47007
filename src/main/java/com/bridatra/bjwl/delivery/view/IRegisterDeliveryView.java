/*
 * Callbacks the registration presenter uses to show user info, attach the building adapter, and
 * report SMS and registration results.
 */
package com.bridatra.bjwl.delivery.view;

import com.bridatra.bjwl.delivery.adapter.RegisterBuildAdapter;
import com.bridatra.bjwl.login.bean.UserInfo;

public interface IRegisterDeliveryView {
    void setUserInfo(UserInfo userInfo);

    void setRegisterBuildAdapter(RegisterBuildAdapter adapter);

    void onSmsCode(String code);

    void onRegisterResult(boolean state, String message);
}

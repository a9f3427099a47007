/*
 * View callbacks for user info and registration info; registration info may arrive as null.
 */
package com.bridatra.bjwl.me.view;

import com.bridatra.bjwl.delivery.bean.RegisterResultInfo;
import com.bridatra.bjwl.login.bean.UserInfo;

public interface IMeView {
    void setUserInfo(UserInfo userInfo);
    void setRegisterResultInfo(RegisterResultInfo registerResultInfo);
}

/*
 * Callbacks for the settings screen: the logo URL, the result of an image upload, load errors and
 * the user's info.
 */
package com.bridatra.bjwl.setting.view;

import com.bridatra.bjwl.login.bean.UserInfo;

public interface ISettingView {
    void onLogoUrlResult(String logoUrl);
    void onUpdateImageResult(boolean result,String msg);
    void onLoadError(String msg);
    void setUserInfo(UserInfo info);
}

package com.bridatra.bjwl.setting.presenter;

public interface SettingPresenter {
    void getUserInfo();

    void uploadUserImage(String path);

    void setUserAvar(String url);

    void deleteHmsNotifyParams(String token, String userId);
}

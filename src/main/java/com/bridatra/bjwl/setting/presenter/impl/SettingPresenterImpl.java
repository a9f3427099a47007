package com.bridatra.bjwl.setting.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.receiver.bean.HmsNotifyParams;
import com.bridatra.bjwl.setting.presenter.SettingPresenter;
import com.bridatra.bjwl.setting.view.ISettingView;

import java.util.Map;

public class SettingPresenterImpl extends BasePresenter<ISettingView> implements SettingPresenter {
    private static final int USER_INFO_REQUEST = 0x81;
    private static final int UPLOAD_REQUEST = 0x82;
    private static final int AVATAR_REQUEST = 0x83;

    public SettingPresenterImpl(Context context, ISettingView view) {
        super(context, view);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_REQUEST, this);
    }

    @Override
    public void uploadUserImage(String path) {
        ApiDataFactory.uploadUserImage(UPLOAD_REQUEST, path, this);
    }

    @Override
    public void setUserAvar(String url) {
        ApiDataFactory.setUserAvar(AVATAR_REQUEST, url, this);
    }

    @Override
    public void deleteHmsNotifyParams(String token, String userId) {
        HmsNotifyParams params = new HmsNotifyParams();
        params.setUser(userId);
        params.setUserType("MEMBER");
        params.setToken(token);
        ApiDataFactory.deleteHmsNotifyParams(-1, params, null);
    }

    @Override
    public void onSuccess(int tag, Object result) {
        if (tag == USER_INFO_REQUEST && result != null) {
            view.setUserInfo(ApiCache.gson.fromJson(ApiCache.gson.toJson(result), UserInfo.class));
        } else if (tag == UPLOAD_REQUEST) {
            Object url = result instanceof Map ? ((Map<?, ?>) result).get("url") : null;
            if (url != null) view.onLogoUrlResult(url.toString());
            else view.onUpdateImageResult(false, "上传失败");
        } else if (tag == AVATAR_REQUEST) {
            view.onUpdateImageResult(true, null);
        }
    }

    @Override
    public void onSuccess(int tag, String result) {
        if (tag == AVATAR_REQUEST) view.onUpdateImageResult(true, result);
    }

    @Override
    public void onFail(int tag, int code, String msg) {
        if (tag == AVATAR_REQUEST) view.onUpdateImageResult(false, msg);
        else view.onLoadError(msg);
    }
}

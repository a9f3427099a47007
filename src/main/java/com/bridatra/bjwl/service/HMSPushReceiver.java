/*
 * Receives Huawei push callbacks through the Alibaba Huawei receiver base class, forwarding each
 * one to the superclass. When a new push token arrives and a user is signed in, it stores the
 * token in the API cache under "hmsToken" and sends it, with that user's id, to the backend
 * notification-config call.
 */
package com.bridatra.bjwl.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.sdk.android.push.huawei.HuaweiPushReceiver;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.receiver.bean.HmsNotifyParams;
import com.huawei.hms.support.api.push.PushReceiver;

public class HMSPushReceiver extends HuaweiPushReceiver {
    private static final String TAG = "HMSPushService";
    /**
     * Passed as the first argument to the backend notification-config call.
     */
    private static final int HMS_NOTIFY_CONFIG_CODE = 101;

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return super.onPushMsg(context, msg, extras);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        // With no signed-in user, the token is neither cached nor registered here; only the
        // superclass handles it.
        if (UserAuthInfo.getUserAuthInfo() != null) {
            ApiCache.getInstance().putString("hmsToken", token);
            if (UserAuthInfo.getUserAuthInfo() != null) {
                configHmsNotifyParams(token, UserAuthInfo.getUserAuthInfo().getXUserId());
            }
        }
    }

    private void configHmsNotifyParams(String token, String userId) {
        HmsNotifyParams params = new HmsNotifyParams();
        params.setUser(userId);
        // Every registration sent from here uses the fixed user type "MEMBER".
        params.setUserType("MEMBER");
        params.setToken(token);
        ApiDataFactory.configHmsNotifyParams(HMS_NOTIFY_CONFIG_CODE, params, null);
    }
}

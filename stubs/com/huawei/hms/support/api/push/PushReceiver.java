// Stand-in for Huawei HMS push's PushReceiver (Huawei's repository, not served; no push service here): turns the push
// broadcasts it receives into onToken/onPushMsg/onPushState calls.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    public void onToken(Context context, String token, Bundle extras) { }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) { return false; }

    public void onPushState(Context context, boolean pushState) { }

    /**
     * Never called here, since onReceive routes no broadcast to it; the HMS receiver calls it for
     * notification clicks and plugin responses.
     */
    public void onEvent(Context context, Event event, Bundle extras) { }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if ("com.huawei.android.push.intent.REGISTRATION".equals(intent.getAction())) {
            byte[] token = intent.getByteArrayExtra("device_token");
            onToken(context, token == null ? "" : new String(token, StandardCharsets.UTF_8), extras);
        } else if ("com.huawei.android.push.intent.RECEIVE".equals(intent.getAction())) {
            onPushMsg(context, intent.getByteArrayExtra("msg"), extras);
        } else if ("com.huawei.intent.action.PUSH_STATE".equals(intent.getAction())) {
            onPushState(context, intent.getBooleanExtra("push_state", false));
        }
    }
}

// Stand-in for com.bwq.push.aliyun BAliPushManager (a private module over Aliyun push; no push service here): keeps the bound
// account so the app's log in / log out run; no message is ever pushed.
package com.bwq.push.aliyun;

import android.content.Context;
import android.util.Log;

public class BAliPushManager {
    private static BAliPushManager instance;
    private static String account;
    private final Context context;

    private BAliPushManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized BAliPushManager getInstance(Context context) {
        if (instance == null) instance = new BAliPushManager(context);
        return instance;
    }

    public void preInit() { Log.i("BAliPush", "pre-initialised for " + context.getPackageName()); }

    public void register() { Log.i("BAliPush", "registered"); }

    public static void bindAccount(String userId) {
        account = userId;
        Log.i("BAliPush", "account bound: " + userId);
    }

    public static void unbindAccount() {
        Log.i("BAliPush", "account unbound: " + account);
        account = null;
    }
}

// Stand-in for ARouter's Postcard (com.alibaba:arouter-api, see ARouter): the path and extras of one navigation; navigation()
// starts the activity registered under the path with @Route.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Intent intent = new Intent();

    public Postcard(String path) { this.path = path; }

    public Postcard withInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Object navigation() { return navigation(null, -1); }

    public Object navigation(Context context, int requestCode) {
        Class<?> destination = ARouter.getInstance().destination(path);
        if (destination == null) {
            Log.w("ARouter", "There is no route match the path [" + path + "]");
            return null;
        }
        Context from = context != null ? context : ARouter.getInstance().context();
        intent.setClass(from, destination);
        // The activity starts on the calling thread here, while ARouter hands the start to the
        // main thread when navigation() is called from another thread.
        if (from instanceof Activity && requestCode >= 0) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
        return null;
    }
}

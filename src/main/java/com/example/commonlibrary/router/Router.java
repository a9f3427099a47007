/*
 * Fluent builder for starting an Activity. The put methods collect extras into one Bundle, to
 * names the target class, and launch starts it from the source Activity. to must be called before
 * launch, because the Intent needs a target class.
 */
package com.example.commonlibrary.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/** Router.newIntent(activity).to(Target.class).putString(k, v)...launch() */
public class Router {
    private final Activity from;
    /**
     * Putting the same key twice keeps only the last value.
     */
    private final Bundle data = new Bundle();
    private Class<?> to;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        data.putParcelableArrayList(key, value);
        return this;
    }

    public void launch() {
        // putExtras copies the bundle into the Intent, so this builder can be reused for another
        // launch.
        from.startActivity(new Intent(from, to).putExtras(data));
    }
}

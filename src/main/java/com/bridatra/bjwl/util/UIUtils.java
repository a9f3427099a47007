/*
 * Shows short custom Toasty messages, posting each through runOnUiThread so callers may be on any
 * thread. showSuccess picks its background from the skin flag cached in ApiCache, using
 * order_no_color for the black skin and main_theme_color otherwise. showWarning always uses
 * order_no_color.
 */
package com.bridatra.bjwl.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;

import es.dmoral.toasty.Toasty;

public class UIUtils {

    public static void showSuccess(Activity activity, String message) {
        activity.runOnUiThread(() -> {
            // The flag is read inside the posted runnable, so it reflects its value when the toast
            // is shown, not when showSuccess was called.
            boolean blackSkin = ApiCache.getInstance().isBlackSkin();
            if (blackSkin) {
                Toasty.custom(activity, message, null, ContextCompat.getColor(activity, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
            } else {
                Toasty.custom(activity, message, null, ContextCompat.getColor(activity, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
            }
        });
    }

    public static void showWarning(Activity activity, String message) {
        activity.runOnUiThread(() -> Toasty.custom(activity, message, null, ContextCompat.getColor(activity, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show());
    }
}

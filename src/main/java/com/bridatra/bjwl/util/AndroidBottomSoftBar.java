package com.bridatra.bjwl.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Keeps a bottom bar above the system navigation bar on devices that show one.
 */
public class AndroidBottomSoftBar {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /** Pads the view's bottom by the navigation bar's height. */
    public static void assistActivity(View content) {
        Resources res = content.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom() + height);
    }
}

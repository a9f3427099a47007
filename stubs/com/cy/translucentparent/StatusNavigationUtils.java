// Stand-in for com.cy.translucentparent StatusNavigationUtils (JitPack, not served): sets the status bar colour and layout flags.
package com.cy.translucentparent;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusNavigationUtils {
    private static final int UNDER_BAR = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /** Paints the status bar; a see-through colour also lets the layout run under it. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Color.alpha(color) == 0) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | UNDER_BAR);
        }
        window.setStatusBarColor(color);
    }

    /** A transparent status bar with the layout drawn under it. */
    public static void setStatusBarNoFill(Activity activity) { setStatusBarColor(activity, Color.TRANSPARENT); }

    /** Lays the content out below the status bar again. */
    public static void setClearHideStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~UNDER_BAR);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

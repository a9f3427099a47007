// Stand-in for com.cy.translucentparent StatusNavUtils (JitPack, not served): sets the status bar colour.
package com.cy.translucentparent;

import android.app.Activity;

public class StatusNavUtils {
    public static void setStatusBarColor(Activity activity, int color) { StatusNavigationUtils.setStatusBarColor(activity, color); }
}

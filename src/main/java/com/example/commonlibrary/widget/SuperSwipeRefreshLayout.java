/*
 * Forwards both constructors unchanged; all refresh behaviour comes from the library superclass it
 * extends.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's pull-to-refresh layout: nuptboyzhb's SuperSwipeRefreshLayout. */
public class SuperSwipeRefreshLayout extends com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout {
    public SuperSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

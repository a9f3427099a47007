/*
 * Turns each scroll change into one of three calls on a single optional listener: start, end or
 * middle.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();

        void onScrollToMiddle();
    }

    private OnScrollChangeListener mListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) return;
        View child = getChildAt(0);
        // Example: with a child 2000 px tall in an 800 px view, t 1200 gives 2000 and so end,
        // while t 1199 gives middle; with no child, only start or middle is possible.
        if (t <= 0) mListener.onScrollToStart();
        else if (child != null && t + getHeight() >= child.getMeasuredHeight()) mListener.onScrollToEnd();
        else mListener.onScrollToMiddle();
    }
}

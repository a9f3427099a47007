/*
 * Turns the app bar's continuous scroll offset into three states and reports only changes of state
 * to the subclass. An offset of 0 is expanded, an offset whose size reaches the total scroll range
 * is collapsed, and anything in between is idle.
 */
package com.bridatra.bjwl.home.view;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range fires nothing, while a first offset of
     * 0 fires EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets are zero or negative as the bar scrolls up, hence the absolute value below; with
        // a range of 300, -300 collapses and -150 is idle.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,verticalOffset);
            }
            mCurrentState = State.EXPANDED;
            //向上滑动
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED,verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
            //  判断滑动的值
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE,verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }
    /**
     * 滑动  状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state,int verticalOffset);
}

/*
 * A refresh layout that stops intercepting touches once a gesture turns mostly sideways, so a
 * horizontally scrolling child keeps that drag while vertical pulls still reach the parent's
 * refresh handling. A down event records the start point, and each move compares the travel since
 * then against the system touch slop.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.example.commonlibrary.widget.SuperSwipeRefreshLayout;

public class MySwipeRefreshLayout extends SuperSwipeRefreshLayout {
    private float startX;
    private float startY;
    /**
     * True once the current gesture has been judged horizontal. It is reset on down, up and
     * cancel.
     */
    private boolean mIsVpDragger;
    private final int mTouchSlop;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture has been judged horizontal, the rest of its moves are left to the
                // child without measuring again.
                if(mIsVpDragger){
                    return false;
                }
                float y = ev.getY();
                float xDiff = Math.abs(ev.getX() - startX);
                float yDiff = Math.abs(y - startY);
                // With a slop of 16 px, a move of 30 across and 10 down returns false here; a move
                // of 10 across and 30 down falls through to the parent.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

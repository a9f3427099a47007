/*
 * A RecyclerView that claims any gesture moving at least as far sideways as vertically, so the
 * views that enclose it do not take that gesture over.
 */
package com.bridatra.bjwl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * abstract: The slide-able RecyclerView
 */
public class ScrollRecyclerView extends RecyclerView {

    private float lastX;
    private float lastY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Distances are measured from the ACTION_DOWN point, not from the previous move. Down at
        // (100,100) then a move to (130,110) gives 30 >= 10, so the list intercepts and asks its
        // ancestors not to. A move to (105,140) gives 5 < 35, and the superclass's decision
        // stands. ACTION_UP always turns interception off.
        boolean intercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(ev.getX() - lastX);
                float deltaY = Math.abs(ev.getY() - lastY);
                if (deltaX > 0 || deltaY > 0) {
                    if (deltaX >= deltaY) {
                        requestDisallowInterceptTouchEvent(true);
                        intercept = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
        }
        return intercept;
    }
}

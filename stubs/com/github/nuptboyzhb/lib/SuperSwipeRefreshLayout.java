// Stand-in for nuptboyzhb's SuperSwipeRefreshLayout (a local module, not served): a pull down reports its distance and calls
// onRefresh, a push up at the end calls onLoadMore; it keeps both states, shows the footer view while loading and a dot while refreshing.
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SuperSwipeRefreshLayout extends FrameLayout {
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean refreshing, loading;
    private View footer;
    private float downY;
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int trigger = (int) (64 * getResources().getDisplayMetrics().density);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperSwipeRefreshLayout(Context context) { this(context, null); }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xFF2196F3);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) { pullListener = listener; }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) { pushListener = listener; }

    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; invalidate(); }

    public void setLoadMore(boolean loadMore) {
        loading = loadMore;
        if (footer != null) footer.setVisibility(loadMore ? VISIBLE : GONE);
    }

    /**
     * Ignored here; in the library this chooses whether the content follows the pull, and in this
     * stub the content never moves with a pull or push.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) { }

    public void setDefaultCircleProgressColor(int color) { paint.setColor(color); }

    public void setFooterView(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        view.setVisibility(loading ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int pull(float dy) {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        if (refreshing || loading || c == null || c == footer) return 0;
        if (dy > slop && pullListener != null && !c.canScrollVertically(-1)) return 1;
        return dy < -slop && pushListener != null && !c.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        int p = pull(dy), d = (int) Math.abs(dy);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the distance is reported while dragging; the library also shows its header
                // view above the content and slides it with the finger, which this stub does not
                // draw.
                if (p > 0) {
                    pullListener.onPullDistance(d);
                    pullListener.onPullEnable(d >= trigger);
                } else if (p < 0) {
                    pushListener.onPushDistance(d);
                    pushListener.onPushEnable(d >= trigger);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (p > 0 && d >= trigger) {
                    setRefreshing(true);
                    pullListener.onRefresh();
                } else if (p < 0 && d >= trigger) {
                    setLoadMore(true);
                    pushListener.onLoadMore();
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) canvas.drawCircle(getWidth() / 2f, 24, 12, paint);
    }
}

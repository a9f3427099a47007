// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): a pull down calls onRefresh, a pull up at the
// end calls onLoadMore; the state holds until finishRefreshing/finishLoadmore and shows as a dot at the top/bottom edge.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean refreshing, loading;
    private float downY;
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TwinklingRefreshLayout(Context context) { this(context, null); }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xFF2196F3);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) { this.listener = listener; }

    public void finishRefreshing() { refreshing = false; invalidate(); }

    public void finishLoadmore() { loading = false; invalidate(); }

    private int pull(float dy) {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        if (refreshing || loading || c == null || listener == null) return 0;
        if (dy > slop && !c.canScrollVertically(-1)) return 1;
        return dy < -slop && !c.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            // Any move past the touch slop at release starts a refresh or load here; the library
            // needs the pull to pass its header or bottom height and shows those views while
            // dragging.
            int p = pull(e.getY() - downY);
            if (p > 0) {
                refreshing = true;
                listener.onRefresh(this);
            } else if (p < 0) {
                loading = true;
                listener.onLoadMore(this);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing || loading) canvas.drawCircle(getWidth() / 2f, refreshing ? 24 : getHeight() - 24, 12, paint);
    }
}

// Stand-in for com.zhangxq.refreshlayout QRefreshLayout (JitPack, not served): a pull down calls onRefresh, a pull up at the
// end calls onLoad; it keeps the refreshing/loading state and marks it with a dot at the top/bottom edge.
package com.zhangxq.refreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class QRefreshLayout extends FrameLayout {
    public interface OnRefreshListener { void onRefresh(); }

    public interface OnLoadListener { void onLoad(); }

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private boolean refreshing, loading, loadMore = true;
    private float downY;
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRefreshLayout(Context context) { this(context, null); }

    public QRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xFF2196F3);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadListener(OnLoadListener listener) { loadListener = listener; }

    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; invalidate(); }

    public void setLoading(boolean loading) { this.loading = loading; invalidate(); }

    public void setLoadMore(boolean loadMore) { this.loadMore = loadMore; }

    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) paint.setColor(getContext().getColor(colorResIds[0]));
    }

    private int pull(float dy) {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        if (refreshing || loading || c == null) return 0;
        if (dy > slop && !c.canScrollVertically(-1)) return 1;
        return dy < -slop && loadMore && loadListener != null && !c.canScrollVertically(1) ? -1 : 0;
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
            int p = pull(e.getY() - downY);
            if (p > 0 && refreshListener != null) {
                setRefreshing(true);
                refreshListener.onRefresh();
            } else if (p < 0) {
                setLoading(true);
                loadListener.onLoad();
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing || loading) canvas.drawCircle(getWidth() / 2f, refreshing ? 24 : getHeight() - 24, 12, paint);
    }
}

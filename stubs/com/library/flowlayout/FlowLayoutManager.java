// Stand-in for com.library.flowlayout FlowLayoutManager (flowlayout_lib, not served): lays the items out left to right in rows,
// starting a new row when the next item does not fit, and scrolls the rows vertically.
package com.library.flowlayout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int offset, contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin - offset;
            layoutDecorated(v, left, top, left + getDecoratedMeasuredWidth(v), top + getDecoratedMeasuredHeight(v));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight;
        offset = Math.max(0, Math.min(offset, contentHeight - visibleHeight()));
    }

    private int visibleHeight() { return getHeight() - getPaddingTop() - getPaddingBottom(); }

    @Override
    public boolean canScrollVertically() { return true; }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int moved = Math.max(-offset, Math.min(dy, contentHeight - visibleHeight() - offset));
        if (moved == 0 || contentHeight <= visibleHeight()) return 0;
        offset += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }
}

// Stand-in for MvvmHelper's me.hgj.mvvmhelper.util.decoration.DefaultDecoration: divider/spacing between RecyclerView items.
package me.hgj.mvvmhelper.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();
    private int size = 1, marginStart, marginEnd, color;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private boolean includeVisible, startVisible;

    public DefaultDecoration(Context context) { density = context.getResources().getDisplayMetrics().density; }

    public void setDivider(int width) { setDivider(width, false); }

    public void setDivider(int width, boolean dp) { size = dp ? Math.round(width * density) : width; }

    public void setMargin(int start, int end, boolean dp) {
        marginStart = dp ? Math.round(start * density) : start;
        marginEnd = dp ? Math.round(end * density) : end;
    }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public DividerOrientation getOrientation() { return orientation; }

    public void setOrientation(DividerOrientation orientation) { this.orientation = orientation; }

    public boolean getIncludeVisible() { return includeVisible; }

    public void setIncludeVisible(boolean includeVisible) { this.includeVisible = includeVisible; }

    public boolean getStartVisible() { return startVisible; }

    public void setStartVisible(boolean startVisible) { this.startVisible = startVisible; }

    /** A linear list always gets lines across its scroll direction; a grid keeps the orientation set. */
    private DividerOrientation orientationFor(RecyclerView.LayoutManager lm) {
        if (lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager))
            return ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL ? DividerOrientation.HORIZONTAL : DividerOrientation.VERTICAL;
        return orientation;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view), count = state.getItemCount();
        if (pos < 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean first = pos < span, last = pos >= count - (count % span == 0 ? span : count % span);
        boolean start = includeVisible || startVisible;
        switch (orientationFor(lm)) {
            case HORIZONTAL:
                out.set(0, first && start ? size : 0, 0, !last || includeVisible ? size : 0);
                break;
            case VERTICAL:
                if (span == 1) out.set(first && start ? size : 0, 0, !last || includeVisible ? size : 0, 0);
                else out.set(0, 0, pos % span < span - 1 ? size : 0, 0);
                break;
            default:
                int col = pos % span;
                if (includeVisible) out.set(size - col * size / span, first ? size : 0, (col + 1) * size / span, size);
                else out.set(col * size / span, first ? 0 : size, size - (col + 1) * size / span, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (color == 0) return;
        paint.setColor(color);
        boolean lines = orientationFor(parent.getLayoutManager()) == DividerOrientation.HORIZONTAL;
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(v, r);
            int l = lines ? r.left + marginStart : r.left, rt = lines ? r.right - marginEnd : r.right;
            c.drawRect(l, r.top, rt, v.getTop(), paint);
            c.drawRect(l, v.getBottom(), rt, r.bottom, paint);
            c.drawRect(r.left, v.getTop(), v.getLeft(), v.getBottom(), paint);
            c.drawRect(v.getRight(), v.getTop(), r.right, v.getBottom(), paint);
        }
    }
}

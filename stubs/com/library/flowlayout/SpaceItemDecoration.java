// Stand-in for com.library.flowlayout SpaceItemDecoration (flowlayout_lib, not served): puts the given space between the items.
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) { this.space = space; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space - space / 2, space - space / 2);
    }
}

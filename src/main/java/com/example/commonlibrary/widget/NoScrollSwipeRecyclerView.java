package com.example.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild2;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NoScrollSwipeRecyclerView extends SwipeRecyclerView implements NestedScrollingChild2 {

    public NoScrollSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is shifted right by two because MeasureSpec keeps the mode in the top two bits, and
     * a larger size would overwrite the AT_MOST mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so the list shows all items and doesn't scroll itself
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

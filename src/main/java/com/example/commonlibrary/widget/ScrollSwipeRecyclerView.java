/*
 * A SwipeRecyclerView subclass that declares NestedScrollingChild2 and adds no code of its own
 * beyond forwarding its three constructors, so all behaviour comes from the superclass.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild2;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScrollSwipeRecyclerView extends SwipeRecyclerView implements NestedScrollingChild2 {

  public ScrollSwipeRecyclerView(Context context) {
    super(context);
  }

  public ScrollSwipeRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}

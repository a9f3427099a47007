/*
 * Attaches a debouncing click listener to the text_action_meal view that calls
 * TakeFinishActivity.onViewClick, which takes no arguments, so the clicked view is dropped. unbind
 * removes that listener and throws if it is called a second time.
 */
package com.bridatra.bjwl.take;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeFinishActivity_ViewBinding implements Unbinder {
  private TakeFinishActivity target;

  private View mealView;

  public TakeFinishActivity_ViewBinding(TakeFinishActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeFinishActivity_ViewBinding(final TakeFinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_action_meal, "method 'onViewClick'");
    mealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    TakeFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mealView.setOnClickListener(null);
    mealView = null;
  }
}

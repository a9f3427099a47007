/*
 * Connects a TakeReadActivity to its layout. It finds the info text view, sends clicks on the meal
 * action view to the activity's onViewClick, and undoes both in unbind, which may run only once.
 */
package com.bridatra.bjwl.take;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeReadActivity_ViewBinding implements Unbinder {
  private TakeReadActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f09073a;

  public TakeReadActivity_ViewBinding(TakeReadActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakeReadActivity_ViewBinding(final TakeReadActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTakeInfo = Utils.findRequiredViewAsType(source, R.id.text_take_info, "field 'mTextTakeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_action_meal, "method 'onViewClick'");
    view7f09073a = view;
    // The debouncing listener drops a click that arrives right after another one, so onViewClick
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    TakeReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTakeInfo = null;

    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
  }
}

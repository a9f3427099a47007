/*
 * Connects the finish button to BicyclePayFinishActivity.onViewClick through a debouncing listener
 * and binds no fields; unbind drops the listener and the target.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicyclePayFinishActivity_ViewBinding implements Unbinder {
  private BicyclePayFinishActivity target;

  private View finishView;

  public BicyclePayFinishActivity_ViewBinding(BicyclePayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BicyclePayFinishActivity_ViewBinding(final BicyclePayFinishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: ButterKnife throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.txt_bicycle_pay_finish, "method 'onViewClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}

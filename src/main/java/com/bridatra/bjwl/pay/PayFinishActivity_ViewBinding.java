/*
 * Connects PayFinishActivity to its layout: it looks up the meal, coupon and finish views and
 * stores the first two in the activity's fields. Clicks on all three go to the activity's single
 * onViewClick, which tells them apart by view id. The view references are kept so that unbind can
 * detach each listener and clear the fields, letting the activity be released.
 */
package com.bridatra.bjwl.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PayFinishActivity_ViewBinding implements Unbinder {
  private PayFinishActivity target;

  private View mealView;
  private View couponView;
  private View finishView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFinishActivity_ViewBinding(final PayFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.text_action_meal, "field 'mTextActionMeal' and method 'onViewClick'");
    target.mTextActionMeal = Utils.castView(view, R.id.text_action_meal, "field 'mTextActionMeal'", TextView.class);
    mealView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_coupon, "field 'mTextActionCoupon' and method 'onViewClick'");
    target.mTextActionCoupon = Utils.castView(view, R.id.text_action_coupon, "field 'mTextActionCoupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Finish has no field, only a click handler, so only the view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_action_finish, "method 'onViewClick'");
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
    PayFinishActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextActionMeal = null;
    target.mTextActionCoupon = null;

    mealView.setOnClickListener(null);
    mealView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}

/*
 * Binds the coupon dialog's amount label and routes taps on its share and close views to
 * onViewClick, undoing all of it in unbind.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CouponActivityDialog_ViewBinding implements Unbinder {
  private CouponActivityDialog target;

  private View view7f090844;

  private View view7f09029a;

  public CouponActivityDialog_ViewBinding(CouponActivityDialog target) {
    // With no root given, views are found in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivityDialog_ViewBinding(final CouponActivityDialog target, View source) {
    this.target = target;

    View view;
    target.mTextLimitMoney = Utils.findRequiredViewAsType(source, R.id.text_limit_money, "field 'mTextLimitMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_share_action, "method 'onViewClick'");
    view7f090844 = view;
    // Debounced listeners ignore rapid repeat taps, so a single tap triggers at most one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_dialog, "method 'onViewClick'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivityDialog target = this.target;
    // The target is nulled before the fields and listeners are cleared, so a second unbind throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLimitMoney = null;

    // Removing the listeners releases their hold on the dialog through the captured target.
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}

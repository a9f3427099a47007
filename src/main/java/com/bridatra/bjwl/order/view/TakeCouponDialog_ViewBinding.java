/*
 * ButterKnife binding for TakeCouponDialog. It finds the description text view and sends clicks on
 * the confirm view to onViewClick, and unbind clears the field and detaches the listener.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeCouponDialog_ViewBinding implements Unbinder {
  private TakeCouponDialog target;

  /**
   * The confirm view is kept so that unbind can remove the click listener it set.
   */
  private View textActionConfirmView;

  public TakeCouponDialog_ViewBinding(TakeCouponDialog target) {
    // Binds against the dialog's decor view, matching ButterKnife.bind(this) in TakeCouponDialog.
    this(target, target.getWindow().getDecorView());
  }

  public TakeCouponDialog_ViewBinding(final TakeCouponDialog target, View source) {
    this.target = target;

    View view;
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    textActionConfirmView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps leads to only
    // one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    TakeCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDesc = null;

    // Removing the listener breaks the view's reference back to the dialog through the anonymous
    // listener.
    textActionConfirmView.setOnClickListener(null);
    textActionConfirmView = null;
  }
}

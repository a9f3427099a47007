/*
 * Binds ScanPayFinishActivity's store name, pay fee and pay time text views, throwing if any is
 * missing or not a TextView. Debounced clicks on the finish view go to onViewClick, which takes no
 * argument, so the clicked view is not passed on. unbind clears the three fields and the listener,
 * and throws if called a second time.
 */
package com.bridatra.bjwl.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ScanPayFinishActivity_ViewBinding implements Unbinder {
  private ScanPayFinishActivity target;

  private View finishView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public ScanPayFinishActivity_ViewBinding(ScanPayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPayFinishActivity_ViewBinding(final ScanPayFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextPayFee = Utils.findRequiredViewAsType(source, R.id.text_pay_fee, "field 'mTextPayFee'", TextView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mTextPayTime'", TextView.class);
    // The finish view needs no field; its reference is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_action_finish, "method 'onViewClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanPayFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStoreName = null;
    target.mTextPayFee = null;
    target.mTextPayTime = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}

/*
 * Binds BicyclePayActivity's views to its fields by id and sends confirm-button clicks through a
 * debouncing listener to onViewClick. unbind clears those fields and the listener.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicyclePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BicyclePayActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View confirmView;

  public BicyclePayActivity_ViewBinding(BicyclePayActivity target) {
    // Binds against the window's decor view, so the content view must already be set; onCreate
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BicyclePayActivity_ViewBinding(final BicyclePayActivity target, View source) {
    this.target = target;

    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mListPayView = Utils.findRequiredViewAsType(source, R.id.lst_bicycle_pay_view, "field 'mListPayView'", ListView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_pay_time, "field 'mTextPayTime'", TextView.class);
    View view;
    // A single lookup serves both as the mTextConfirm field and as the click target.
    view = Utils.findRequiredView(source, R.id.txt_bicycle_pay_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.txt_bicycle_pay_confirm, "field 'mTextConfirm'", TextView.class);
    confirmView = view;
    // Filters rapid repeat clicks before onViewClick, which adds its own NoFastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BicyclePayActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalFee = null;
    target.mListPayView = null;
    target.mTextPayTime = null;
    target.mTextConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

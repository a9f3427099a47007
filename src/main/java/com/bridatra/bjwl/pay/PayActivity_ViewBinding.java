/*
 * Binds PayActivity's views for ButterKnife.bind. It looks up the five required views under the
 * source view, assigns them to the activity's fields, and routes clicks on the store and confirm
 * views to onViewClick through debouncing listeners. unbind reverses all of this and may run only
 * once.
 */
package com.bridatra.bjwl.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View textStoreView;
  private View textConfirmView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_store, "field 'mTextStore' and method 'onViewClick'");
    target.mTextStore = Utils.castView(view, R.id.text_store, "field 'mTextStore'", TextView.class);
    textStoreView = view;
    // The debouncing listener drops a click that follows another too quickly, before reaching
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mListPayView = Utils.findRequiredViewAsType(source, R.id.list_pay_view, "field 'mListPayView'", ListView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mTextPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalFee = null;
    target.mTextStore = null;
    target.mListPayView = null;
    target.mTextPayTime = null;
    target.mTextConfirm = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    textStoreView.setOnClickListener(null);
    textStoreView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}

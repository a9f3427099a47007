/*
 * Connects the layout views to the fields of ErrandsPayActivity and sends clicks on the confirm
 * and back views to onViewClick. unbind later clears those fields and listeners.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ErrandsPayActivity_ViewBinding implements Unbinder {
  private ErrandsPayActivity target;

  private View view7f09028b;

  private View view7f090778;

  @UiThread
  public ErrandsPayActivity_ViewBinding(ErrandsPayActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandsPayActivity_ViewBinding(final ErrandsPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mListPayView = Utils.findRequiredViewAsType(source, R.id.list_pay_view, "field 'mListPayView'", ListView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mTextPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    // Kept so unbind can detach the listener.
    view7f090778 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLinearPayLimitTime = Utils.findRequiredViewAsType(source, R.id.linear_pay_limit_time, "field 'mLinearPayLimitTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandsPayActivity target = this.target;
    // A second call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalFee = null;
    target.mListPayView = null;
    target.mTextPayTime = null;
    target.mTextConfirm = null;
    target.mTitle = null;
    target.mLinearPayLimitTime = null;

    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}

/*
 * Binds a StatisticAdapter.ViewHolder's name and number text views from an item view and clears
 * them again. The constructor fills both fields; unbind nulls them and drops its target, so a
 * second unbind throws.
 */
package com.bridatra.bjwl.statistic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticAdapter.ViewHolder target;

  @UiThread
  public StatisticAdapter$ViewHolder_ViewBinding(StatisticAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a layout without
    // text_name fails here at bind time.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextNumber = null;
  }
}

/*
 * Finds the hour and week TextViews in one business-time row and assigns them to a
 * BusinessTimeAdapter.ViewHolder, throwing if either view is absent or is not a TextView; unbind
 * nulls both fields.
 */
package com.bridatra.bjwl.seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BusinessTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessTimeAdapter.ViewHolder target;

  public BusinessTimeAdapter$ViewHolder_ViewBinding(BusinessTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextTimerHour = Utils.findRequiredViewAsType(source, R.id.text_time_hour, "field 'mTextTimerHour'", TextView.class);
    target.mTextTimerWeek = Utils.findRequiredViewAsType(source, R.id.text_time_week, "field 'mTextTimerWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessTimeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTimerHour = null;
    target.mTextTimerWeek = null;
  }
}

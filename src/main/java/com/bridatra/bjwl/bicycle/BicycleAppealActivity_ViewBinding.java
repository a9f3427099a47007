/*
 * Fills the five view fields of a BicycleAppealActivity from its layout and clears them again on
 * unbind. No listeners are attached here, so unbind only has to null the fields.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleAppealActivity_ViewBinding implements Unbinder {
  private BicycleAppealActivity target;

  @UiThread
  public BicycleAppealActivity_ViewBinding(BicycleAppealActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleAppealActivity_ViewBinding(BicycleAppealActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_or_appeal_type, "field 'mTxtType'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_grid, "field 'mGridView'", GridView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_no, "field 'mTxtNo'", TextView.class);
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_reason, "field 'mEdtReason'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_commit, "field 'mBtnCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BicycleAppealActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtType = null;
    target.mGridView = null;
    target.mTxtNo = null;
    target.mEdtReason = null;
    target.mBtnCommit = null;
  }
}

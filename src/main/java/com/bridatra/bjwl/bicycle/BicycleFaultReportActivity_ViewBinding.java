/*
 * Links the seven view fields of BicycleFaultReportActivity to views under the given root by id
 * and type, and unbind sets them back to null. The one-argument constructor uses the window's
 * decor view as the root, so it only finds the views after setContentView has run. In onCreate,
 * ButterKnife.bind comes after setContentView.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleFaultReportActivity_ViewBinding implements Unbinder {
  private BicycleFaultReportActivity target;

  public BicycleFaultReportActivity_ViewBinding(BicycleFaultReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BicycleFaultReportActivity_ViewBinding(BicycleFaultReportActivity target, View source) {
    this.target = target;

    // Both grids are requested as MyGridView, so the layout has to use that class for these two
    // ids or the lookup fails.
    target.mGridViewAppealType = Utils.findRequiredViewAsType(source, R.id.bicycle_appeal_type_grid, "field 'mGridViewAppealType'", MyGridView.class);
    target.mGridViewFaultReport = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_type_grid, "field 'mGridViewFaultReport'", MyGridView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_no, "field 'mTxtNo'", TextView.class);
    target.mTxtFaultType = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_type, "field 'mTxtFaultType'", TextView.class);
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_reason, "field 'mEdtReason'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_commit, "field 'mBtnCommit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bicycle_fault_report_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BicycleFaultReportActivity target = this.target;
    // Unbinding twice is rejected: the first call sets target to null, so the second one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewAppealType = null;
    target.mGridViewFaultReport = null;
    target.mTxtNo = null;
    target.mTxtFaultType = null;
    target.mEdtReason = null;
    target.mBtnCommit = null;
    target.mRecyclerView = null;
  }
}

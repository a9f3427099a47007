/*
 * Binds the single name label of a fault-part row holder to its view in an inflated row, and nulls
 * it on unbind. The lookup fails if the view is missing, and a second unbind throws because the
 * target is already cleared.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FaultPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaultPartAdapter.ViewHolder target;

  public FaultPartAdapter$ViewHolder_ViewBinding(FaultPartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_fault_part_item_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    FaultPartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}

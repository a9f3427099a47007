/*
 * Connects a LabelsAdapter.ViewHolder to its row view through ButterKnife: the constructor looks
 * up the required label TextView and stores it in the holder, and unbind clears it.
 */
package com.bridatra.bjwl.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class LabelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelsAdapter.ViewHolder target;

  public LabelsAdapter$ViewHolder_ViewBinding(LabelsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextLabelName = Utils.findRequiredViewAsType(source, R.id.text_canteen_name, "field 'mTextLabelName'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelsAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLabelName = null;
  }
}

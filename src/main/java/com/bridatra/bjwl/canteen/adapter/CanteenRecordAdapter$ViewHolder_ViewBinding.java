/*
 * Fills the two TextView fields of a CanteenRecordAdapter.ViewHolder from one record row, and
 * clears them in unbind. A missing id makes the lookup throw during construction, and a second
 * unbind throws because the first one set target to null.
 */
package com.bridatra.bjwl.canteen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CanteenRecordAdapter.ViewHolder target;

  public CanteenRecordAdapter$ViewHolder_ViewBinding(CanteenRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextTableCanteen = Utils.findRequiredViewAsType(source, R.id.text_table_canteen, "field 'mTextTableCanteen'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTableCanteen = null;
    target.mTextTime = null;
  }
}

/*
 * Fills the four TextView fields of a CanteenMarkAdapter.ViewHolder from one inflated row view,
 * and sets them back to null in unbind. Each lookup throws during construction if its id is
 * missing from the row layout.
 */
package com.bridatra.bjwl.canteen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CanteenMarkAdapter.ViewHolder target;

  public CanteenMarkAdapter$ViewHolder_ViewBinding(CanteenMarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextCanteen = Utils.findRequiredViewAsType(source, R.id.text_canteen, "field 'mTextCanteen'", TextView.class);
    target.mTextTable = Utils.findRequiredViewAsType(source, R.id.text_table, "field 'mTextTable'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mTextProcess = Utils.findRequiredViewAsType(source, R.id.text_process, "field 'mTextProcess'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenMarkAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteen = null;
    target.mTextTable = null;
    target.mTextNum = null;
    target.mTextProcess = null;
  }
}

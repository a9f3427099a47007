/*
 * Binds the two TextViews of a RecordsAdapter.ViewHolder from its row view when the holder is
 * constructed, and sets them back to null on unbind.
 */
package com.bridatra.bjwl.bargain.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.ViewHolder target;

  public RecordsAdapter$ViewHolder_ViewBinding(RecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView.
    target.mTextRecordName = Utils.findRequiredViewAsType(source, R.id.text_record_name, "field 'mTextRecordName'", TextView.class);
    target.mTextRecordMoney = Utils.findRequiredViewAsType(source, R.id.text_record_money, "field 'mTextRecordMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordsAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextRecordName = null;
    target.mTextRecordMoney = null;
  }
}

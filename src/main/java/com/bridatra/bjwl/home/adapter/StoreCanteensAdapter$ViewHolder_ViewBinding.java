/*
 * Wires a StoreCanteensAdapter.ViewHolder to its row view: the constructor finds
 * text_canteen_name, which must be a TextView, and stores it in the holder, and unbind clears that
 * field and the target.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StoreCanteensAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreCanteensAdapter.ViewHolder target;

  public StoreCanteensAdapter$ViewHolder_ViewBinding(StoreCanteensAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextCanteenName = Utils.findRequiredViewAsType(source, R.id.text_canteen_name, "field 'mTextCanteenName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreCanteensAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteenName = null;
  }
}

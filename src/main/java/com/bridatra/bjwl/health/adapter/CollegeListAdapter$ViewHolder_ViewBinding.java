/*
 * Binds the view holder's mTextName to the text_name TextView in the row view and clears it on
 * unbind. A second unbind throws IllegalStateException, because the first one nulls the target
 * that later calls check.
 */
package com.bridatra.bjwl.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CollegeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollegeListAdapter.ViewHolder target;

  public CollegeListAdapter$ViewHolder_ViewBinding(CollegeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    CollegeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}

/*
 * Fills the canteen name and check mark fields of a CanteenListAdapter row holder and clears them
 * in unbind. A second unbind throws, because the first call drops the target reference.
 */
package com.bridatra.bjwl.take.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CanteenListAdapter.ViewHolder target;

  public CanteenListAdapter$ViewHolder_ViewBinding(CanteenListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class.
    target.mTextCanteenName = Utils.findRequiredViewAsType(source, R.id.text_canteen_name, "field 'mTextCanteenName'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mImageArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CanteenListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteenName = null;
    target.mImageArrow = null;
  }
}

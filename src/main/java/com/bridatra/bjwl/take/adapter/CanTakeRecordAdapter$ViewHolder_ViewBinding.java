/*
 * Fills the four view fields of a CanTakeRecordAdapter row holder from a row view and sets them
 * back to null in unbind. A lookup throws an exception naming the field if the id is missing from
 * the row or the view has a different class.
 */
package com.bridatra.bjwl.take.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanTakeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CanTakeRecordAdapter.ViewHolder target;

  /**
   * Called through the holder's bind call, with the inflated row as source.
   */
  public CanTakeRecordAdapter$ViewHolder_ViewBinding(CanTakeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextAppointTime = Utils.findRequiredViewAsType(source, R.id.text_appoint_time, "field 'mTextAppointTime'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mImageArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CanTakeRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already released and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUser = null;
    target.mTextUserName = null;
    target.mTextAppointTime = null;
    target.mImageArrow = null;
  }
}

/*
 * Binds the seven row views of a record-list holder to its fields by resource id, and clears them
 * again. The constructor looks up each view inside the given row view and assigns it to the
 * holder. unbind() nulls those fields and can run only once per binding.
 */
package com.bridatra.bjwl.take.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeUserRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind(), which also marks the binding as already cleared.
   */
  private TakeUserRecordAdapter.ViewHolder target;

  public TakeUserRecordAdapter$ViewHolder_ViewBinding(TakeUserRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class;
    // the quoted field name goes into that error message.
    target.mTextShortNo = Utils.findRequiredViewAsType(source, R.id.text_short_no, "field 'mTextShortNo'", TextView.class);
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeUserRecordAdapter.ViewHolder target = this.target;
    // A second unbind() call reaches here with target already null and fails rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop holding the row's views.
    target.mTextShortNo = null;
    target.mTextFoodName = null;
    target.mTextAddress = null;
    target.mTextUserName = null;
    target.mTextCreateTime = null;
    target.mImageUser = null;
    target.mTextState = null;
  }
}

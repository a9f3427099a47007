/*
 * Binds the four views of an OrderProcessAdapter row holder by looking up each id in the row view,
 * and clears them again on unbind. unbind works only once: a second call finds the target already
 * null and throws.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private OrderProcessAdapter.ViewHolder target;

  public OrderProcessAdapter$ViewHolder_ViewBinding(OrderProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error the lookup raises when the id is missing from the
    // row or has the wrong view type.
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
  }

  @Override
  public void unbind() {
    OrderProcessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageState = null;
    target.mTextName = null;
    target.mTextTime = null;
    target.mViewSplit = null;
  }
}

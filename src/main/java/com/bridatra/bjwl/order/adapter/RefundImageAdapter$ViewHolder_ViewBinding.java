/*
 * Binds the picture and delete icons of one refund-image cell into RefundImageAdapter's ViewHolder
 * and clears them on unbind. Both lookups are required, so a cell layout missing either id throws
 * when the holder is built, and a second unbind throws because target is nulled first.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RefundImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundImageAdapter.ViewHolder target;

  @UiThread
  public RefundImageAdapter$ViewHolder_ViewBinding(RefundImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'mImagePic'", ImageView.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'mImageDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePic = null;
    target.mImageDelete = null;
  }
}

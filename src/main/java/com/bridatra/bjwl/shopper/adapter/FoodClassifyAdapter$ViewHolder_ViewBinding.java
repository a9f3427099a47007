/*
 * Binds the two views of a food classify row to a FoodClassifyAdapter.ViewHolder. The constructor
 * looks each view up by id in the row and stores it in the holder's field. unbind nulls those
 * fields and the target, so the holder stops referencing the row's views.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodClassifyAdapter.ViewHolder target;

  public FoodClassifyAdapter$ViewHolder_ViewBinding(FoodClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextClassifyName = Utils.findRequiredViewAsType(source, R.id.text_classify_name, "field 'mTextClassifyName'", TextView.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoodClassifyAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextClassifyName = null;
    target.mImageState = null;
  }
}

/*
 * Binds the classify name text and the split view of a ShopClassifyAdapter row to its ViewHolder
 * by id; unbind clears both fields and the target, and throws if called a second time.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassifyAdapter.ViewHolder target;

  public ShopClassifyAdapter$ViewHolder_ViewBinding(ShopClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextClassifyName = Utils.findRequiredViewAsType(source, R.id.text_classify_name, "field 'mTextClassifyName'", TextView.class);
    // The split view is looked up without a type cast because the field is held as a plain View.
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
  }

  @Override
  public void unbind() {
    ShopClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextClassifyName = null;
    target.mViewSplit = null;
  }
}

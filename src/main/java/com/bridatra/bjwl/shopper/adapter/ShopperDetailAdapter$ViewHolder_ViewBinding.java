/*
 * Binds the single description image of a ShopperDetailAdapter row to its ViewHolder; unbind
 * clears that field and the target.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopperDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopperDetailAdapter.ViewHolder target;

  public ShopperDetailAdapter$ViewHolder_ViewBinding(ShopperDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageDesc = Utils.findRequiredViewAsType(source, R.id.image_desc, "field 'mImageDesc'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopperDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageDesc = null;
  }
}

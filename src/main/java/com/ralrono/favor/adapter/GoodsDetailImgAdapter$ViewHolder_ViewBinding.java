/*
 * Connects the single ImageView field of a GoodsDetailImgAdapter row holder to the row's item_img
 * view and nulls it on unbind. A second unbind throws.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class GoodsDetailImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailImgAdapter.ViewHolder target;

  public GoodsDetailImgAdapter$ViewHolder_ViewBinding(GoodsDetailImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if source has no item_img view or that view is not an ImageView.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
  }
}

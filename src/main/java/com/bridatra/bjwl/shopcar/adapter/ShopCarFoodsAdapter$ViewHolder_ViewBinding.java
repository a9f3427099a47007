/*
 * Finds each of the eight view fields of a cart row ViewHolder by id inside the row view and
 * stores it on the holder. unbind nulls those fields again; the class implements ButterKnife's
 * Unbinder.
 */
package com.bridatra.bjwl.shopcar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopCarFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarFoodsAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view has
   * another type; the quoted field name is used in that error message.
   */
  public ShopCarFoodsAdapter$ViewHolder_ViewBinding(ShopCarFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
    target.mTextFoodsPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextFoodsPrice'", TextView.class);
    target.mTextFoodsCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodsCount'", TextView.class);
    target.mImageAdd = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'mImageAdd'", ImageView.class);
    target.mImageReduce = Utils.findRequiredViewAsType(source, R.id.action_reduce, "field 'mImageReduce'", ImageView.class);
    target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextStandardDesc = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandardDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarFoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null. target is cleared before the fields,
    // so the binder keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFoodsName = null;
    target.mTextFoodsPrice = null;
    target.mTextFoodsCount = null;
    target.mImageAdd = null;
    target.mImageReduce = null;
    target.mImageFoods = null;
    target.mTextSellPrice = null;
    target.mTextStandardDesc = null;
  }
}

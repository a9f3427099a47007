/*
 * Fills the six view fields of an OrderDetailFoodsAdapter row holder (name, price, count, image,
 * sell price and spec description) and nulls them on unbind. Each lookup throws if its id is
 * missing from the row or the view has another type, so the food row layout must hold all six.
 * unbind clears the target reference before the fields, so any second call throws.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderDetailFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailFoodsAdapter.ViewHolder target;

  public OrderDetailFoodsAdapter$ViewHolder_ViewBinding(OrderDetailFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'mTextPrice'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_food_count, "field 'mTextCount'", TextView.class);
    // mImageFood is looked up as an ImageView; any other widget type at image_foods throws.
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFood'", ImageView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_food_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextStandardsDesc = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandardsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFoodName = null;
    target.mTextPrice = null;
    target.mTextCount = null;
    target.mImageFood = null;
    target.mTextSellPrice = null;
    target.mTextStandardsDesc = null;
  }
}

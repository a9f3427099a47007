/*
 * Connects an OrderFoodsAdapter.ViewHolder to its order-item row through ButterKnife. The
 * constructor finds seven required views by id, each cast to its expected type, and stores them in
 * the holder. unbind drops the holder reference and nulls the same seven fields, so the holder no
 * longer keeps the row's views.
 */
package com.bridatra.bjwl.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFoodsAdapter.ViewHolder target;

  public OrderFoodsAdapter$ViewHolder_ViewBinding(OrderFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the inflated layout or the view has
    // another type, so the layout and these ids must stay in step.
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'mTextPrice'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_food_count, "field 'mTextCount'", TextView.class);
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFood'", ImageView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_food_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextStandardDesc = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandardDesc'", TextView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderFoodsAdapter.ViewHolder target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFoodName = null;
    target.mTextPrice = null;
    target.mTextCount = null;
    target.mImageFood = null;
    target.mTextSellPrice = null;
    target.mTextStandardDesc = null;
    target.mRelativeParent = null;
  }
}

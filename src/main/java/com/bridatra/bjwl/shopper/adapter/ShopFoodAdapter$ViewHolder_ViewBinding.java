/*
 * Connects the thirteen views of a ShopFoodAdapter row to the fields of its ViewHolder. The
 * constructor looks each one up by its resource id in the inflated row and casts it to the field's
 * type, so the row layout must hold every one of these ids with a matching widget class. unbind
 * reverses this by nulling every field and the stored target, after which the holder no longer
 * references the row's views.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopFoodAdapter.ViewHolder target;

  public ShopFoodAdapter$ViewHolder_ViewBinding(ShopFoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field's name as the description used in the error raised when the id
    // is missing from the row or has another type.
    target.mImageActionAdd = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
    target.mImageActionReduce = Utils.findRequiredViewAsType(source, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
    target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
    target.mTextFoodsPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_price, "field 'mTextFoodsPrice'", TextView.class);
    target.mTextFoodsSellPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_sell_price, "field 'mTextFoodsSellPrice'", TextView.class);
    target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
    target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_mouth_sale, "field 'mTextMouthSale'", TextView.class);
    target.mRelativeAction = Utils.findRequiredViewAsType(source, R.id.relative_action, "field 'mRelativeAction'", RelativeLayout.class);
    target.mLinearShopAction = Utils.findRequiredViewAsType(source, R.id.linear_shop_action, "field 'mLinearShopAction'", LinearLayout.class);
    target.mTextStandardsPointCount = Utils.findRequiredViewAsType(source, R.id.text_standards_point_count, "field 'mTextStandardsPointCount'", TextView.class);
    target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
    target.mImageStandards = Utils.findRequiredViewAsType(source, R.id.image_standards, "field 'mImageStandards'", ImageView.class);
    target.mTextFoodBrand = Utils.findRequiredViewAsType(source, R.id.text_food_brand, "field 'mTextFoodBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopFoodAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of working on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageActionAdd = null;
    target.mImageActionReduce = null;
    target.mTextFoodsName = null;
    target.mTextFoodsPrice = null;
    target.mTextFoodsSellPrice = null;
    target.mImageFoods = null;
    target.mTextMouthSale = null;
    target.mRelativeAction = null;
    target.mLinearShopAction = null;
    target.mTextStandardsPointCount = null;
    target.mTextFoodCount = null;
    target.mImageStandards = null;
    target.mTextFoodBrand = null;
  }
}

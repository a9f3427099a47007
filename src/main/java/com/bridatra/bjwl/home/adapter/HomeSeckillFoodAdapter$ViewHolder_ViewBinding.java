/*
 * Binds the image, name, selling price and original price views of a
 * HomeSeckillFoodAdapter.ViewHolder by id, and clears all four on unbind. The constructor throws
 * if any id is missing from source or names a view of another class, and the quoted field name
 * appears in that error. unbind runs only once: it sets target to null first, so a repeat call
 * throws.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HomeSeckillFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
   private HomeSeckillFoodAdapter.ViewHolder target;

   public HomeSeckillFoodAdapter$ViewHolder_ViewBinding(HomeSeckillFoodAdapter.ViewHolder target, View source) {
      this.target = target;

      target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
      target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
      target.mTextSellerPrice = Utils.findRequiredViewAsType(source, R.id.text_seller_price, "field 'mTextSellerPrice'", TextView.class);
      target.mTextFoodPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'mTextFoodPrice'", TextView.class);
   }

   @Override
   public void unbind() {
      HomeSeckillFoodAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mImageFood = null;
      target.mTextFoodName = null;
      target.mTextSellerPrice = null;
      target.mTextFoodPrice = null;
   }
}

/*
 * Binds the six views of a group-food row to a HomeGroupFoodAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id inside the source view and stores it in the
 * matching holder field. unbind clears those same fields and drops the target, so each binding can
 * be unbound only once.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HomeGroupFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
   private HomeGroupFoodAdapter.ViewHolder target;

   /**
    * Each lookup throws if the id is missing from source or the view found is of another class;
    * the quoted text names the field in that error.
    */
   public HomeGroupFoodAdapter$ViewHolder_ViewBinding(HomeGroupFoodAdapter.ViewHolder target, View source) {
      this.target = target;

      target.mTextRatePrice = Utils.findRequiredViewAsType(source, R.id.text_rate_price, "field 'mTextRatePrice'", TextView.class);
      target.mTextSellerAmount = Utils.findRequiredViewAsType(source, R.id.text_seller_amount, "field 'mTextSellerAmount'", TextView.class);
      target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
      target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
      target.mTextMonthSale = Utils.findRequiredViewAsType(source, R.id.text_month_sale, "field 'mTextMonthSale'", TextView.class);
      target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
   }

   @Override
   public void unbind() {
      HomeGroupFoodAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTextRatePrice = null;
      target.mTextSellerAmount = null;
      target.mImageFood = null;
      target.mTextScore = null;
      target.mTextMonthSale = null;
      target.mTextStoreName = null;
   }
}

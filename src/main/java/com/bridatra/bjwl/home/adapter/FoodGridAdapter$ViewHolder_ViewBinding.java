/*
 * Sets and clears the image, name and price views of a FoodGridAdapter.ViewHolder by id, throwing
 * if a view is missing or of the wrong type.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

@SuppressWarnings("unchecked")
public class FoodGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FoodGridAdapter.ViewHolder target;

    public FoodGridAdapter$ViewHolder_ViewBinding(FoodGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
        target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
        target.mTextSellerPrice = Utils.findRequiredViewAsType(source, R.id.text_seller_price, "field 'mTextSellerPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodGridAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageFood = null;
        target.mTextFoodName = null;
        target.mTextSellerPrice = null;
    }
}

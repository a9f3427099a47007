/*
 * Wires the food-item holder's nine view fields to views found by id in a row layout, and clears
 * them again on unbind. The constructor fills every field once, and unbind nulls both the fields
 * and the stored target, so each binding can be unbound only once.
 */
package com.bridatra.bjwl.seckill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SeckillFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillFoodAdapter.ViewHolder target;

  /**
   * Each lookup throws if the layout has no view with that id or the view is not of the given
   * class. The quoted field name goes into the error message.
   */
  public SeckillFoodAdapter$ViewHolder_ViewBinding(SeckillFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextRemainCount = Utils.findRequiredViewAsType(source, R.id.text_remain_count, "field 'mTextRemainCount'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextActionIng = Utils.findRequiredViewAsType(source, R.id.text_action_scene_ing, "field 'mTextActionIng'", TextView.class);
    target.mTextActionWait = Utils.findRequiredViewAsType(source, R.id.text_action_scene_wait, "field 'mTextActionWait'", TextView.class);
    target.mTextActionEnd = Utils.findRequiredViewAsType(source, R.id.text_action_scene_end, "field 'mTextActionEnd'", TextView.class);
    target.mImageOverFloat = Utils.findRequiredViewAsType(source, R.id.image_over_float, "field 'mImageOverFloat'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeckillFoodAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this object no longer holds the
    // holder.
    this.target = null;

    target.mImageFood = null;
    target.mTextFoodName = null;
    target.mTextRemainCount = null;
    target.mTextSellPrice = null;
    target.mTextOldPrice = null;
    target.mTextActionIng = null;
    target.mTextActionWait = null;
    target.mTextActionEnd = null;
    target.mImageOverFloat = null;
  }
}

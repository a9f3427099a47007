/*
 * Looks up each view of one goods list row by id in the given root view and stores it in the
 * matching field of the row holder. unbind releases those views again. The constructor must run
 * before the holder's fields are used. unbind may run only once per binding, and the holder keeps
 * its views between the two calls.
 */
package com.bridatra.bjwl.seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderDishesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder this binding filled, so unbind clears that same object; once it is null,
   * the binding is finished.
   */
  private OrderDishesAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks the id or holds a
   * view of another type, so the layout and the holder fields must stay in step.
   */
  public OrderDishesAdapter$ViewHolder_ViewBinding(OrderDishesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageActionAdd = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
    target.mImageActionReduce = Utils.findRequiredViewAsType(source, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
    target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
    target.mTextFoodsSellPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_sell_price, "field 'mTextFoodsSellPrice'", TextView.class);
    target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
    target.mLinearTabTitle = Utils.findRequiredViewAsType(source, R.id.linear_tab_title, "field 'mLinearTabTitle'", LinearLayout.class);
    target.mTextSubName = Utils.findRequiredViewAsType(source, R.id.text_sub_name, "field 'mTextSubName'", TextView.class);
    target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
    target.mTextUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTextUnit'", TextView.class);
    target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_mouth_sale, "field 'mTextMouthSale'", TextView.class);
    target.mRelativeAction = Utils.findRequiredViewAsType(source, R.id.relative_action, "field 'mRelativeAction'", RelativeLayout.class);
    target.mImageStandards = Utils.findRequiredViewAsType(source, R.id.image_standards, "field 'mImageStandards'", ImageView.class);
    target.mLinearShopAction = Utils.findRequiredViewAsType(source, R.id.linear_shop_action, "field 'mLinearShopAction'", LinearLayout.class);
    target.mTextStandardsPointCount = Utils.findRequiredViewAsType(source, R.id.text_standards_point_count, "field 'mTextStandardsPointCount'", TextView.class);
    target.mTextFoodPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_price, "field 'mTextFoodPrice'", TextView.class);
    target.mImageRequiredLabel = Utils.findRequiredViewAsType(source, R.id.image_required_label, "field 'mImageRequiredLabel'", ImageView.class);
    target.mTextFoodLimit = Utils.findRequiredViewAsType(source, R.id.text_food_limit, "field 'mTextFoodLimit'", TextView.class);
    // Fetched without a type check because the holder declares this field as a plain View.
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    target.ivGoodsHalfIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_half_icon, "field 'ivGoodsHalfIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second call sees null and
    // throws instead of clearing twice.
    OrderDishesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so they can be collected
    // even while the holder object lives on.
    target.mImageActionAdd = null;
    target.mImageActionReduce = null;
    target.mTextFoodsName = null;
    target.mTextFoodsSellPrice = null;
    target.mImageFoods = null;
    target.mLinearTabTitle = null;
    target.mTextSubName = null;
    target.mTextFoodCount = null;
    target.mTextUnit = null;
    target.mTextMouthSale = null;
    target.mRelativeAction = null;
    target.mImageStandards = null;
    target.mLinearShopAction = null;
    target.mTextStandardsPointCount = null;
    target.mTextFoodPrice = null;
    target.mImageRequiredLabel = null;
    target.mTextFoodLimit = null;
    target.mViewSplit = null;
    target.ivGoodsHalfIcon = null;
  }
}

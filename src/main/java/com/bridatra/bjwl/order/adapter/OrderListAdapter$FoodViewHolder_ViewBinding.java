/*
 * Fills the fifteen view fields of the food-style order row holder from its row view, and clears
 * them on unbind. The constructor resolves each id against the row and casts it, assigning it
 * directly into FoodViewHolder's package-visible fields. unbind nulls the same fields once and
 * refuses a second call. One holder serves FOOD, SHOP, OFFLINE and PERIPHERY rows, so all fifteen
 * views must be present in that single row layout.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderListAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.FoodViewHolder target;

  /**
   * source is inflated from layout_order_list_item. A missing id, or a view of another type, makes
   * findRequiredViewAsType throw, naming the field from the quoted text.
   */
  public OrderListAdapter$FoodViewHolder_ViewBinding(OrderListAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    // Here the field name and the id name differ, as they do for the next three lines: mTextPrice
    // reads text_total_price, mTextState reads text_order_state and mTextAppointTime reads
    // text_short_no.
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextPrice'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'mTextState'", TextView.class);
    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextAppointTime = Utils.findRequiredViewAsType(source, R.id.text_short_no, "field 'mTextAppointTime'", TextView.class);
    target.mTextActionStart = Utils.findRequiredViewAsType(source, R.id.text_action_start, "field 'mTextActionStart'", TextView.class);
    target.mTextActionEnd = Utils.findRequiredViewAsType(source, R.id.text_action_end, "field 'mTextActionEnd'", TextView.class);
    target.mTextGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'mTextGoodsName'", TextView.class);
    target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.text_food_count, "field 'mTextFoodCount'", TextView.class);
    target.mTextOffLineTotalFee = Utils.findRequiredViewAsType(source, R.id.text_off_line_total_fee, "field 'mTextOffLineTotalFee'", TextView.class);
    target.mTextOffLineStore = Utils.findRequiredViewAsType(source, R.id.text_off_line_store, "field 'mTextOffLineStore'", TextView.class);
    target.textPayEndTime = Utils.findRequiredViewAsType(source, R.id.text_pay_end_time, "field 'textPayEndTime'", TextView.class);
    target.mLinearFoodInfo = Utils.findRequiredViewAsType(source, R.id.linear_food_info, "field 'mLinearFoodInfo'", LinearLayout.class);
    target.mLinearOffLine = Utils.findRequiredViewAsType(source, R.id.linear_off_line, "field 'mLinearOffLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.FoodViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference means the holder keeps no row views alive after unbinding.
    target.mTextStoreName = null;
    target.mTextCreateTime = null;
    target.mTextPrice = null;
    target.mTextState = null;
    target.mImageStore = null;
    target.mTextAppointTime = null;
    target.mTextActionStart = null;
    target.mTextActionEnd = null;
    target.mTextGoodsName = null;
    target.mTextFoodCount = null;
    target.mTextOffLineTotalFee = null;
    target.mTextOffLineStore = null;
    target.textPayEndTime = null;
    target.mLinearFoodInfo = null;
    target.mLinearOffLine = null;
  }
}

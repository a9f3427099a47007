/*
 * Fills the eight widget fields of one GroupListFoodAdapter.ViewHolder from a row view and clears
 * them again in unbind. Unlike the activity and dialog bindings, it attaches no click listeners,
 * so unbind only nulls fields. Each field is found by its R.id under the row view passed in, and a
 * missing or mistyped view makes construction throw. A second unbind throws because target is
 * already null.
 */
package com.bridatra.bjwl.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class GroupListFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListFoodAdapter.ViewHolder target;

  /**
   * source is the inflated row view, and each id is looked up only beneath it.
   */
  public GroupListFoodAdapter$ViewHolder_ViewBinding(GroupListFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextGroupCount = Utils.findRequiredViewAsType(source, R.id.text_group_people_count, "field 'mTextGroupCount'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextGroupAction = Utils.findRequiredViewAsType(source, R.id.text_group_action, "field 'mTextGroupAction'", TextView.class);
    // The progress bar is found under R.id.seckill_progress even though the field is mProgressBar;
    // the id decides which view is bound.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.seckill_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextCompleteCount = Utils.findRequiredViewAsType(source, R.id.text_complete_count, "field 'mTextCompleteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the field-nulling lines below
    // still reach the holder.
    GroupListFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFoodName = null;
    target.mTextGroupCount = null;
    target.mTextSellPrice = null;
    target.mTextOldPrice = null;
    target.mTextGroupAction = null;
    target.mProgressBar = null;
    target.mImageFood = null;
    target.mTextCompleteCount = null;
  }
}

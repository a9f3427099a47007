/*
 * Fills the eleven view fields of MyGroupListAdapter.ViewHolder from a row view by id, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.bridatra.bjwl.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MyGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private MyGroupListAdapter.ViewHolder target;

  public MyGroupListAdapter$ViewHolder_ViewBinding(MyGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has a different type. A layout change must therefore keep all eleven ids and their
    // view types.
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextGroupCount = Utils.findRequiredViewAsType(source, R.id.text_group_people_count, "field 'mTextGroupCount'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.seckill_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextCompleteCount = Utils.findRequiredViewAsType(source, R.id.text_complete_count, "field 'mTextCompleteCount'", TextView.class);
    target.mTextGroupState = Utils.findRequiredViewAsType(source, R.id.text_group_state, "field 'mTextGroupState'", TextView.class);
    target.mTextInvitationAction = Utils.findRequiredViewAsType(source, R.id.text_to_invitation_action, "field 'mTextInvitationAction'", TextView.class);
    target.mTextOrderInfoAction = Utils.findRequiredViewAsType(source, R.id.text_order_info_action, "field 'mTextOrderInfoAction'", TextView.class);
    target.mTextGroupInfoAction = Utils.findRequiredViewAsType(source, R.id.text_group_info_action, "field 'mTextGroupInfoAction'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGroupListAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFoodName = null;
    target.mTextGroupCount = null;
    target.mTextSellPrice = null;
    target.mTextOldPrice = null;
    target.mProgressBar = null;
    target.mImageFood = null;
    target.mTextCompleteCount = null;
    target.mTextGroupState = null;
    target.mTextInvitationAction = null;
    target.mTextOrderInfoAction = null;
    target.mTextGroupInfoAction = null;
  }
}

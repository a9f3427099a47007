/*
 * Binds GroupBuyInfoActivity's annotated view fields and its click handler. The constructor finds
 * each view under the given root by id, casts it into the activity's field, and gives four
 * clickable views a debouncing listener that forwards to onViewClick. It keeps its own references
 * to those four views, so unbind can clear the activity's fields and then detach the listeners.
 * unbind works once; a second call throws.
 */
package com.bridatra.bjwl.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class GroupBuyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GroupBuyInfoActivity target;

  /**
   * These four references exist only so unbind can remove their click listeners.
   */
  private View textInvitationActionView;
  private View textOrderInfoActionView;
  private View imageBackView;
  private View relativeGroupRuleView;

  public GroupBuyInfoActivity_ViewBinding(GroupBuyInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyInfoActivity_ViewBinding(final GroupBuyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextGroupCount = Utils.findRequiredViewAsType(source, R.id.text_group_people_count, "field 'mTextGroupCount'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.seckill_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextCompleteCount = Utils.findRequiredViewAsType(source, R.id.text_complete_count, "field 'mTextCompleteCount'", TextView.class);
    target.mTextGroupState = Utils.findRequiredViewAsType(source, R.id.text_group_state, "field 'mTextGroupState'", TextView.class);
    // The invitation view is both a bound field and a click target, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.text_to_invitation_action, "field 'mTextInvitationAction' and method 'onViewClick'");
    target.mTextInvitationAction = Utils.castView(view, R.id.text_to_invitation_action, "field 'mTextInvitationAction'", TextView.class);
    textInvitationActionView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mGroupMemberListView = Utils.findRequiredViewAsType(source, R.id.list_group_member, "field 'mGroupMemberListView'", ListView.class);
    // The order-info, back and rule views only receive click listeners; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.text_order_info_action, "method 'onViewClick'");
    textOrderInfoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_group_rule, "method 'onViewClick'");
    relativeGroupRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a second unbind hits the guard above.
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
    target.mGroupMemberListView = null;

    // Removing each listener drops its reference back to the activity held by that view.
    textInvitationActionView.setOnClickListener(null);
    textInvitationActionView = null;
    textOrderInfoActionView.setOnClickListener(null);
    textOrderInfoActionView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    relativeGroupRuleView.setOnClickListener(null);
    relativeGroupRuleView = null;
  }
}

/*
 * Connects the views of GroupFoodInfoActivity's layout to the activity's fields, sends clicks from
 * eight views to its onViewClick, and undoes both in unbind. The constructor looks up each
 * required view under the source view by its R.id and assigns it, cast to the expected widget
 * type, to the activity field. Each clickable view is also kept in a private field so unbind can
 * later detach its listener. The order of calls is construction, then a single unbind, because a
 * second unbind throws.
 */
package com.bridatra.bjwl.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class GroupFoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and treats null as the sign that
   * bindings were already cleared.
   */
  private GroupFoodInfoActivity target;

  /**
   * This and the following View fields exist only so unbind can find each clickable view again and
   * remove its listener.
   */
  private View view7f090736;

  private View view7f090746;

  private View view7f0903cb;

  private View view7f0903b5;

  private View view7f0907e7;

  private View view7f09028b;

  private View view7f0902ca;

  private View view7f09057e;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set for the lookups to succeed.
   */
  public GroupFoodInfoActivity_ViewBinding(GroupFoodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view missing under source makes the lookup throw, and the description string such as
   * "field 'mImageFood'" names the member in that error. Construction therefore fails rather than
   * leaving a field null.
   */
  public GroupFoodInfoActivity_ViewBinding(GroupFoodInfoActivity target, View source) {
    this.target = target;

    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextSinglePrice = Utils.findRequiredViewAsType(source, R.id.text_single_price, "field 'mTextSinglePrice'", TextView.class);
    target.mTextGroupPrice = Utils.findRequiredViewAsType(source, R.id.text_group_price, "field 'mTextGroupPrice'", TextView.class);
    target.mTextFoodDesc = Utils.findRequiredViewAsType(source, R.id.text_food_desc, "field 'mTextFoodDesc'", TextView.class);
    target.mTextCompleteCount = Utils.findRequiredViewAsType(source, R.id.text_complete_count, "field 'mTextCompleteCount'", TextView.class);
    target.mTextGroupIngCount = Utils.findRequiredViewAsType(source, R.id.text_group_ing_count, "field 'mTextGroupIngCount'", TextView.class);
    target.mGroupPeopleView = Utils.findRequiredViewAsType(source, R.id.group_people_list_view, "field 'mGroupPeopleView'", NoScrollListView.class);
    target.mLinearGroupIng = Utils.findRequiredViewAsType(source, R.id.linear_group_ing, "field 'mLinearGroupIng'", LinearLayout.class);
    target.mTextGroupSale = Utils.findRequiredViewAsType(source, R.id.text_group_sale, "field 'mTextGroupSale'", TextView.class);
    target.mLinearFoodDesc = Utils.findRequiredViewAsType(source, R.id.linear_food_info, "field 'mLinearFoodDesc'", LinearLayout.class);
    // One local is reused for each clickable view, and each is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.text_action_home, "method 'onViewClick'");
    view7f090736 = view;
    // All eight listeners forward to the same onViewClick, which must tell the views apart by the
    // View it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_store, "method 'onViewClick'");
    view7f090746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_action, "method 'onViewClick'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_group_action, "method 'onViewClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_look_more, "method 'onViewClick'");
    view7f0907e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClick'");
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_group_rule, "method 'onViewClick'");
    view7f09057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after this.target is set
    // to null.
    GroupFoodInfoActivity target = this.target;
    // A second unbind, or any unbind after the first, ends here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from referencing the views after unbind.
    target.mImageFood = null;
    target.mTextFoodName = null;
    target.mTextSellPrice = null;
    target.mTextOldPrice = null;
    target.mTextSinglePrice = null;
    target.mTextGroupPrice = null;
    target.mTextFoodDesc = null;
    target.mTextCompleteCount = null;
    target.mTextGroupIngCount = null;
    target.mGroupPeopleView = null;
    target.mLinearGroupIng = null;
    target.mTextGroupSale = null;
    target.mLinearFoodDesc = null;

    // Each listener is removed before the field is dropped. The anonymous listener captures the
    // activity, so a view that outlives this binding would otherwise keep calling into it.
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0907e7.setOnClickListener(null);
    view7f0907e7 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
  }
}

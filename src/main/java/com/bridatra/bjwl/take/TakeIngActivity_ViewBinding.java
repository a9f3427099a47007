/*
 * Connects TakeIngActivity's view fields to views found by id under a root view, and routes taps
 * on the action-state view to onViewClick. The constructor does all lookups at once and throws if
 * a required view is missing or of the wrong type, naming the field in the message. unbind
 * reverses this: it nulls every field and removes the click listener. A second unbind call fails.
 */
package com.bridatra.bjwl.take;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeIngActivity_ViewBinding implements Unbinder {
  private TakeIngActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view7f090744;

  public TakeIngActivity_ViewBinding(TakeIngActivity target) {
    // Searches the whole window, so it must run after setContentView, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TakeIngActivity_ViewBinding(final TakeIngActivity target, View source) {
    this.target = target;

    View view;
    target.mTextCanteenAddress = Utils.findRequiredViewAsType(source, R.id.text_canteen_address, "field 'mTextCanteenAddress'", TextView.class);
    target.mTextBuildingAddress = Utils.findRequiredViewAsType(source, R.id.text_building_address, "field 'mTextBuildingAddress'", TextView.class);
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
    target.mTextLimitNum = Utils.findRequiredViewAsType(source, R.id.text_take_limit_num, "field 'mTextLimitNum'", TextView.class);
    target.mTextLimitTime = Utils.findRequiredViewAsType(source, R.id.text_take_limit_time, "field 'mTextLimitTime'", TextView.class);
    // Looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.text_action_state, "field 'mTextActionState' and method 'onViewClick'");
    target.mTextActionState = Utils.castView(view, R.id.text_action_state, "field 'mTextActionState'", TextView.class);
    view7f090744 = view;
    // The debouncing listener drops a fast repeat tap, so onViewClick does not fire twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mListOrderView = Utils.findRequiredViewAsType(source, R.id.list_order_view, "field 'mListOrderView'", ListView.class);
    target.mTextHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'mTextHour'", TextView.class);
    target.mTextMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'mTextMinute'", TextView.class);
    target.mTextSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'mTextSecond'", TextView.class);
    target.mLinearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mLinearEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeIngActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteenAddress = null;
    target.mTextBuildingAddress = null;
    target.mImageUser = null;
    target.mTextLimitNum = null;
    target.mTextLimitTime = null;
    target.mTextActionState = null;
    target.mListOrderView = null;
    target.mTextHour = null;
    target.mTextMinute = null;
    target.mTextSecond = null;
    target.mLinearEmptyView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
  }
}

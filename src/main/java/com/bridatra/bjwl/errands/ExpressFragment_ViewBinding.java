/*
 * An Unbinder that takes the fragment and its inflated root view. It assigns ten of
 * ExpressFragment's view fields and attaches a DebouncingOnClickListener to eight views. Each
 * listener calls target.onViewClick with the clicked view, so that one method must tell clicks
 * apart by view id. The clickable views are also kept in the view_* fields, so unbind can detach
 * their listeners. unbind clears the fragment's fields, removes the listeners, and throws if it is
 * called twice.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.commonlibrary.widget.NoScrollListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

/**
 * Binds ExpressFragment's views and routes every click to its single onViewClick(View).
 */
public class ExpressFragment_ViewBinding implements Unbinder {
  private ExpressFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener. The same applies to the other
   * view_* fields.
   */
  private View view_text_hint_address;

  private View view_linear_user_address;

  private View view_text_take_time;

  private View view_text_action_remark;

  private View view_text_coupon_fee;

  private View view_text_submit_action;

  private View view_image_action_add;

  private View view_relative_tip;

  /**
   * There is no single-argument constructor, so the caller must pass the fragment's inflated root
   * and call this after inflation.
   */
  @UiThread
  public ExpressFragment_ViewBinding(final ExpressFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the same view is both a field and a click target. The
    // description names both so that a missing id is reported against each of them.
    view = Utils.findRequiredView(source, R.id.text_hint_address, "field 'mTextHintAddress' and method 'onViewClick'");
    target.mTextHintAddress = Utils.castView(view, R.id.text_hint_address, "field 'mTextHintAddress'", TextView.class);
    view_text_hint_address = view;
    // In Butter Knife, the debounce flag is shared by every DebouncingOnClickListener. A tap on
    // any of these views blocks taps on all of them until the main looper has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_user_address, "field 'mLinearUserAddress' and method 'onViewClick'");
    target.mLinearUserAddress = Utils.castView(view, R.id.linear_user_address, "field 'mLinearUserAddress'", LinearLayout.class);
    view_linear_user_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextUserAddress = Utils.findRequiredViewAsType(source, R.id.text_user_address, "field 'mTextUserAddress'", TextView.class);
    // The id text_take_time is bound to the field mTextAppointTime, so look the view up by id, not
    // by field name.
    view = Utils.findRequiredView(source, R.id.text_take_time, "field 'mTextAppointTime' and method 'onViewClick'");
    target.mTextAppointTime = Utils.castView(view, R.id.text_take_time, "field 'mTextAppointTime'", TextView.class);
    view_text_take_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_action_remark, "field 'mTextActionRemark' and method 'onViewClick'");
    target.mTextActionRemark = Utils.castView(view, R.id.text_action_remark, "field 'mTextActionRemark'", TextView.class);
    view_text_action_remark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // NoScrollListView comes from commonlibrary. It is only bound here, without a listener.
    target.mExpressHistoryList = Utils.findRequiredViewAsType(source, R.id.express_history_list, "field 'mExpressHistoryList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.text_coupon_fee, "field 'mTextCouponFee' and method 'onViewClick'");
    target.mTextCouponFee = Utils.castView(view, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    view_text_coupon_fee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    // The submit, add and tip views have no field in the fragment. They exist only as click
    // targets that are routed to onViewClick.
    view = Utils.findRequiredView(source, R.id.text_submit_action, "method 'onViewClick'");
    view_text_submit_action = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_add, "method 'onViewClick'");
    view_image_action_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_tip, "method 'onViewClick'");
    view_relative_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressFragment target = this.target;
    // target is cleared right after this check, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the ten fields lets the fragment drop its views while the fragment itself lives on.
    target.mTextHintAddress = null;
    target.mLinearUserAddress = null;
    target.mTextUserName = null;
    target.mTextUserAddress = null;
    target.mTextAppointTime = null;
    target.mTextTip = null;
    target.mTextActionRemark = null;
    target.mExpressHistoryList = null;
    target.mTextCouponFee = null;
    target.mTextTotalFee = null;

    // Removing each listener ensures that a view outliving this binding no longer calls back into
    // the fragment.
    view_text_hint_address.setOnClickListener(null);
    view_text_hint_address = null;
    view_linear_user_address.setOnClickListener(null);
    view_linear_user_address = null;
    view_text_take_time.setOnClickListener(null);
    view_text_take_time = null;
    view_text_action_remark.setOnClickListener(null);
    view_text_action_remark = null;
    view_text_coupon_fee.setOnClickListener(null);
    view_text_coupon_fee = null;
    view_text_submit_action.setOnClickListener(null);
    view_text_submit_action = null;
    view_image_action_add.setOnClickListener(null);
    view_image_action_add = null;
    view_relative_tip.setOnClickListener(null);
    view_relative_tip = null;
  }
}

/*
 * Looks up FetchFragment's views in the inflated layout, stores them in the fragment's fields, and
 * gives nine of them a debouncing click listener that forwards to target.onViewClick. The
 * constructor sets up fields and listeners in one pass, and unbind undoes both. unbind may run
 * only once, because it clears target and checks it first. Between the two calls every bound field
 * is non-null, since each lookup throws instead of leaving a field empty.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

/**
 * Binds FetchFragment's views and routes every click to its single onViewClick(View).
 */
public class FetchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the binding as
   * already released.
   */
  private FetchFragment target;

  /**
   * The clickable views are kept here as well as in the fragment so unbind can detach their
   * listeners; for relative_tip, relative_weight and text_submit_action these fields are the only
   * reference held.
   */
  private View view_text_coupon_fee;

  private View view_linear_contact_address;

  private View view_linear_user_address;

  private View view_text_hint_start_address;

  private View view_text_hint_end_address;

  private View view_text_take_time;

  private View view_relative_tip;

  private View view_relative_weight;

  private View view_text_submit_action;

  @UiThread
  public FetchFragment_ViewBinding(final FetchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent from the layout, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.text_coupon_fee, "field 'mTextCouponFee' and method 'onViewClick'");
    // castView checks the type and throws if the view at this id is not a TextView.
    target.mTextCouponFee = Utils.castView(view, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    view_text_coupon_fee = view;
    // The debouncing listener ignores any further tap, on this or another debounced view, until
    // the main thread runs the re-enable step posted by the first tap, so a quick double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one handler serves all nine sources and has to
        // tell them apart from the view.
        target.onViewClick(p0);
      }
    });
    // Display-only views get no listener; findRequiredViewAsType finds and casts in one call.
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_contact_address, "field 'mLinearContactAddress' and method 'onViewClick'");
    target.mLinearContactAddress = Utils.castView(view, R.id.linear_contact_address, "field 'mLinearContactAddress'", LinearLayout.class);
    view_linear_contact_address = view;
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
    target.mTextContactName = Utils.findRequiredViewAsType(source, R.id.text_contact_name, "field 'mTextContactName'", TextView.class);
    target.mTextContactAddress = Utils.findRequiredViewAsType(source, R.id.text_contact_address, "field 'mTextContactAddress'", TextView.class);
    target.mTextUserAddress = Utils.findRequiredViewAsType(source, R.id.text_user_address, "field 'mTextUserAddress'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_hint_start_address, "field 'mTextHintStartAddress' and method 'onViewClick'");
    target.mTextHintStartAddress = Utils.castView(view, R.id.text_hint_start_address, "field 'mTextHintStartAddress'", TextView.class);
    view_text_hint_start_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hint_end_address, "field 'mTextHintEndAddress' and method 'onViewClick'");
    target.mTextHintEndAddress = Utils.castView(view, R.id.text_hint_end_address, "field 'mTextHintEndAddress'", TextView.class);
    view_text_hint_end_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mTextAssessWeight = Utils.findRequiredViewAsType(source, R.id.text_assess_weight, "field 'mTextAssessWeight'", TextView.class);
    // The field is mTextAppointTime but the layout id is text_take_time, so a search by either
    // name alone misses the other.
    view = Utils.findRequiredView(source, R.id.text_take_time, "field 'mTextAppointTime' and method 'onViewClick'");
    target.mTextAppointTime = Utils.castView(view, R.id.text_take_time, "field 'mTextAppointTime'", TextView.class);
    view_text_take_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEditGoods = Utils.findRequiredViewAsType(source, R.id.edit_goods, "field 'mEditGoods'", EditText.class);
    // These three views are click targets only: the fragment has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.relative_tip, "method 'onViewClick'");
    view_relative_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_weight, "method 'onViewClick'");
    view_relative_weight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit_action, "method 'onViewClick'");
    view_text_submit_action = view;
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
    // The fragment is copied to a local before the field is cleared, so the lines below can still
    // null its fields.
    FetchFragment target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on views of a layout that is being torn down.
    target.mTextCouponFee = null;
    target.mTextTotalFee = null;
    target.mLinearContactAddress = null;
    target.mLinearUserAddress = null;
    target.mTextContactName = null;
    target.mTextContactAddress = null;
    target.mTextUserAddress = null;
    target.mTextUserName = null;
    target.mTextHintStartAddress = null;
    target.mTextHintEndAddress = null;
    target.mTextTip = null;
    target.mTextAssessWeight = null;
    target.mTextAppointTime = null;
    target.mEditGoods = null;

    // Each listener captures target, so detaching them stops a view that is still referenced from
    // reaching the fragment after unbind.
    view_text_coupon_fee.setOnClickListener(null);
    view_text_coupon_fee = null;
    view_linear_contact_address.setOnClickListener(null);
    view_linear_contact_address = null;
    view_linear_user_address.setOnClickListener(null);
    view_linear_user_address = null;
    view_text_hint_start_address.setOnClickListener(null);
    view_text_hint_start_address = null;
    view_text_hint_end_address.setOnClickListener(null);
    view_text_hint_end_address = null;
    view_text_take_time.setOnClickListener(null);
    view_text_take_time = null;
    view_relative_tip.setOnClickListener(null);
    view_relative_tip = null;
    view_relative_weight.setOnClickListener(null);
    view_relative_weight = null;
    view_text_submit_action.setOnClickListener(null);
    view_text_submit_action = null;
  }
}

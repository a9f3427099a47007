/*
 * Wires a BuyingFragment to its layout through ButterKnife. The constructor looks up each required
 * view under the given root and stores it in the matching fragment field. For clickable views it
 * also attaches a debouncing listener that forwards every click to the fragment's single
 * onViewClick handler. Each clickable view is kept in a private field of this binder so that
 * unbind can later detach its listener. unbind clears the fragment's view fields and this binder's
 * references, and a second call throws.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

/**
 * Offers only the two-argument constructor, so the caller must supply the fragment's inflated root
 * view as the search root.
 */
public class BuyingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private BuyingFragment target;

  /**
   * Each of these ten view fields holds one view that was given a click listener, so unbind can
   * reset that listener to null; they carry no other state.
   */
  private View view760;

  private View view426;

  private View view652;

  private View viewab7;

  private View viewa0d;

  private View viewac5;

  private View view134;

  private View viewf59;

  private View view404;

  private View view8a1;

  @UiThread
  public BuyingFragment_ViewBinding(final BuyingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a TextView; the description string names the field and method for that error message.
    // The same view is both stored in the fragment and given a listener.
    view = Utils.findRequiredView(source, R.id.text_take_time, "field 'mTextAppointTime' and method 'onViewClick'");
    target.mTextAppointTime = Utils.castView(view, R.id.text_take_time, "field 'mTextAppointTime'", TextView.class);
    view760 = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a quick double
    // tap reaches onViewClick once. Every clickable view here goes to the same method, which must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views are found and type-checked in one call, and get no listener.
    target.mTextAssessFee = Utils.findRequiredViewAsType(source, R.id.text_assess_fee, "field 'mTextAssessFee'", TextView.class);
    target.mTextAssessWeight = Utils.findRequiredViewAsType(source, R.id.text_assess_weight, "field 'mTextAssessWeight'", TextView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_coupon_fee, "field 'mTextCouponFee' and method 'onViewClick'");
    target.mTextCouponFee = Utils.castView(view, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    view426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_appoint_address, "field 'mTextAppointAddress' and method 'onViewClick'");
    target.mTextAppointAddress = Utils.castView(view, R.id.text_appoint_address, "field 'mTextAppointAddress'", TextView.class);
    view652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_nearby_buy, "field 'mTextNearbyNuy' and method 'onViewClick'");
    target.mTextNearbyNuy = Utils.castView(view, R.id.text_nearby_buy, "field 'mTextNearbyNuy'", TextView.class);
    viewab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mTextUserAddress = Utils.findRequiredViewAsType(source, R.id.text_user_address, "field 'mTextUserAddress'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mEditGoodsDesc = Utils.findRequiredViewAsType(source, R.id.edit_goods_desc, "field 'mEditGoodsDesc'", EditText.class);
    // This field is filled from the text_nearby_address view, and mLinearHintEndAddress below is
    // filled from linear_user_address; the layout ids decide which view each field gets.
    target.mTextNearbyDesc = Utils.findRequiredViewAsType(source, R.id.text_nearby_address, "field 'mTextNearbyDesc'", TextView.class);
    target.mImageFocusBabelLeft = Utils.findRequiredViewAsType(source, R.id.image_focus_label_left, "field 'mImageFocusBabelLeft'", ImageView.class);
    target.mImageFocusBabelRight = Utils.findRequiredViewAsType(source, R.id.image_focus_label_right, "field 'mImageFocusBabelRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_hint_end_address, "field 'mTextHintEndAddress' and method 'onViewClick'");
    target.mTextHintEndAddress = Utils.castView(view, R.id.text_hint_end_address, "field 'mTextHintEndAddress'", TextView.class);
    viewac5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_user_address, "field 'mLinearHintEndAddress' and method 'onViewClick'");
    target.mLinearHintEndAddress = Utils.castView(view, R.id.linear_user_address, "field 'mLinearHintEndAddress'", LinearLayout.class);
    view134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views get click handling only. The fragment has no field for them, so only
    // this binder's own reference tracks them.
    view = Utils.findRequiredView(source, R.id.text_submit_action, "method 'onViewClick'");
    view8a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_assess_fee, "method 'onViewClick'");
    viewf59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_weight, "method 'onViewClick'");
    view404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_tip, "method 'onViewClick'");
    viewa0d = view;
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
    // Nulls the target field before clearing anything, so the binder counts as cleared even if a
    // later step fails.
    BuyingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field bound above; views bound only for clicks have no field and are
    // handled in the next block.
    target.mTextAppointTime = null;
    target.mTextAssessFee = null;
    target.mTextAssessWeight = null;
    target.mTextTotalFee = null;
    target.mTextTip = null;
    target.mTextCouponFee = null;
    target.mTextAppointAddress = null;
    target.mTextNearbyNuy = null;
    target.mEditAddress = null;
    target.mTextUserAddress = null;
    target.mTextUserName = null;
    target.mEditGoodsDesc = null;
    target.mTextNearbyDesc = null;
    target.mImageFocusBabelLeft = null;
    target.mImageFocusBabelRight = null;
    target.mTextHintEndAddress = null;
    target.mLinearHintEndAddress = null;

    // Removes each listener so the view stops forwarding to the fragment, then drops the
    // reference. Each of the ten views is cleared once, in a different order from binding.
    view760.setOnClickListener(null);
    view760 = null;
    view426.setOnClickListener(null);
    view426 = null;
    view652.setOnClickListener(null);
    view652 = null;
    viewab7.setOnClickListener(null);
    viewab7 = null;
    viewac5.setOnClickListener(null);
    viewac5 = null;
    view134.setOnClickListener(null);
    view134 = null;
    view8a1.setOnClickListener(null);
    view8a1 = null;
    viewf59.setOnClickListener(null);
    viewf59 = null;
    view404.setOnClickListener(null);
    view404 = null;
    viewa0d.setOnClickListener(null);
    viewa0d = null;
  }
}

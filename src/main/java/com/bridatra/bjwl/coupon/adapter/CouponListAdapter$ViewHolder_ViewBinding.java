/*
 * Connects a coupon list row's ViewHolder to its child views. The constructor looks up each view
 * by resource id in the row and stores it in the holder's fields, and unbind() clears those fields
 * again. Calls must come in that order: construct first, then unbind once.
 */
package com.bridatra.bjwl.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so if an id is missing from the row or the view has a different
    // class, the lookup fails with an error that names the quoted field instead of storing null.
    target.mTextCouponDesc = Utils.findRequiredViewAsType(source, R.id.text_coupon_desc, "field 'mTextCouponDesc'", TextView.class);
    target.mTextCouponFee = Utils.findRequiredViewAsType(source, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    target.mTextCouponName = Utils.findRequiredViewAsType(source, R.id.text_coupon_name, "field 'mTextCouponName'", TextView.class);
    target.mTextCouponDate = Utils.findRequiredViewAsType(source, R.id.text_coupon_date, "field 'mTextCouponDate'", TextView.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
    target.mTextCouponType = Utils.findRequiredViewAsType(source, R.id.text_coupon_type, "field 'mTextCouponType'", TextView.class);
    target.mTextAssignCoupon = Utils.findRequiredViewAsType(source, R.id.text_assign_coupon, "field 'mTextAssignCoupon'", TextView.class);
    target.itemRelativeCouponBg = Utils.findRequiredViewAsType(source, R.id.item_relative_coupon_bg, "field 'itemRelativeCouponBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.mTextCouponDesc = null;
    target.mTextCouponFee = null;
    target.mTextCouponName = null;
    target.mTextCouponDate = null;
    target.mImageState = null;
    target.mTextCouponType = null;
    target.mTextAssignCoupon = null;
    target.itemRelativeCouponBg = null;
  }
}

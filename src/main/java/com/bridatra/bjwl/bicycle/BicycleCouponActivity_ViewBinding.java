/*
 * Connects the four view fields of BicycleCouponActivity to the views with the matching ids, and
 * unbind sets them back to null. The one-argument constructor searches the activity's whole decor
 * view. findRequiredViewAsType fails when an id is missing from the layout or the view there has a
 * different type.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleCouponActivity_ViewBinding implements Unbinder {
  private BicycleCouponActivity target;

  public BicycleCouponActivity_ViewBinding(BicycleCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BicycleCouponActivity_ViewBinding(BicycleCouponActivity target, View source) {
    this.target = target;

    target.mLstCoupon = Utils.findRequiredViewAsType(source, R.id.lst_bicycle_coupon, "field 'mLstCoupon'", ListView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.text_fee_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTxtFee'", TextView.class);
    target.mTxtPay = Utils.findRequiredViewAsType(source, R.id.text_submit_action, "field 'mTxtPay'", TextView.class);
  }

  @Override
  public void unbind() {
    BicycleCouponActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLstCoupon = null;
    target.mTxtDesc = null;
    target.mTxtFee = null;
    target.mTxtPay = null;
  }
}

/*
 * ButterKnife binding for CouponDialog that assigns the four text views found by id in the source
 * view and routes clicks on the close image to onViewClick through a DebouncingOnClickListener.
 * unbind nulls those fields, detaches that listener and refuses a second call.
 */
package com.bridatra.bjwl.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View view7f090299;

  public CouponDialog_ViewBinding(CouponDialog target) {
    // This form searches the dialog window's decor view and needs a non-null window; CouponDialog
    // itself binds with its inflated view instead.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    target.mTextCouponFee = Utils.findRequiredViewAsType(source, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    target.mTextCouponName = Utils.findRequiredViewAsType(source, R.id.text_coupon_name, "field 'mTextCouponName'", TextView.class);
    target.mTextCouponDate = Utils.findRequiredViewAsType(source, R.id.text_coupon_date, "field 'mTextCouponDate'", TextView.class);
    target.mTextCouponType = Utils.findRequiredViewAsType(source, R.id.text_coupon_type, "field 'mTextCouponType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    // Held so unbind can remove the click listener.
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponDialog target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCouponFee = null;
    target.mTextCouponName = null;
    target.mTextCouponDate = null;
    target.mTextCouponType = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}

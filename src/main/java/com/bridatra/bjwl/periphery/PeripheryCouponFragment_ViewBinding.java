/*
 * Assigns and clears the four TextView fields of PeripheryCouponFragment, looking each one up by
 * id in the inflated card view.
 */
package com.bridatra.bjwl.periphery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PeripheryCouponFragment_ViewBinding implements Unbinder {
  private PeripheryCouponFragment target;

  /**
   * source is the view inflated in onCreateView; each lookup throws if its id is missing or the
   * view has another type.
   */
  public PeripheryCouponFragment_ViewBinding(PeripheryCouponFragment target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextScale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'mTextScale'", TextView.class);
    target.mTextSellerPrice = Utils.findRequiredViewAsType(source, R.id.text_seller_price, "field 'mTextSellerPrice'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PeripheryCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextScale = null;
    target.mTextSellerPrice = null;
    target.mTextDesc = null;
  }
}

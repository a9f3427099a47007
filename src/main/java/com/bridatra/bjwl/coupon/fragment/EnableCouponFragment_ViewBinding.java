/*
 * Looks up the usable-coupon ListView in the fragment's root view and stores it in the fragment,
 * and unbind() clears it. The target reference is set to null on the first unbind, so a second
 * call throws.
 */
package com.bridatra.bjwl.coupon.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class EnableCouponFragment_ViewBinding implements Unbinder {
  private EnableCouponFragment target;

  public EnableCouponFragment_ViewBinding(EnableCouponFragment target, View source) {
    this.target = target;

    target.mListAbleView = Utils.findRequiredViewAsType(source, R.id.list_able_view, "field 'mListAbleView'", ListView.class);
  }

  @Override
  public void unbind() {
    EnableCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListAbleView = null;
  }
}

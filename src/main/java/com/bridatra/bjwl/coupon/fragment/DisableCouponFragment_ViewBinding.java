/*
 * Looks up the disabled-coupon ListView in the fragment's root view and stores it in the fragment,
 * and unbind() clears it. A second unbind throws, because the first one sets the target to null.
 */
package com.bridatra.bjwl.coupon.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class DisableCouponFragment_ViewBinding implements Unbinder {
  private DisableCouponFragment target;

  public DisableCouponFragment_ViewBinding(DisableCouponFragment target, View source) {
    this.target = target;

    target.mDisableListView = Utils.findRequiredViewAsType(source, R.id.list_disable_view, "field 'mDisableListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DisableCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisableListView = null;
  }
}

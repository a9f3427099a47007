/*
 * Looks up the coupon list, the empty-state layout, the empty text and the refresh layout by id,
 * and stores them in MyCouponActivity's fields; unbind nulls the same four fields. Every lookup is
 * required, so the layout must contain all four ids with matching view types.
 */
package com.bridatra.bjwl.me;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.list_coupon_view, "field 'mCouponListView'", ListView.class);
    target.mRelativeEmptyOrder = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyOrder'", RelativeLayout.class);
    target.mTextEmptyOrder = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmptyOrder'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the four fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponListView = null;
    target.mRelativeEmptyOrder = null;
    target.mTextEmptyOrder = null;
    target.mRefreshLayout = null;
  }
}

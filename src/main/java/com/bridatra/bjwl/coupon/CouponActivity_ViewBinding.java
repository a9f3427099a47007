/*
 * ButterKnife binding for CouponActivity: the constructor finds each bound view by id in the
 * source view, assigns it to the matching activity field, and routes clicks on the confirm view to
 * onViewClick through a DebouncingOnClickListener. unbind clears those fields and the listener,
 * and may run only once per binding.
 */
package com.bridatra.bjwl.coupon;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view7f09077a;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this lookup fail; the quoted text names the
    // field in that error.
    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.list_coupon_view, "field 'mCouponListView'", ListView.class);
    target.mRelativeBottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'mRelativeBottom'", RelativeLayout.class);
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
    target.mTextCouponCount = Utils.findRequiredViewAsType(source, R.id.text_coupon_count, "field 'mTextCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_coupon, "method 'onViewClick'");
    // Kept so unbind can detach the click listener later.
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponListView = null;
    target.mRelativeBottom = null;
    target.mRelativeEmptyView = null;
    target.mTextEmpty = null;
    target.mTextCouponCount = null;

    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
  }
}

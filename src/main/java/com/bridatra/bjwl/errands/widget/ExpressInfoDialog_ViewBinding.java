/*
 * Connects ExpressInfoDialog's four view fields and its two click targets to views found by id in
 * the dialog's layout, and unbind undoes that wiring. Each lookup throws an exception naming the
 * field or method when the id is missing or the view has the wrong type. Both buttons route to the
 * same onViewClick, which tells them apart by view id.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class ExpressInfoDialog_ViewBinding implements Unbinder {
  private ExpressInfoDialog target;

  private View confirmView;

  private View closeView;

  public ExpressInfoDialog_ViewBinding(ExpressInfoDialog target) {
    // With no root given, lookups start at the dialog window's decor view, which holds the content
    // set in initViews.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressInfoDialog_ViewBinding(final ExpressInfoDialog target, View source) {
    this.target = target;

    target.mGridExpressView = Utils.findRequiredViewAsType(source, R.id.grid_express_view, "field 'mGridExpressView'", GridViewForScrollView.class);
    target.mAddressListView = Utils.findRequiredViewAsType(source, R.id.list_address_view, "field 'mAddressListView'", NoScrollListView.class);
    target.mEditExpressCode = Utils.findRequiredViewAsType(source, R.id.edit_express_code, "field 'mEditExpressCode'", EditText.class);
    target.mEditExpressPhone = Utils.findRequiredViewAsType(source, R.id.edit_express_phone, "field 'mEditExpressPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap on confirm does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridExpressView = null;
    target.mAddressListView = null;
    target.mEditExpressCode = null;
    target.mEditExpressPhone = null;

    // Removing the listeners means the views no longer hold a reference back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

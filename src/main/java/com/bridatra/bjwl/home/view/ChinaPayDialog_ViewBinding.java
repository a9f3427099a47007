/*
 * Wires click handling for two views of a ChinaPayDialog. Each required view is looked up under
 * the source view, and its click is routed to the dialog's onViewClick with the clicked view, so
 * that method tells the two apart by id. The view references are kept so unbind can detach the
 * listeners, and unbind may run only once.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ChinaPayDialog_ViewBinding implements Unbinder {
  private ChinaPayDialog target;

  private View viewClose;

  private View viewDialogInfo;

  /**
   * Uses the window's decor view as the search root, so the dialog's content must already be set
   * or the required lookups throw.
   */
  public ChinaPayDialog_ViewBinding(ChinaPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChinaPayDialog_ViewBinding(final ChinaPayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onViewClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_view_info, "method 'onViewClick'");
    viewDialogInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDialogInfo.setOnClickListener(null);
    viewDialogInfo = null;
  }
}

/*
 * Routes clicks on the tip-off and cancel texts of a TipBottomDialog to its onViewClick through
 * debouncing listeners, and assigns no fields on the dialog. unbind may run once; it removes both
 * listeners and drops the views and the dialog reference.
 */
package com.example.commonlibrary.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class TipBottomDialog_ViewBinding implements Unbinder {
  private TipBottomDialog target;

  private View tipOffView;

  private View cancelView;

  public TipBottomDialog_ViewBinding(TipBottomDialog target) {
    // Uses the window's decor view as the search root, so the dialog's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TipBottomDialog_ViewBinding(final TipBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_tip_off, "method 'onViewClick'");
    tipOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tipOffView.setOnClickListener(null);
    tipOffView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

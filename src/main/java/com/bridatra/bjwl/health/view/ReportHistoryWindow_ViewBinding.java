/*
 * Routes clicks on the report history and cancel views of a ReportHistoryWindow to its onVewClick
 * method through debouncing listeners that ignore repeat taps until the first is handled. No
 * fields are bound, so no views are stored in the window. unbind detaches both listeners and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.bridatra.bjwl.health.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ReportHistoryWindow_ViewBinding implements Unbinder {
  private ReportHistoryWindow target;

  /**
   * Held so unbind can remove the listener from the report history view.
   */
  private View view7f090184;

  /**
   * Held so unbind can remove the listener from the cancel view.
   */
  private View view7f0901c2;

  public ReportHistoryWindow_ViewBinding(ReportHistoryWindow target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportHistoryWindow_ViewBinding(final ReportHistoryWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_report_history, "method 'onVewClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onVewClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportHistoryWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}

/*
 * Connects a HealthEditActivity to its WebView and edit bar, and attaches a debounced click
 * listener that passes edit-bar taps to onViewClick. The edit bar is also kept in this object so
 * unbind can remove its listener, which captures the activity. unbind may be called only once.
 */
package com.bridatra.bjwl.health;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HealthEditActivity_ViewBinding implements Unbinder {
  private HealthEditActivity target;

  private View mRelativeEditView;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public HealthEditActivity_ViewBinding(HealthEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthEditActivity_ViewBinding(final HealthEditActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.relative_edit, "field 'mRelativeEdit' and method 'onViewClick'");
    target.mRelativeEdit = Utils.castView(view, R.id.relative_edit, "field 'mRelativeEdit'", RelativeLayout.class);
    mRelativeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws; otherwise it clears both activity fields, then
   * removes the listener.
   */
  @Override
  public void unbind() {
    HealthEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRelativeEdit = null;

    mRelativeEditView.setOnClickListener(null);
    mRelativeEditView = null;
  }
}

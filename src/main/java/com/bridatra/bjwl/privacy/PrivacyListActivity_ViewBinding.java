/*
 * Wires the two clickable texts of PrivacyListActivity to its onViewClick method and later undoes
 * that wiring. The constructor looks up each view under the given root, keeps it in a field and
 * attaches a debouncing click listener that forwards to the activity. unbind clears the target,
 * the listeners and the fields, and may run only once.
 */
package com.bridatra.bjwl.privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PrivacyListActivity_ViewBinding implements Unbinder {
  private PrivacyListActivity target;

  private View view7f090157;

  private View view7f09019c;

  @UiThread
  public PrivacyListActivity_ViewBinding(PrivacyListActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyListActivity_ViewBinding(final PrivacyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'onViewClick'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_privacy, "method 'onViewClick'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
  }
}

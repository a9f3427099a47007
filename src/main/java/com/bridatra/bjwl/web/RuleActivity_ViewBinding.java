/*
 * Binds RuleActivity's title text and web view to its fields, routes taps on image_back to
 * onViewClick, and undoes both in unbind. Lookups start from the window decor view unless a source
 * view is passed in.
 */
package com.bridatra.bjwl.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View view7f09028b;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // image_back has no field of its own; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClick takes no argument, because only this one view is wired to it.
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mWebView = null;

    // The listener is removed so a later tap cannot reach an activity whose bindings are cleared.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}

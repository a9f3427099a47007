/*
 * Connects DeliveryWebActivity to its layout: the constructor finds web_view in the window and
 * assigns it to mWebView, and unbind clears that field. ButterKnife.bind in the activity creates
 * this binding.
 */
package com.bridatra.bjwl.delivery;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class DeliveryWebActivity_ViewBinding implements Unbinder {
  private DeliveryWebActivity target;

  @UiThread
  public DeliveryWebActivity_ViewBinding(DeliveryWebActivity target) {
    // Uses the window's decor view as the search root, so it only works once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryWebActivity_ViewBinding(DeliveryWebActivity target, View source) {
    this.target = target;

    // Throws if web_view is missing or isn't a WebView, and the error message names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryWebActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

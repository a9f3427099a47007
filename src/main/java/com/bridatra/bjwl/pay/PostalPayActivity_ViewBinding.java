/*
 * Binds PostalPayActivity's WebView field to the web_view id and clears the field on unbind.
 * Binding throws if the layout lacks that id or the view is not a WebView, and a second unbind
 * throws too.
 */
package com.bridatra.bjwl.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PostalPayActivity_ViewBinding implements Unbinder {
  private PostalPayActivity target;

  public PostalPayActivity_ViewBinding(PostalPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostalPayActivity_ViewBinding(PostalPayActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PostalPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

/*
 * Binds MsgInfoActivity's WebView field from the web_view id in the window's decor view and clears
 * it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.bridatra.bjwl.msg;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    // The decor view is used so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MsgInfoActivity_ViewBinding(MsgInfoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MsgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

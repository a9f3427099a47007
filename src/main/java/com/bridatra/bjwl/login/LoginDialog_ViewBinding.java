/*
 * Binds a LoginDialog's description text and login button to its fields. It also routes clicks on
 * the login and close views, through debouncing listeners, to the dialog's onViewClick. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.bridatra.bjwl.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View mLoginView;

  private View mCloseView;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Uses the dialog window's decor view, so the content view must already be set. LoginDialog
    // itself binds against its inflated content view, which goes through the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_notation_desc, "field 'mTextDesc'", TextView.class);
    View view;
    // text_login is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_login, "field 'mTextLogin' and method 'onViewClick'");
    target.mTextLogin = Utils.castView(view, R.id.text_login, "field 'mTextLogin'", TextView.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close image has no field on the dialog; its view is kept only here so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDesc = null;
    target.mTextLogin = null;

    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}

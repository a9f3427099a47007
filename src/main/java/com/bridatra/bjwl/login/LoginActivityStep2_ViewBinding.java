/*
 * Connects LoginActivityStep2's bound fields and its click handler to the views in the layout, and
 * clears them again in unbind.
 */
package com.bridatra.bjwl.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.login.view.VerifyCodeView;

public class LoginActivityStep2_ViewBinding implements Unbinder {
  private LoginActivityStep2 target;

  private View viewTextTimer;

  public LoginActivityStep2_ViewBinding(LoginActivityStep2 target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityStep2_ViewBinding(final LoginActivityStep2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.verify_view, "field 'mVerifyView'", VerifyCodeView.class);
    target.mTextHintTel = Utils.findRequiredViewAsType(source, R.id.text_hint_tel, "field 'mTextHintTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_timer, "field 'mTextTimer' and method 'onViewClick'");
    target.mTextTimer = Utils.castView(view, R.id.text_timer, "field 'mTextTimer'", TextView.class);
    viewTextTimer = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivityStep2 target = this.target;
    // unbind may run only once. target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyView = null;
    target.mTextHintTel = null;
    target.mTextTimer = null;

    // Removes the listener so the view no longer refers to the activity.
    viewTextTimer.setOnClickListener(null);
    viewTextTimer = null;
  }
}

/*
 * Binds the title and telephone text views of CallSellerWindow and routes clicks on the telephone
 * text and the call button to onViewClick. The telephone view is found once and used both as the
 * mTextTel field and as a click source; the title view is a field only. unbind nulls the target's
 * fields, then removes both listeners, and throws if run twice.
 */
package com.bridatra.bjwl.seller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CallSellerWindow_ViewBinding implements Unbinder {
  private CallSellerWindow target;

  private View telView;
  private View callView;

  @UiThread
  public CallSellerWindow_ViewBinding(CallSellerWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSellerWindow_ViewBinding(final CallSellerWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_tel, "field 'mTextTel' and method 'onViewClick'");
    // castView turns the already found view into a TextView instead of looking it up a second
    // time.
    target.mTextTel = Utils.castView(view, R.id.text_tel, "field 'mTextTel'", TextView.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClick'");
    callView = view;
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
    // The target is copied to a local so that its fields can still be cleared after this.target is
    // nulled.
    CallSellerWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTel = null;
    target.mTextTitle = null;

    telView.setOnClickListener(null);
    telView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}

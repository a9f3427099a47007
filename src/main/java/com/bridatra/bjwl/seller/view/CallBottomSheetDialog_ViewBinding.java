/*
 * Binds a CallBottomSheetDialog's title text, phone text and call button to views found under a
 * source view, and sends taps on the phone text and the call button to the dialog's onViewClick
 * through debouncing listeners. The one-argument constructor searches the dialog window's decor
 * view. unbind undoes this once: it nulls the dialog's three fields and removes both listeners.
 */
package com.bridatra.bjwl.seller.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CallBottomSheetDialog_ViewBinding implements Unbinder {
  private CallBottomSheetDialog target;

  private View textTelView;

  private View btnCallView;

  @UiThread
  public CallBottomSheetDialog_ViewBinding(CallBottomSheetDialog target) {
    // The layout must already be set on the dialog, because each required lookup below throws when
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBottomSheetDialog_ViewBinding(final CallBottomSheetDialog target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_tel, "field 'mTextTel' and method 'onViewClick'");
    target.mTextTel = Utils.castView(view, R.id.text_tel, "field 'mTextTel'", TextView.class);
    // The view is kept in this object so unbind can still remove its listener after the dialog's
    // field has been nulled.
    textTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Both views call the same onViewClick, so the dialog tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClick'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBottomSheetDialog target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextTel = null;
    target.btnCall = null;

    textTelView.setOnClickListener(null);
    textTelView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}

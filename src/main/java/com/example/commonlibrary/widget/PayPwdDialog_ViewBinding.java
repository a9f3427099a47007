/*
 * Connects a PayPwdDialog to its views: the money text and password code view are found in the
 * source view and assigned to the dialog's fields. The close image gets a debouncing listener that
 * calls the dialog's no-argument onViewClick. unbind undoes this once, clearing both fields and
 * the listener; a second call throws IllegalStateException.
 */
package com.example.commonlibrary.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class PayPwdDialog_ViewBinding implements Unbinder {
  private PayPwdDialog target;

  private View closeDialogView;

  public PayPwdDialog_ViewBinding(PayPwdDialog target) {
    // The one-argument form searches the whole window decor view instead of a given root.
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
    this.target = target;

    View view;
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mPwdCodeView = Utils.findRequiredViewAsType(source, R.id.verify_view, "field 'mPwdCodeView'", PwdCodeView.class);
    view = Utils.findRequiredView(source, R.id.image_close_dialog, "method 'onViewClick'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMoney = null;
    target.mPwdCodeView = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}

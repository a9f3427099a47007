/*
 * Connects AgreementDialog to its layout by looking up the text view and the two buttons. It
 * stores the text view in the dialog's field and routes both buttons' clicks to onViewClick. The
 * button views are kept so that unbind can detach their listeners and drop every reference it
 * holds.
 */
package com.bridatra.bjwl.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View view2131231164;

  private View view2131231065;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, naming the field or method in its
    // message.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    view2131231164 = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    view2131231065 = view;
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
    AgreementDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;

    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}

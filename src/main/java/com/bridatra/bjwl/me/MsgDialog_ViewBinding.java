/*
 * Puts MsgDialog's title and content TextViews into its fields and sends taps on the close icon to
 * onViewClick through a debouncing listener. unbind clears those fields, removes the listener and
 * may run only once.
 */
package com.bridatra.bjwl.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  private View view7f080332;

  @UiThread
  public MsgDialog_ViewBinding(MsgDialog target) {
    // With no source view given, views are looked up in the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDialog_ViewBinding(final MsgDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    // The close icon is only a click target, not a field of the dialog, so it is kept here so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f080332 = view;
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
    MsgDialog target = this.target;
    // A second unbind throws, because the first call drops the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextContent = null;

    view7f080332.setOnClickListener(null);
    view7f080332 = null;
  }
}

/*
 * Binds the dialog's text_content view into mTextContent and clears it again on unbind. The
 * one-argument constructor searches the decor view of the dialog's window, so that window must
 * already exist. unbind nulls its target first, so a second call throws.
 */
package com.bridatra.bjwl.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MyProgressDialog_ViewBinding implements Unbinder {
  private MyProgressDialog target;

  @UiThread
  public MyProgressDialog_ViewBinding(MyProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProgressDialog_ViewBinding(MyProgressDialog target, View source) {
    this.target = target;

    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
  }
}

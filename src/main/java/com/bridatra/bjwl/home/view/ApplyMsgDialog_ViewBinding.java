/*
 * Connects ApplyMsgDialog to its layout. It looks up the four text views by id, stores them in the
 * dialog's fields, and routes clicks on the cancel and confirm views to onViewClick through
 * debouncing listeners. unbind reverses this once, clearing the fields and detaching both
 * listeners.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ApplyMsgDialog_ViewBinding implements Unbinder {
  private ApplyMsgDialog target;

  /**
   * Kept so unbind can detach the click listener from the cancel view; the next field does the
   * same for the confirm view.
   */
  private View view7f090763;

  private View view7f090778;

  @UiThread
  public ApplyMsgDialog_ViewBinding(ApplyMsgDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMsgDialog_ViewBinding(final ApplyMsgDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    // A required lookup throws if the id is missing from the layout, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onViewClick'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConFirm' and method 'onViewClick'");
    target.mTextConFirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConFirm'", TextView.class);
    view7f090778 = view;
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
    ApplyMsgDialog target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextContent = null;
    target.mTextCancel = null;
    target.mTextConFirm = null;

    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
  }
}

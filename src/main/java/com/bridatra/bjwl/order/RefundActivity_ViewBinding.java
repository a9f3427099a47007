/*
 * Binds RefundActivity's reason field and length label by id, and sends clicks on the submit view
 * to onViewClick. It keeps that submit view so unbind can detach its listener. Lookups throw if a
 * view is missing or has the wrong type. A second unbind throws.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View textSubmitClickView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTextLimit = Utils.findRequiredViewAsType(source, R.id.text_limit, "field 'mTextLimit'", TextView.class);
    // The submit view gets only a listener and no field on the activity, which is why it is kept
    // here.
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onViewClick'");
    textSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditContent = null;
    target.mTextLimit = null;

    // Detaching the listener removes the view's captured reference to the activity.
    textSubmitClickView.setOnClickListener(null);
    textSubmitClickView = null;
  }
}

/*
 * Binds PeripheryRuleDialog's text view and close handler to views for ButterKnife, and undoes
 * both in unbind. It holds the dialog and the close view until then.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PeripheryRuleDialog_ViewBinding implements Unbinder {
  private PeripheryRuleDialog target;

  private View imageClose;

  @UiThread
  public PeripheryRuleDialog_ViewBinding(PeripheryRuleDialog target) {
    // Looks up views in the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryRuleDialog_ViewBinding(final PeripheryRuleDialog target, View source) {
    this.target = target;

    View view;
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    imageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PeripheryRuleDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextContent = null;

    // Detaches the listener so a click after unbind no longer reaches the dialog.
    imageClose.setOnClickListener(null);
    imageClose = null;
  }
}

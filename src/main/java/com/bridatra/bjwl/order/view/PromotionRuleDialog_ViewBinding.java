/*
 * Binds PromotionRuleDialog's single text view for ButterKnife. With no click handlers, unbind
 * only clears that field.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PromotionRuleDialog_ViewBinding implements Unbinder {
  private PromotionRuleDialog target;

  @UiThread
  public PromotionRuleDialog_ViewBinding(PromotionRuleDialog target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRuleDialog_ViewBinding(PromotionRuleDialog target, View source) {
    this.target = target;

    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTextContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionRuleDialog target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextContent = null;
  }
}

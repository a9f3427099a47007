/*
 * Wires the promotion dialog's close and content images to its onViewClick, each through a
 * debouncing listener. unbind removes both listeners and may be called only once.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BigPromotionDialog_ViewBinding implements Unbinder {
  private BigPromotionDialog target;

  /**
   * This field and the next are kept only so unbind can detach their listeners.
   */
  private View view7f090299;

  private View view7f09029b;

  @UiThread
  public BigPromotionDialog_ViewBinding(BigPromotionDialog target) {
    // Looks up the views inside the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPromotionDialog_ViewBinding(final BigPromotionDialog target, View source) {
    this.target = target;

    View view;
    // Each view is required. A missing id throws with a message naming onViewClick.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_content, "method 'onViewClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPromotionDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
  }
}

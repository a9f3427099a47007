/*
 * Binds the category popup's RecyclerView field and routes clicks on the float view to onViewClick
 * through a debouncing listener. unbind clears both, and may run only once.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CatgeryPopupWindow_ViewBinding implements Unbinder {
  private CatgeryPopupWindow target;

  private View view7f090981;

  /**
   * Searches the given source view for the required ids. A missing id throws with a message naming
   * the field or method.
   */
  @UiThread
  public CatgeryPopupWindow_ViewBinding(final CatgeryPopupWindow target, View source) {
    this.target = target;

    View view;
    target.mCanteenRecyclerView = Utils.findRequiredViewAsType(source, R.id.canteen_recy, "field 'mCanteenRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_coupon_float, "method 'onViewClick'");
    view7f090981 = view;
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
    CatgeryPopupWindow target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanteenRecyclerView = null;

    // Detaching the listener keeps the float view from calling back into the popup after
    // unbinding.
    view7f090981.setOnClickListener(null);
    view7f090981 = null;
  }
}

/*
 * Hooks a YCCardDialog's confirm and close images to onViewClick through debouncing listeners.
 * Both views are kept so that unbind can detach the listeners, and the binding is usable only
 * until that single unbind.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class YCCardDialog_ViewBinding implements Unbinder {
  private YCCardDialog target;

  private View view7f09027c;

  private View view7f090299;

  public YCCardDialog_ViewBinding(YCCardDialog target) {
    // The window's decor view is used as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public YCCardDialog_ViewBinding(final YCCardDialog target, View source) {
    this.target = target;

    View view;
    // This fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.image_action_confirm, "method 'onViewClick'");
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YCCardDialog target = this.target;
    // A repeat unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}

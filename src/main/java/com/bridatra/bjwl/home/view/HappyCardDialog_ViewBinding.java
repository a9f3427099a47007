/*
 * Binds the promotion ImageView into a HappyCardDialog and sends clicks on the close image and the
 * view-path text to its onViewClick, which picks the action by the view's id. The clicked views
 * are kept so unbind can remove their listeners and null the bound field.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HappyCardDialog_ViewBinding implements Unbinder {
  private HappyCardDialog target;

  private View viewClose;

  private View viewTvViewPath;

  public HappyCardDialog_ViewBinding(HappyCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HappyCardDialog_ViewBinding(final HappyCardDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an ImageView.
    target.mImageActionConfirm = Utils.findRequiredViewAsType(source, R.id.image_action_confirm, "field 'mImageActionConfirm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    viewClose = view;
    // Debouncing drops a repeat click that lands before the first is handled, so a fast double tap
    // does not notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_path, "method 'onViewClick'");
    viewTvViewPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first; calling unbind a second time throws.
    HappyCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageActionConfirm = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTvViewPath.setOnClickListener(null);
    viewTvViewPath = null;
  }
}

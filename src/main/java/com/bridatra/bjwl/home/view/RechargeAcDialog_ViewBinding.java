/*
 * Wires a RechargeAcDialog to its layout. It finds the confirm image, stores it in the dialog's
 * field, and routes clicks on both the confirm and close images to onViewClick through debouncing
 * listeners. The two views are kept so that unbind can detach those listeners.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

import pl.droidsonroids.gif.GifImageView;

public class RechargeAcDialog_ViewBinding implements Unbinder {
  private RechargeAcDialog target;

  private View view7f09027c;

  private View view7f090299;

  public RechargeAcDialog_ViewBinding(RechargeAcDialog target) {
    // The search root is the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAcDialog_ViewBinding(final RechargeAcDialog target, View source) {
    this.target = target;

    View view;
    // The call fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.image_action_confirm, "field 'mImageActionConfirm' and method 'onViewClick'");
    target.mImageActionConfirm = Utils.castView(view, R.id.image_action_confirm, "field 'mImageActionConfirm'", GifImageView.class);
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
    RechargeAcDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageActionConfirm = null;

    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}

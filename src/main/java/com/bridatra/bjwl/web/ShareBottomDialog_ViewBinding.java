/*
 * Routes taps on the two share items of a ShareBottomDialog to its onViewClick, and by default
 * finds them under the dialog window's decor view. The dialog has no fields for these views, so
 * this object keeps them itself and only sets listeners. unbind removes both listeners and can run
 * just once.
 */
package com.bridatra.bjwl.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  private View shareWechatView;

  private View shareQqView;

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no such id, so the dialog's setContentView must run
    // before this constructor.
    view = Utils.findRequiredView(source, R.id.text_share_wechat, "method 'onViewClick'");
    // Only this reference lets unbind reach the view later.
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_share_qq, "method 'onViewClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw above.
    this.target = null;

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}

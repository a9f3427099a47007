/*
 * Attaches a ShareBottomDialog to its views: the poster image is assigned to the dialog's field.
 * The poster, share, close and cancel views each get a debouncing click listener that passes the
 * clicked view to onViewClick. The four clickable views are held in fields of this binder so
 * unbind can detach every listener and release them. unbind is single-use: it sets target to null
 * first and throws IllegalStateException if called again.
 */
package com.example.commonlibrary.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  private View posterView;

  private View wechatView;

  private View closeView;

  private View cancelView;

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share_generate_poster, "field 'ivShareGeneratePoster' and method 'onViewClick'");
    target.ivShareGeneratePoster = Utils.castView(view, R.id.iv_share_generate_poster, "field 'ivShareGeneratePoster'", ImageView.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_share_wechat, "method 'onViewClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareGeneratePoster = null;

    posterView.setOnClickListener(null);
    posterView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

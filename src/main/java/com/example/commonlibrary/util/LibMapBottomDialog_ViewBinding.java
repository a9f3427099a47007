/*
 * Links four clickable views of the dialog to its onViewClick handler and can undo that link. The
 * constructor finds each view by id under a root view, stores it in a field and attaches a
 * debouncing listener that passes the clicked view to target.onViewClick, so the handler must tell
 * the four views apart by id. unbind() may run only once after construction: it clears the target,
 * detaches every listener and drops the stored views so they stop holding the dialog.
 */
package com.example.commonlibrary.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class LibMapBottomDialog_ViewBinding implements Unbinder {
  private LibMapBottomDialog target;

  private View viewTextGaoDe;

  private View viewTextBaiDu;

  private View viewTextTencent;

  private View viewTextCancel;

  public LibMapBottomDialog_ViewBinding(LibMapBottomDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's layout must already contain
    // all four ids, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public LibMapBottomDialog_ViewBinding(final LibMapBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_gao_de, "method 'onViewClick'");
    viewTextGaoDe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bai_du, "method 'onViewClick'");
    viewTextBaiDu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tencent, "method 'onViewClick'");
    viewTextTencent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    viewTextCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because a null target is the only record that the bindings were
    // already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTextGaoDe.setOnClickListener(null);
    viewTextGaoDe = null;
    viewTextBaiDu.setOnClickListener(null);
    viewTextBaiDu = null;
    viewTextTencent.setOnClickListener(null);
    viewTextTencent = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
  }
}

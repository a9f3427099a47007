/*
 * Connects the four option views of MapBottomDialog to its onViewClick method and removes those
 * links again. Each view is looked up in the source view by id, kept in a field, and given a
 * debouncing listener that forwards the clicked view. onViewClick therefore has to tell the
 * options apart by id. unbind nulls the target and then clears the listeners, so the views stop
 * holding the dialog.
 */
package com.bridatra.bjwl.periphery.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MapBottomDialog_ViewBinding implements Unbinder {
  private MapBottomDialog target;

  /**
   * Each clicked view is kept only so that unbind can later remove its listener.
   */
  private View gaoDeView;
  private View baiDuView;
  private View tencentView;
  private View cancelView;

  @UiThread
  public MapBottomDialog_ViewBinding(MapBottomDialog target) {
    // The one-argument form searches the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapBottomDialog_ViewBinding(final MapBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_gao_de, "method 'onViewClick'");
    gaoDeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bai_du, "method 'onViewClick'");
    baiDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tencent, "method 'onViewClick'");
    tencentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    gaoDeView.setOnClickListener(null);
    gaoDeView = null;
    baiDuView.setOnClickListener(null);
    baiDuView = null;
    tencentView.setOnClickListener(null);
    tencentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

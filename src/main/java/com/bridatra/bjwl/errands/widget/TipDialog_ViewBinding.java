/*
 * Connects TipDialog's annotated fields and click method to views found under a source root, and
 * undoes this in unbind. TipDialog's ButterKnife.bind call passes its content view as the source,
 * and clicks on cancel or confirm are routed to onViewClick.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  /**
   * Holds the cancel view only so unbind can remove its listener; the next field does the same for
   * the confirm view.
   */
  private View view7f09072b;

  private View view7f09072d;

  /**
   * Uses the window's decor view as the root when no source view is given.
   */
  public TipDialog_ViewBinding(TipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails here rather than as a null later.
    target.mGridDataView = Utils.findRequiredViewAsType(source, R.id.grid_data_vew, "field 'mGridDataView'", GridViewForScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "field 'mTextActionCancel' and method 'onViewClick'");
    target.mTextActionCancel = Utils.castView(view, R.id.text_action_cancel, "field 'mTextActionCancel'", TextView.class);
    view7f09072b = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "field 'mTextActionConfirm' and method 'onViewClick'");
    target.mTextActionConfirm = Utils.castView(view, R.id.text_action_confirm, "field 'mTextActionConfirm'", TextView.class);
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    // Unbinding works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridDataView = null;
    target.mTextActionCancel = null;
    target.mTextActionConfirm = null;
    target.mTextTitle = null;

    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
  }
}

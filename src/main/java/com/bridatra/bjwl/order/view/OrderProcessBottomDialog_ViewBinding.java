/*
 * Binds OrderProcessBottomDialog's list view and close handler to views for ButterKnife, and
 * undoes both in unbind.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderProcessBottomDialog_ViewBinding implements Unbinder {
  private OrderProcessBottomDialog target;

  private View imageClose;

  @UiThread
  public OrderProcessBottomDialog_ViewBinding(OrderProcessBottomDialog target) {
    // This one-argument form reads the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProcessBottomDialog_ViewBinding(final OrderProcessBottomDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names the field when the layout has no ListView with this id.
    target.mProcessListView = Utils.findRequiredViewAsType(source, R.id.process_list_view, "field 'mProcessListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    imageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderProcessBottomDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mProcessListView = null;

    imageClose.setOnClickListener(null);
    imageClose = null;
  }
}

/*
 * Binds a ShNoticPublishDialog to its layout by assigning the checkbox field and attaching
 * debouncing click listeners to the cancel and confirm texts. Both listeners forward the clicked
 * view to onViewClick, which tells them apart by id. The two clickable views are kept here so
 * unbind can remove their listeners; unbind also clears the checkbox field and may only run once.
 */
package com.example.commonlibrary.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class ShNoticPublishDialog_ViewBinding implements Unbinder {
  private ShNoticPublishDialog target;

  private View actionCancelView;

  private View actionConfirmView;

  public ShNoticPublishDialog_ViewBinding(ShNoticPublishDialog target) {
    // Without an explicit root, the window's decor view, which contains the dialog's content,
    // serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ShNoticPublishDialog_ViewBinding(final ShNoticPublishDialog target, View source) {
    this.target = target;

    View view;
    target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "method 'onViewClick'");
    actionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    actionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShNoticPublishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the check above.
    this.target = null;

    target.cbChecked = null;

    actionCancelView.setOnClickListener(null);
    actionCancelView = null;
    actionConfirmView.setOnClickListener(null);
    actionConfirmView = null;
  }
}

/*
 * Wires a NotationDialog to its layout: the constructor finds the content text and two action
 * texts and stores them in the dialog's fields. It then routes clicks from those two texts and
 * from the two relative action containers to the dialog's onViewClick, passing the clicked view.
 * Each clickable view is kept in a field of this binder so unbind can detach its listener later.
 * unbind may run only once; it clears the dialog's fields, removes the four listeners and drops
 * the references.
 */
package com.example.commonlibrary.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class NotationDialog_ViewBinding implements Unbinder {
  private NotationDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  private View relativeCancelView;

  private View relativeConfirmView;

  /**
   * Searches from the dialog window's decor view, so the layout must already be set on the dialog
   * for the required lookups to succeed.
   */
  public NotationDialog_ViewBinding(NotationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotationDialog_ViewBinding(final NotationDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field or method when the id is
    // missing from source, so every listed id must exist in the layout.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "field 'mBtnCancel' and method 'onViewClick'");
    target.mBtnCancel = Utils.castView(view, R.id.text_action_cancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener hands the clicked view on, so onViewClick must tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "field 'mBtnConFirm' and method 'onViewClick'");
    target.mBtnConFirm = Utils.castView(view, R.id.text_action_confirm, "field 'mBtnConFirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_action_cancel, "method 'onViewClick'");
    relativeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_action_confirm, "method 'onViewClick'");
    relativeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotationDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
    target.mBtnCancel = null;
    target.mBtnConFirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    relativeCancelView.setOnClickListener(null);
    relativeCancelView = null;
    relativeConfirmView.setOnClickListener(null);
    relativeConfirmView = null;
  }
}

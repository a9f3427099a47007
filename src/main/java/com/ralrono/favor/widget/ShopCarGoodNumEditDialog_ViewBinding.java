/*
 * Connects a ShopCarGoodNumEditDialog to its content: the constructor finds the number field and
 * the cancel and confirm texts, storing all three in the dialog's fields, and sets debouncing
 * listeners on cancel, confirm, minus and plus that all call onViewClick. Each clickable view is
 * also kept here so unbind can detach its listener; unbind nulls the three dialog fields and the
 * four listeners and throws if called again.
 */
package com.ralrono.favor.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class ShopCarGoodNumEditDialog_ViewBinding implements Unbinder {
  private ShopCarGoodNumEditDialog target;

  private View viewCancel;

  private View viewConfirm;

  private View viewDelete;

  private View viewAdd;

  @UiThread
  public ShopCarGoodNumEditDialog_ViewBinding(ShopCarGoodNumEditDialog target) {
    // A dialog is not itself a view, so the one-argument form searches from its window's decor
    // view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarGoodNumEditDialog_ViewBinding(final ShopCarGoodNumEditDialog target,
      View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "field 'mBtnCancel' and method 'onViewClick'");
    target.mBtnCancel = Utils.castView(view, R.id.text_action_cancel, "field 'mBtnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "field 'mBtnConFirm' and method 'onViewClick'");
    target.mBtnConFirm = Utils.castView(view, R.id.text_action_confirm, "field 'mBtnConFirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Minus and plus get listeners only, since the dialog has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarGoodNumEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.mBtnCancel = null;
    target.mBtnConFirm = null;

    // All four listeners are removed, including the two whose views were never stored in the
    // dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

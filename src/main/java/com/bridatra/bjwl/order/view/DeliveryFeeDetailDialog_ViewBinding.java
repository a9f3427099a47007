/*
 * Connects DeliveryFeeDetailDialog's annotated fields and its close handler to views for
 * ButterKnife. Construction looks up all seven views by id in the source view and wires both close
 * controls to onViewClick. The object keeps the dialog and the two clickable views so that unbind
 * can later clear the fields and detach the listeners.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class DeliveryFeeDetailDialog_ViewBinding implements Unbinder {
  private DeliveryFeeDetailDialog target;

  private View textClosePage;

  private View imageDialogClose;

  @UiThread
  public DeliveryFeeDetailDialog_ViewBinding(DeliveryFeeDetailDialog target) {
    // Uses the dialog window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryFeeDetailDialog_ViewBinding(final DeliveryFeeDetailDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing or holds a view of
    // another type, so the layout must contain all seven views.
    target.mTextBaseDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_base_delivery_fee, "field 'mTextBaseDeliveryFee'", TextView.class);
    target.mTextPremium = Utils.findRequiredViewAsType(source, R.id.text_premium_fee, "field 'mTextPremium'", TextView.class);
    target.mTextFoodsFee = Utils.findRequiredViewAsType(source, R.id.text_foods_add_fee, "field 'mTextFoodsFee'", TextView.class);
    target.mTextBuildingFee = Utils.findRequiredViewAsType(source, R.id.text_building_fee, "field 'mTextBuildingFee'", TextView.class);
    target.mLinearPremiumFee = Utils.findRequiredViewAsType(source, R.id.linear_premium_fee, "field 'mLinearPremiumFee'", LinearLayout.class);
    target.mLinearBuildingFee = Utils.findRequiredViewAsType(source, R.id.linear_building_fee, "field 'mLinearBuildingFee'", LinearLayout.class);
    target.mLinearFoodAddFee = Utils.findRequiredViewAsType(source, R.id.linear_foods_add_fee, "field 'mLinearFoodAddFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_close_page, "method 'onViewClick'");
    textClosePage = view;
    // Both ids run the same onViewClick. The debouncing listener drops clicks that come right
    // after one another, so a double tap does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_dialog_close, "method 'onViewClick'");
    imageDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryFeeDetailDialog target = this.target;
    if (target == null) {
      // unbind may run only once. A second call throws because target is already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextBaseDeliveryFee = null;
    target.mTextPremium = null;
    target.mTextFoodsFee = null;
    target.mTextBuildingFee = null;
    target.mLinearPremiumFee = null;
    target.mLinearBuildingFee = null;
    target.mLinearFoodAddFee = null;

    // The listeners are removed so these views no longer call back into the released dialog.
    textClosePage.setOnClickListener(null);
    textClosePage = null;
    imageDialogClose.setOnClickListener(null);
    imageDialogClose = null;
  }
}

/*
 * Binds FavorSubmitOrderActivity's view fields to views found by id, and forwards clicks on the
 * back button, the pay button and the pickup card to onViewClick. Each required lookup fails if
 * the view is missing or has the wrong type, and the message names the field. unbind nulls the
 * fields and detaches the three listeners. It can succeed once only; a second call throws
 * IllegalStateException.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class FavorSubmitOrderActivity_ViewBinding implements Unbinder {
  private FavorSubmitOrderActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View view2131689638;

  private View view2131689881;

  private View view2131689714;

  public FavorSubmitOrderActivity_ViewBinding(FavorSubmitOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FavorSubmitOrderActivity_ViewBinding(final FavorSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.clToolbarParents = Utils.findRequiredViewAsType(source, R.id.include2, "field 'clToolbarParents'", ConstraintLayout.class);
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.ivPickLogo = Utils.findRequiredViewAsType(source, R.id.iv_pick_logo, "field 'ivPickLogo'", ImageView.class);
    target.tvPickName = Utils.findRequiredViewAsType(source, R.id.tv_pick_name, "field 'tvPickName'", TextView.class);
    target.tvPickDesc = Utils.findRequiredViewAsType(source, R.id.tv_pick_desc, "field 'tvPickDesc'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", EditText.class);
    target.etConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'etConsigneePhone'", EditText.class);
    target.recyclerGoodsInfo = Utils.findRequiredViewAsType(source, R.id.recycler_goods_info, "field 'recyclerGoodsInfo'", RecyclerView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.tvOrderTotaPricel = Utils.findRequiredViewAsType(source, R.id.tv_order_tota_pricel, "field 'tvOrderTotaPricel'", TextView.class);
    // The pay button is both a field and a click source, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    view2131689881 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap on pay does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_cv_pick, "method 'onViewClick'");
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavorSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.clToolbarParents = null;
    target.favorToolbarTvTitle = null;
    target.ivPickLogo = null;
    target.tvPickName = null;
    target.tvPickDesc = null;
    target.tvConsigneeName = null;
    target.etConsigneePhone = null;
    target.recyclerGoodsInfo = null;
    target.tvGoodsTotal = null;
    target.tvOrderTotaPricel = null;
    target.tvConfirmPay = null;

    // Removing the listeners stops the views from calling back into the activity through them.
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
  }
}

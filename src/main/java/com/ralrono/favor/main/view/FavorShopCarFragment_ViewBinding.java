/*
 * Links the cart fragment's view fields to views in its inflated layout and routes clicks on four
 * views to onViewClick. The constructor looks up each required view by id, casts it to the field's
 * type, and keeps the four clickable views so unbind can detach their listeners. unbind may run
 * only once: it nulls every field on the fragment and clears every click listener, and a second
 * call throws.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class FavorShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the once-only flag for unbind: null means bindings are already cleared.
   */
  private FavorShopCarFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewCbAll;

  private View viewConfirm;

  private View viewClearAllLoseGoods;

  private View viewEmptyButton;

  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * null field; the text argument names the field or method in that failure.
   */
  public FavorShopCarFragment_ViewBinding(final FavorShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.favorToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_iv_back, "field 'favorToolbarIvBack'", ImageView.class);
    target.clToolbarParents = Utils.findRequiredViewAsType(source, R.id.include_toolbar, "field 'clToolbarParents'", ConstraintLayout.class);
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", QRefreshLayout.class);
    target.recyclerViewShopCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_shop_car, "field 'recyclerViewShopCar'", NoScrollSwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", QCheckBox.class);
    viewCbAll = view;
    // Every click on these views goes through a debouncing listener, which drops repeated clicks
    // that arrive too quickly, before onViewClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvGoodNumDes = Utils.findRequiredViewAsType(source, R.id.tv_good_num_des, "field 'tvGoodNumDes'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.recyclerViewLoseShopCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_lose_shop_car, "field 'recyclerViewLoseShopCar'", NoScrollSwipeRecyclerView.class);
    target.rlLoseItem = Utils.findRequiredViewAsType(source, R.id.rl_lose_item, "field 'rlLoseItem'", RelativeLayout.class);
    target.favorShopCarEmptyView = Utils.findRequiredViewAsType(source, R.id.favor_shop_car_empty_view, "field 'favorShopCarEmptyView'", ConstraintLayout.class);
    // The clear-invalid-goods button and the empty page's button have no field on the fragment;
    // they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_lose_goods, "method 'onViewClick'");
    viewClearAllLoseGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_shop_car_empty_button, "method 'onViewClick'");
    viewEmptyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FavorShopCarFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarIvBack = null;
    target.clToolbarParents = null;
    target.favorToolbarTvTitle = null;
    target.refreshLayout = null;
    target.recyclerViewShopCar = null;
    target.cbAll = null;
    target.tv_confirm = null;
    target.tvGoodNumDes = null;
    target.tvTotalMoney = null;
    target.recyclerViewLoseShopCar = null;
    target.rlLoseItem = null;
    target.favorShopCarEmptyView = null;

    // Detaching the listeners removes the views' references back to the fragment, which the
    // listeners capture.
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClearAllLoseGoods.setOnClickListener(null);
    viewClearAllLoseGoods = null;
    viewEmptyButton.setOnClickListener(null);
    viewEmptyButton = null;
  }
}

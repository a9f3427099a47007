/*
 * Connects the order detail activity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it in the activity. It also wires the order button,
 * call, map, more and back views to the activity's onViewClick through debouncing listeners,
 * keeping its own references to those five views. unbind clears the target, nulls every bound
 * field and removes the five listeners, and a second call throws.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.ralrono.favor.R;

/**
 * Non-null from construction until unbind, which uses null to mark the bindings as already
 * cleared.
 */
public class FavorOrderInfoActivity_ViewBinding implements Unbinder {
  private FavorOrderInfoActivity target;

  /**
   * Like the other four View fields below, this is kept only so unbind can remove the click
   * listener it set.
   */
  private View shopAddressMapView;

  private View shopCallView;

  private View goodsMoreView;

  private View backView;

  private View orderButtonView;

  /**
   * Binds against the activity's decor view, so every id is looked up across the whole window.
   */
  public FavorOrderInfoActivity_ViewBinding(FavorOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with the quoted field or method description when the id is
   * missing or the view has another type. A layout mismatch therefore shows up as soon as binding
   * runs, not later as a null field.
   */
  public FavorOrderInfoActivity_ViewBinding(final FavorOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topTvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'topTvTitleMiddle'", TextView.class);
    target.favorOrderInfoRootView = Utils.findRequiredViewAsType(source, R.id.favor_order_info_root_view, "field 'favorOrderInfoRootView'", NestedScrollView.class);
    target.favorDetailOrderState = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_state, "field 'favorDetailOrderState'", TextView.class);
    target.favorDetailOrderPickDate = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_pick_date, "field 'favorDetailOrderPickDate'", TextView.class);
    // Views that are both a field and a click target are found, cast, stored here and given a
    // listener. The debouncing listener lets only the first of rapid repeated clicks through
    // before calling onViewClick.
    view = Utils.findRequiredView(source, R.id.favor_detail_order_button, "field 'favorDetailOrderButton' and method 'onViewClick'");
    target.favorDetailOrderButton = Utils.castView(view, R.id.favor_detail_order_button, "field 'favorDetailOrderButton'", TextView.class);
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.favorDetailShopLogo = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_logo, "field 'favorDetailShopLogo'", ImageView.class);
    target.favorDetailShopName = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_name, "field 'favorDetailShopName'", TextView.class);
    target.favorDetailShopDesc = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_desc, "field 'favorDetailShopDesc'", TextView.class);
    target.favorDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_address, "field 'favorDetailShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favor_detail_shop_call, "field 'favorDetailShopCall' and method 'onViewClick'");
    target.favorDetailShopCall = Utils.castView(view, R.id.favor_detail_shop_call, "field 'favorDetailShopCall'", TextView.class);
    shopCallView = view;
    // All five listeners forward to the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_detail_shop_address_map, "field 'favorDetailShopAddressMap' and method 'onViewClick'");
    target.favorDetailShopAddressMap = Utils.castView(view, R.id.favor_detail_shop_address_map, "field 'favorDetailShopAddressMap'", TextView.class);
    shopAddressMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.favorDetailGoodsRecy = Utils.findRequiredViewAsType(source, R.id.favor_detail_goods_recy, "field 'favorDetailGoodsRecy'", NoScrollSwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favor_detail_goods_more, "field 'favorDetailGoodsMore' and method 'onViewClick'");
    target.favorDetailGoodsMore = Utils.castView(view, R.id.favor_detail_goods_more, "field 'favorDetailGoodsMore'", TextView.class);
    goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.favorDetailOrderTotalFee = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_total_fee, "field 'favorDetailOrderTotalFee'", TextView.class);
    target.favorDetailOrderDiscountFee = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_discount_fee, "field 'favorDetailOrderDiscountFee'", TextView.class);
    target.favorDetailOrderRealFee = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_real_fee, "field 'favorDetailOrderRealFee'", TextView.class);
    target.favorDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_no, "field 'favorDetailOrderNo'", TextView.class);
    target.favorDetailOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_create_date, "field 'favorDetailOrderCreateDate'", TextView.class);
    target.favorDetailOrderPayType = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_pay_type, "field 'favorDetailOrderPayType'", TextView.class);
    target.favorDetailOrderReceiver = Utils.findRequiredViewAsType(source, R.id.favor_detail_order_receiver, "field 'favorDetailOrderReceiver'", TextView.class);
    // The back button has no field in the activity, so it is only found here and given a listener.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FavorOrderInfoActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of running
    // the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so activity code that runs after unbind sees
    // null views.
    target.topTvTitleMiddle = null;
    target.favorOrderInfoRootView = null;
    target.favorDetailOrderState = null;
    target.favorDetailOrderPickDate = null;
    target.favorDetailOrderButton = null;
    target.favorDetailShopLogo = null;
    target.favorDetailShopName = null;
    target.favorDetailShopDesc = null;
    target.favorDetailShopAddress = null;
    target.favorDetailShopCall = null;
    target.favorDetailShopAddressMap = null;
    target.favorDetailGoodsRecy = null;
    target.favorDetailGoodsMore = null;
    target.favorDetailOrderTotalFee = null;
    target.favorDetailOrderDiscountFee = null;
    target.favorDetailOrderRealFee = null;
    target.favorDetailOrderNo = null;
    target.favorDetailOrderCreateDate = null;
    target.favorDetailOrderPayType = null;
    target.favorDetailOrderReceiver = null;

    // Removing the listeners stops these views from calling onViewClick on the unbound activity,
    // and the references are dropped afterwards.
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    shopCallView.setOnClickListener(null);
    shopCallView = null;
    shopAddressMapView.setOnClickListener(null);
    shopAddressMapView = null;
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the refund detail activity's views. It looks up each required view by id, assigns it to
 * the matching field, and routes taps on five views (more, back, call, map and copy) to
 * onViewClick, which tells them apart by view id. The clickable views are kept in fields so unbind
 * can detach their listeners, and unbind then clears every field it set.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.ralrono.favor.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  /**
   * These references exist only so unbind can remove listeners; apart from the more button, none
   * of these views has a field on the activity.
   */
  private View viewRefundMore;
  private View viewToolbarBack;
  private View viewShopCall;
  private View viewShopAddressMap;
  private View viewCopyOrderNo;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; every lookup
    // here is for a required view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topTvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'topTvTitleMiddle'", TextView.class);
    target.favorRefundInfoRefundState = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_refund_state, "field 'favorRefundInfoRefundState'", TextView.class);
    target.favorDetailShopLogo = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_logo, "field 'favorDetailShopLogo'", ImageView.class);
    target.favorDetailShopName = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_name, "field 'favorDetailShopName'", TextView.class);
    target.favorDetailShopDesc = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_desc, "field 'favorDetailShopDesc'", TextView.class);
    target.favorDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.favor_detail_shop_address, "field 'favorDetailShopAddress'", TextView.class);
    target.favorDetailGoodsRecy = Utils.findRequiredViewAsType(source, R.id.favor_detail_goods_recy, "field 'favorDetailGoodsRecy'", NoScrollSwipeRecyclerView.class);
    // The more button is both a field and a click target, so one lookup serves both through
    // castView.
    view = Utils.findRequiredView(source, R.id.favor_detail_goods_more, "field 'favorDetailGoodsMore' and method 'onViewClick'");
    target.favorDetailGoodsMore = Utils.castView(view, R.id.favor_detail_goods_more, "field 'favorDetailGoodsMore'", TextView.class);
    viewRefundMore = view;
    // The debouncing listener collapses rapid repeated taps into one call, and every bound view
    // funnels into the same onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.favorRefundInfoRefundFee = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_refund_fee, "field 'favorRefundInfoRefundFee'", TextView.class);
    target.favorRefundInfoRefundReason = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_refund_reason, "field 'favorRefundInfoRefundReason'", TextView.class);
    target.favorRefundInfoOrderNo = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_order_no, "field 'favorRefundInfoOrderNo'", TextView.class);
    target.favorRefundInfoApplyDate = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_apply_date, "field 'favorRefundInfoApplyDate'", TextView.class);
    target.favorRefundInfoRefundDate = Utils.findRequiredViewAsType(source, R.id.favor_refund_info_refund_date, "field 'favorRefundInfoRefundDate'", TextView.class);
    // Back, call, map and copy are looked up only to attach clicks; the activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_detail_shop_call, "method 'onViewClick'");
    viewShopCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_detail_shop_address_map, "method 'onViewClick'");
    viewShopAddressMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_refund_info_copy_order_no, "method 'onViewClick'");
    viewCopyOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvTitleMiddle = null;
    target.favorRefundInfoRefundState = null;
    target.favorDetailShopLogo = null;
    target.favorDetailShopName = null;
    target.favorDetailShopDesc = null;
    target.favorDetailShopAddress = null;
    target.favorDetailGoodsRecy = null;
    target.favorDetailGoodsMore = null;
    target.favorRefundInfoRefundFee = null;
    target.favorRefundInfoRefundReason = null;
    target.favorRefundInfoOrderNo = null;
    target.favorRefundInfoApplyDate = null;
    target.favorRefundInfoRefundDate = null;

    // Detaching each listener drops the view's reference to the activity before the stored view is
    // cleared.
    viewRefundMore.setOnClickListener(null);
    viewRefundMore = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewShopCall.setOnClickListener(null);
    viewShopCall = null;
    viewShopAddressMap.setOnClickListener(null);
    viewShopAddressMap = null;
    viewCopyOrderNo.setOnClickListener(null);
    viewCopyOrderNo = null;
  }
}

/*
 * Wires an order-list row holder to its layout. The constructor looks up each view id inside the
 * row's view and stores the result, checked against the expected class, in the matching holder
 * field. unbind later drops those references. The two steps must run in that order, and unbind may
 * run only once, because the stored holder is the only record of an active binding.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.ralrono.favor.R;

/**
 * Binding object for one holder; it stays active from construction until unbind sets target to
 * null.
 */
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is absent from source
   * or the found view is not the given class, so a layout missing any of these views cannot
   * produce a half-filled holder.
   */
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is looked up within source, the row view, so the same ids in other rows do not
    // interfere.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.clPickUpInfoLayout = Utils.findRequiredViewAsType(source, R.id.cl_pick_up_info_layout, "field 'clPickUpInfoLayout'", ConstraintLayout.class);
    target.tvPickUpCode = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_code, "field 'tvPickUpCode'", TextView.class);
    target.tvPickUpTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_time, "field 'tvPickUpTime'", TextView.class);
    target.goodsRecycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycle_view, "field 'goodsRecycleView'", NoScrollSwipeRecyclerView.class);
    target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_num, "field 'tvTotalGoodsNum'", TextView.class);
    target.tvTotalGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_price, "field 'tvTotalGoodsPrice'", TextView.class);
    target.tvRealPayFee = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_fee, "field 'tvRealPayFee'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvGoodsNumAll = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_all, "field 'tvGoodsNumAll'", TextView.class);
    target.tvSingleGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_single_goods_num, "field 'tvSingleGoodsNum'", TextView.class);
    target.clSingleGoodsView = Utils.findRequiredViewAsType(source, R.id.cl_single_goods_view, "field 'clSingleGoodsView'", ConstraintLayout.class);
    target.llRecycleGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_recycle_goodsView, "field 'llRecycleGoodsView'", LinearLayout.class);
    target.ivSingleGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_single_goods_img, "field 'ivSingleGoodsImg'", ImageView.class);
    target.tvSingleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_single_goods_name, "field 'tvSingleGoodsName'", TextView.class);
    target.tvSingleGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_single_goods_spec, "field 'tvSingleGoodsSpec'", TextView.class);
    target.tv_single_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_single_refund_state, "field 'tv_single_refund_state'", TextView.class);
    target.favorTvRefundFee = Utils.findRequiredViewAsType(source, R.id.favor_tv_refund_fee, "field 'favorTvRefundFee'", TextView.class);
    target.llGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_goods_view, "field 'llGoodsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the holder's views can still be
    // nulled after this object no longer points to it.
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.tvShopName = null;
    target.tvOrderState = null;
    target.clPickUpInfoLayout = null;
    target.tvPickUpCode = null;
    target.tvPickUpTime = null;
    target.goodsRecycleView = null;
    target.tvTotalGoodsNum = null;
    target.tvTotalGoodsPrice = null;
    target.tvRealPayFee = null;
    target.tvOrderCreateTime = null;
    target.tvButton = null;
    target.tvGoodsNumAll = null;
    target.tvSingleGoodsNum = null;
    target.clSingleGoodsView = null;
    target.llRecycleGoodsView = null;
    target.ivSingleGoodsImg = null;
    target.tvSingleGoodsName = null;
    target.tvSingleGoodsSpec = null;
    target.tv_single_refund_state = null;
    target.favorTvRefundFee = null;
    target.llGoodsView = null;
  }
}

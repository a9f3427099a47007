/*
 * Looks up the six views of an order-submit goods row for OrderSubmitGoodsAdapter.ViewHolder and
 * releases them on unbind. ButterKnife.bind in the holder constructor creates it, so every field
 * is set before onBindViewHolder writes to it.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class OrderSubmitGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSubmitGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderSubmitGoodsAdapter$ViewHolder_ViewBinding(OrderSubmitGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    // This field, named for the pick-up time, holds the view with that id; the adapter writes a
    // purchase-limit label into it.
    target.tv_order_pick_up_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_up_time, "field 'tv_order_pick_up_time'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitGoodsAdapter.ViewHolder target = this.target;
    // A second call throws, because the target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tv_order_pick_up_time = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
  }
}

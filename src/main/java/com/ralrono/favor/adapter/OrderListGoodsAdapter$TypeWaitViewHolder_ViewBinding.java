/*
 * Fills the seven view fields of a TypeWaitViewHolder from an inflated order-goods item and clears
 * them again on unbind. ButterKnife.bind in the holder constructor creates it, so every field is
 * set before that constructor goes on to hide the old-price view.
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

public class OrderListGoodsAdapter$TypeWaitViewHolder_ViewBinding implements Unbinder {
  private OrderListGoodsAdapter.TypeWaitViewHolder target;

  @UiThread
  public OrderListGoodsAdapter$TypeWaitViewHolder_ViewBinding(
      OrderListGoodsAdapter.TypeWaitViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when a view with this id is absent
    // or has another type.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_num, "field 'tvOrderGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'", TextView.class);
    target.tv_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tv_refund_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is nulled before the views are released, so a second
    // unbind finds null and throws instead of clearing twice.
    OrderListGoodsAdapter.TypeWaitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvOrderGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldPrice = null;
    target.tv_refund_state = null;
  }
}

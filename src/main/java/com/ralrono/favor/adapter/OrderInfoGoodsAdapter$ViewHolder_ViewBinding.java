/*
 * Looks up every view field of OrderInfoGoodsAdapter.ViewHolder in a row's root view and later
 * clears them again. The constructor assigns each field by its layout id when ButterKnife.bind
 * runs for the holder. unbind sets every field back to null and may run only once. A second call
 * throws IllegalStateException because the target is already null.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class OrderInfoGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderInfoGoodsAdapter.ViewHolder target;

  public OrderInfoGoodsAdapter$ViewHolder_ViewBinding(OrderInfoGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws at this point, naming the quoted field in the
    // message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_num, "field 'tvOrderGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsRealFee = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_fee, "field 'tvGoodsRealFee'", TextView.class);
    target.tvDetailRefundState = Utils.findRequiredViewAsType(source, R.id.tv_detail_refund_state, "field 'tvDetailRefundState'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvOrderGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsRealFee = null;
    target.tvDetailRefundState = null;
    target.tvRefundDetail = null;
  }
}

/*
 * Connects a MultiGoodsViewHolder to the image and refund-state views inside an inflated item, and
 * later drops those references. ButterKnife.bind in the holder constructor creates this object,
 * and unbind may run only once.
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

public class OrderListGoodsAdapter$MultiGoodsViewHolder_ViewBinding implements Unbinder {
  private OrderListGoodsAdapter.MultiGoodsViewHolder target;

  @UiThread
  public OrderListGoodsAdapter$MultiGoodsViewHolder_ViewBinding(
      OrderListGoodsAdapter.MultiGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so
    // the layout and the holder fields must stay in step.
    target.ivMultiGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_multi_good_img, "field 'ivMultiGoodImg'", ImageView.class);
    target.common_tv_refund_state = Utils.findRequiredViewAsType(source, R.id.common_tv_refund_state, "field 'common_tv_refund_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListGoodsAdapter.MultiGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultiGoodImg = null;
    target.common_tv_refund_state = null;
  }
}

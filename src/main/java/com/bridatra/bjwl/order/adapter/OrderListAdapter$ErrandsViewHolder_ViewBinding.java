/*
 * Fills the view fields of an errands list row holder from its inflated row and clears them again.
 * The constructor looks up each of the fifteen views by id, casts it to the declared type and
 * stores it straight into the holder's package-visible fields. unbind later drops those same
 * references, once only. ButterKnife.bind in ErrandsViewHolder reaches this class through its
 * name, so the class name and constructor signature have to stay as they are.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderListAdapter$ErrandsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private OrderListAdapter.ErrandsViewHolder target;

  /**
   * source is the row inflated from layout_errands_list_item, so every id below must exist there
   * with a matching view type. Otherwise findRequiredViewAsType throws IllegalStateException, and
   * the quoted field text goes into that message.
   */
  public OrderListAdapter$ErrandsViewHolder_ViewBinding(OrderListAdapter.ErrandsViewHolder target,
      View source) {
    this.target = target;

    target.mTextOrderType = Utils.findRequiredViewAsType(source, R.id.text_order_type, "field 'mTextOrderType'", TextView.class);
    target.mTextStateDesc = Utils.findRequiredViewAsType(source, R.id.text_state_desc, "field 'mTextStateDesc'", TextView.class);
    target.mTextStartAddress = Utils.findRequiredViewAsType(source, R.id.text_start_address, "field 'mTextStartAddress'", TextView.class);
    target.mTextStartName = Utils.findRequiredViewAsType(source, R.id.text_start_name, "field 'mTextStartName'", TextView.class);
    target.mTextEndAddress = Utils.findRequiredViewAsType(source, R.id.text_end_address, "field 'mTextEndAddress'", TextView.class);
    target.mTextEndName = Utils.findRequiredViewAsType(source, R.id.text_end_name, "field 'mTextEndName'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mTextActionFirst = Utils.findRequiredViewAsType(source, R.id.text_action_first, "field 'mTextActionFirst'", TextView.class);
    target.mTextActionSecond = Utils.findRequiredViewAsType(source, R.id.text_action_second, "field 'mTextActionSecond'", TextView.class);
    target.mTextGoodsDesc = Utils.findRequiredViewAsType(source, R.id.text_goods_desc, "field 'mTextGoodsDesc'", TextView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mLinearErrandsExpress = Utils.findRequiredViewAsType(source, R.id.linear_errands_express, "field 'mLinearErrandsExpress'", LinearLayout.class);
    target.mLinearErrandsOther = Utils.findRequiredViewAsType(source, R.id.linear_errands_other, "field 'mLinearErrandsOther'", LinearLayout.class);
    target.mTextExpressAddress = Utils.findRequiredViewAsType(source, R.id.text_express_address, "field 'mTextExpressAddress'", TextView.class);
    target.mTextExpressName = Utils.findRequiredViewAsType(source, R.id.text_express_name, "field 'mTextExpressName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ErrandsViewHolder target = this.target;
    // A second unbind fails fast here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row views be collected even if the holder object lives on.
    target.mTextOrderType = null;
    target.mTextStateDesc = null;
    target.mTextStartAddress = null;
    target.mTextStartName = null;
    target.mTextEndAddress = null;
    target.mTextEndName = null;
    target.mTextCreateTime = null;
    target.mTextActionFirst = null;
    target.mTextActionSecond = null;
    target.mTextGoodsDesc = null;
    target.mTextTotalFee = null;
    target.mLinearErrandsExpress = null;
    target.mLinearErrandsOther = null;
    target.mTextExpressAddress = null;
    target.mTextExpressName = null;
  }
}

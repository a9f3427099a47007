/*
 * Binds the ten views of one order-list row into the adapter's ViewHolder fields and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this object. Every lookup
 * is required, so a row layout that lacks any of these ids, or holds a different view type under
 * one, throws when the holder is built. No click handlers are set here: OrderAdapter attaches
 * those itself in getView.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  /**
   * source is the inflated row passed to the holder, so lookups search only that row.
   */
  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
    target.mImageSeller = Utils.findRequiredViewAsType(source, R.id.image_seller, "field 'mImageSeller'", ImageView.class);
    target.mTextToPay = Utils.findRequiredViewAsType(source, R.id.text_to_pay, "field 'mTextToPay'", TextView.class);
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextRefund = Utils.findRequiredViewAsType(source, R.id.text_refund, "field 'mTextRefund'", TextView.class);
    target.mTextOrderAgain = Utils.findRequiredViewAsType(source, R.id.text_order_again, "field 'mTextOrderAgain'", TextView.class);
    target.mTextRefundDetail = Utils.findRequiredViewAsType(source, R.id.text_refund_detail, "field 'mTextRefundDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw "Bindings already cleared." instead of
    // silently succeeding.
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStoreName = null;
    target.mTextCreateTime = null;
    target.mTextPrice = null;
    target.mTextState = null;
    target.mImageSeller = null;
    target.mTextToPay = null;
    target.mTextOrderNo = null;
    target.mTextRefund = null;
    target.mTextOrderAgain = null;
    target.mTextRefundDetail = null;
  }
}

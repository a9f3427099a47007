/*
 * Binds RefundDetailActivity's four text views and its refund-progress list by resource id, and
 * throws if any is missing or has the wrong type. None of these views has a click listener, so
 * unbind only clears the fields. unbind may run once; a second call throws.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searches under the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    target.mTextRefundDesc = Utils.findRequiredViewAsType(source, R.id.text_refund_desc, "field 'mTextRefundDesc'", TextView.class);
    target.mTextRefundFee = Utils.findRequiredViewAsType(source, R.id.text_refund_fee, "field 'mTextRefundFee'", TextView.class);
    target.mTextRefundReason = Utils.findRequiredViewAsType(source, R.id.text_refund_reason, "field 'mTextRefundReason'", TextView.class);
    // The id text_order_no is bound to mTextRefundOrder; the lookup goes by id, not by name.
    target.mTextRefundOrder = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextRefundOrder'", TextView.class);
    target.mRefundListView = Utils.findRequiredViewAsType(source, R.id.list_refund_state, "field 'mRefundListView'", ListView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextRefundDesc = null;
    target.mTextRefundFee = null;
    target.mTextRefundReason = null;
    target.mTextRefundOrder = null;
    target.mRefundListView = null;
  }
}

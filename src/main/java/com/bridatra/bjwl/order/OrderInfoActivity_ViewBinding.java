/*
 * Binds the order-detail activity's layout views into its fields and sends six clickable views to
 * its single onViewClick handler, then undoes both on unbind. The constructor must run on the UI
 * thread after the activity's content view is set, because each lookup throws an exception naming
 * the field when its id is missing or holds a different view type. Views that carry a listener are
 * also kept in this object's own fields so unbind can detach the listeners later. unbind may be
 * called only once.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind call is detected.
   */
  private OrderInfoActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity's own mTextRefundOrder field
   * is cleared separately.
   */
  private View mRefundOrderView;

  private View mPayOrderView;

  private View mOrderAgainView;

  private View mRefundDetailView;

  private View mCallSellerView;

  /**
   * This view and mCallSellerView are bound for clicks only: the activity has no field for either
   * of them.
   */
  private View mDeliverView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The decor view holds the layout only once setContentView has run.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once untyped, cast for the activity field,
    // and then given the listener.
    View view;
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'mTextOrderDate'", TextView.class);
    target.mTextOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'mTextOrderRemark'", TextView.class);
    target.mTextStore = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStore'", TextView.class);
    target.mFoodsListView = Utils.findRequiredViewAsType(source, R.id.list_foods_view, "field 'mFoodsListView'", NoScrollListView.class);
    target.mTextDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_delivery_type, "field 'mTextDeliveryType'", TextView.class);
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    target.mTextDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'mTextDeliveryAddress'", TextView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mTextDeliveryName = Utils.findRequiredViewAsType(source, R.id.text_delivery_name, "field 'mTextDeliveryName'", TextView.class);
    target.mTextPackingFee = Utils.findRequiredViewAsType(source, R.id.text_packing_fee, "field 'mTextPackingFee'", TextView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mTextPayTime'", TextView.class);
    target.mRelativeTime = Utils.findRequiredViewAsType(source, R.id.relative_pay_time, "field 'mRelativeTime'", RelativeLayout.class);
    target.mTextOrderState = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'mTextOrderState'", TextView.class);
    target.mTextOrderDesc = Utils.findRequiredViewAsType(source, R.id.text_order_desc, "field 'mTextOrderDesc'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.text_refund_order, "field 'mTextRefundOrder' and method 'onViewClick'");
    target.mTextRefundOrder = Utils.castView(view, R.id.text_refund_order, "field 'mTextRefundOrder'", TextView.class);
    mRefundOrderView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched. Every clickable view here calls onViewClick, so that method must tell the six
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field is typed as plain View, so no cast step is needed.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    view = Utils.findRequiredView(source, R.id.text_pay_order, "field 'mTextPayOrder' and method 'onViewClick'");
    target.mTextPayOrder = Utils.castView(view, R.id.text_pay_order, "field 'mTextPayOrder'", TextView.class);
    mPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_order_again, "field 'mTextOrderAgain' and method 'onViewClick'");
    target.mTextOrderAgain = Utils.castView(view, R.id.text_order_again, "field 'mTextOrderAgain'", TextView.class);
    mOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_refund_detail, "field 'mTextRefundDetail' and method 'onViewClick'");
    target.mTextRefundDetail = Utils.castView(view, R.id.text_refund_detail, "field 'mTextRefundDetail'", TextView.class);
    mRefundDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRelativeDeliver = Utils.findRequiredViewAsType(source, R.id.relative_deliver, "field 'mRelativeDeliver'", RelativeLayout.class);
    target.mLinearDeliverAddress = Utils.findRequiredViewAsType(source, R.id.linear_deliver_address, "field 'mLinearDeliverAddress'", LinearLayout.class);
    // There is no castView step because only the click handler, not a field, needs this view.
    view = Utils.findRequiredView(source, R.id.text_call_seller, "method 'onViewClick'");
    mCallSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_deliver, "method 'onViewClick'");
    mDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this one so fields and
   * listeners get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second call throws
    // instead of touching an activity that was already released.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view hierarchy after
    // unbind.
    target.mTextOrderNo = null;
    target.mTextOrderDate = null;
    target.mTextOrderRemark = null;
    target.mTextStore = null;
    target.mFoodsListView = null;
    target.mTextDeliveryType = null;
    target.mTextDeliveryFee = null;
    target.mTextDeliveryAddress = null;
    target.mTextTotalFee = null;
    target.mTextDeliveryName = null;
    target.mTextPackingFee = null;
    target.mTextPayTime = null;
    target.mRelativeTime = null;
    target.mTextOrderState = null;
    target.mTextOrderDesc = null;
    target.mTextRefundOrder = null;
    target.mViewFloat = null;
    target.mTextPayOrder = null;
    target.mRelativeParent = null;
    target.mTextOrderAgain = null;
    target.mTextRefundDetail = null;
    target.mRelativeDeliver = null;
    target.mLinearDeliverAddress = null;

    // Each listener is an anonymous class that holds the activity, so removing it breaks the link
    // from the views back to the activity.
    mRefundOrderView.setOnClickListener(null);
    mRefundOrderView = null;
    mPayOrderView.setOnClickListener(null);
    mPayOrderView = null;
    mOrderAgainView.setOnClickListener(null);
    mOrderAgainView = null;
    mRefundDetailView.setOnClickListener(null);
    mRefundDetailView = null;
    mCallSellerView.setOnClickListener(null);
    mCallSellerView = null;
    mDeliverView.setOnClickListener(null);
    mDeliverView = null;
  }
}

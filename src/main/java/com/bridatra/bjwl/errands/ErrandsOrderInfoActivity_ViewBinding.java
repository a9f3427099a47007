/*
 * Binds the views of an errand order detail screen into the activity's fields and routes clicks
 * from six of those views into one handler, onViewClick. The two-argument constructor looks up
 * each view by id under a root view, casts it into the matching field of the target, and keeps
 * each clickable view in a field of its own. unbind later clears both sets of references and the
 * listeners. Binding must run after the activity's layout is in place, because every lookup is
 * required, and unbind may run only once per binding.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class ErrandsOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * cleared.
   */
  private ErrandsOrderInfoActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; for the back image and the
   * copy action these are the only references, since the activity has no field for them.
   */
  private View stateView;
  private View callDeliveryView;
  private View actionStartView;
  private View actionEndView;
  private View backView;
  private View actionCopyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public ErrandsOrderInfoActivity_ViewBinding(ErrandsOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrandsOrderInfoActivity_ViewBinding(final ErrandsOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // and the quoted text names the field and method in that message; castView throws in turn if
    // the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_state, "field 'mTextState' and method 'onViewClick'");
    target.mTextState = Utils.castView(view, R.id.text_state, "field 'mTextState'", TextView.class);
    stateView = view;
    // Every listener forwards the clicked view to the same onViewClick, which must tell the
    // buttons apart by the view it receives; the debouncing base class drops a further click that
    // arrives before the frame handling the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only display data are found and cast in one call, failing the same way on a
    // missing or mistyped view.
    target.mTextStateDesc = Utils.findRequiredViewAsType(source, R.id.text_state_desc, "field 'mTextStateDesc'", TextView.class);
    target.mTextErrandsType = Utils.findRequiredViewAsType(source, R.id.text_errands_type, "field 'mTextErrandsType'", TextView.class);
    target.mTextStartAddress = Utils.findRequiredViewAsType(source, R.id.text_start_address, "field 'mTextStartAddress'", TextView.class);
    target.mTextEndAddress = Utils.findRequiredViewAsType(source, R.id.text_end_address, "field 'mTextEndAddress'", TextView.class);
    target.mTextEndName = Utils.findRequiredViewAsType(source, R.id.text_end_name, "field 'mTextEndName'", TextView.class);
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    target.mTextCouponFee = Utils.findRequiredViewAsType(source, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mTextOrderDesc = Utils.findRequiredViewAsType(source, R.id.text_order_desc, "field 'mTextOrderDesc'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mLinearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon_view, "field 'mLinearCoupon'", LinearLayout.class);
    target.mTextTipsFee = Utils.findRequiredViewAsType(source, R.id.text_tips_fee, "field 'mTextTipsFee'", TextView.class);
    target.mLinearTipFee = Utils.findRequiredViewAsType(source, R.id.linear_tips_fee, "field 'mLinearTipFee'", LinearLayout.class);
    // Same pattern as the state text: the view is both stored in a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.text_call_delivery, "field 'mTextCallDelivery' and method 'onViewClick'");
    target.mTextCallDelivery = Utils.castView(view, R.id.text_call_delivery, "field 'mTextCallDelivery'", TextView.class);
    callDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mExpressListView = Utils.findRequiredViewAsType(source, R.id.express_list_view, "field 'mExpressListView'", NoScrollListView.class);
    target.mLinearOtherView = Utils.findRequiredViewAsType(source, R.id.linear_other_view, "field 'mLinearOtherView'", LinearLayout.class);
    target.mTextOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'mTextOrderRemark'", TextView.class);
    target.mLinearErrandsOther = Utils.findRequiredViewAsType(source, R.id.linear_errands_other, "field 'mLinearErrandsOther'", LinearLayout.class);
    target.mLinearErrandsExpress = Utils.findRequiredViewAsType(source, R.id.linear_errands_express, "field 'mLinearErrandsExpress'", LinearLayout.class);
    target.mTextExpressAddress = Utils.findRequiredViewAsType(source, R.id.text_express_address, "field 'mTextExpressAddress'", TextView.class);
    target.mTextExpressName = Utils.findRequiredViewAsType(source, R.id.text_express_name, "field 'mTextExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_action_start, "field 'mTextActionStart' and method 'onViewClick'");
    target.mTextActionStart = Utils.castView(view, R.id.text_action_start, "field 'mTextActionStart'", TextView.class);
    actionStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_end, "field 'mTextActionEnd' and method 'onViewClick'");
    target.mTextActionEnd = Utils.castView(view, R.id.text_action_end, "field 'mTextActionEnd'", TextView.class);
    actionEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextStartName = Utils.findRequiredViewAsType(source, R.id.text_start_name, "field 'mTextStartName'", TextView.class);
    target.mLinearGoodsFee = Utils.findRequiredViewAsType(source, R.id.linear_good_fee, "field 'mLinearGoodsFee'", LinearLayout.class);
    target.mLinearGoodsWeight = Utils.findRequiredViewAsType(source, R.id.linear_goods_weight, "field 'mLinearGoodsWeight'", LinearLayout.class);
    target.mTextGoodsFee = Utils.findRequiredViewAsType(source, R.id.text_goods_fee, "field 'mTextGoodsFee'", TextView.class);
    target.mTextGoodsWeight = Utils.findRequiredViewAsType(source, R.id.text_goods_weight, "field 'mTextGoodsWeight'", TextView.class);
    // The back image and the copy action are click targets only, so they are stored here for
    // unbind but no activity field is set.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_copy, "method 'onViewClick'");
    actionCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached, leaving the activity's view fields null.
   */
  @Override
  public void unbind() {
    ErrandsOrderInfoActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the clean-up on
    // views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call to unbind is rejected by the check above.
    this.target = null;

    // Dropping these references lets the views be released while the activity object lives on;
    // activity code that reads these fields after unbind gets null.
    target.mTextState = null;
    target.mTextStateDesc = null;
    target.mTextErrandsType = null;
    target.mTextStartAddress = null;
    target.mTextEndAddress = null;
    target.mTextEndName = null;
    target.mTextDeliveryFee = null;
    target.mTextCouponFee = null;
    target.mTextTotalFee = null;
    target.mTextOrderDesc = null;
    target.mTextCreateTime = null;
    target.mTextOrderNo = null;
    target.mLinearCoupon = null;
    target.mTextTipsFee = null;
    target.mLinearTipFee = null;
    target.mTextCallDelivery = null;
    target.mExpressListView = null;
    target.mLinearOtherView = null;
    target.mTextOrderRemark = null;
    target.mLinearErrandsOther = null;
    target.mLinearErrandsExpress = null;
    target.mTextExpressAddress = null;
    target.mTextExpressName = null;
    target.mTextActionStart = null;
    target.mTextActionEnd = null;
    target.mTextStartName = null;
    target.mLinearGoodsFee = null;
    target.mLinearGoodsWeight = null;
    target.mTextGoodsFee = null;
    target.mTextGoodsWeight = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target activity, so a view kept alive elsewhere would otherwise keep the activity
    // reachable.
    stateView.setOnClickListener(null);
    stateView = null;
    callDeliveryView.setOnClickListener(null);
    callDeliveryView = null;
    actionStartView.setOnClickListener(null);
    actionStartView = null;
    actionEndView.setOnClickListener(null);
    actionEndView = null;
    backView.setOnClickListener(null);
    backView = null;
    actionCopyView.setOnClickListener(null);
    actionCopyView = null;
  }
}

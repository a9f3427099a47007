/*
 * Generated view binding for TakeOrderInfoActivity. The constructor looks up each annotated view
 * under a root view, stores it in the activity field, and attaches a listener to every clicked
 * view that forwards to onViewClick. It also keeps those clickable views so unbind can detach
 * their listeners and clear every field. unbind may run only once.
 */
package com.bridatra.bjwl.take;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class TakeOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind so a second unbind can be detected.
   */
  private TakeOrderInfoActivity target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener.
   */
  private View viewTextStore;

  private View viewTextOrderState;

  private View viewLinearCallDelivery;

  private View viewImageBack;

  private View viewTextActionCopy;

  public TakeOrderInfoActivity_ViewBinding(TakeOrderInfoActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOrderInfoActivity_ViewBinding(TakeOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'mTextOrderRemark'", TextView.class);
    // findRequiredView fails with an exception naming the field or method when the id is absent
    // from the layout, so a layout change is caught right here.
    view = Utils.findRequiredView(source, R.id.text_store_name, "field 'mTextStore' and method 'onViewClick'");
    target.mTextStore = Utils.castView(view, R.id.text_store_name, "field 'mTextStore'", TextView.class);
    viewTextStore = view;
    // DebouncingOnClickListener forwards to doClick and passes the clicked view, which lets
    // onViewClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mFoodsListView = Utils.findRequiredViewAsType(source, R.id.list_foods_view, "field 'mFoodsListView'", NoScrollListView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_order_state, "field 'mTextOrderState' and method 'onViewClick'");
    target.mTextOrderState = Utils.castView(view, R.id.text_order_state, "field 'mTextOrderState'", TextView.class);
    viewTextOrderState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextFoodType = Utils.findRequiredViewAsType(source, R.id.text_food_type, "field 'mTextFoodType'", TextView.class);
    target.mTextCallDelivery = Utils.findRequiredViewAsType(source, R.id.text_call_delivery, "field 'mTextCallDelivery'", TextView.class);
    target.mLinearFoodInfo = Utils.findRequiredViewAsType(source, R.id.linear_food_info, "field 'mLinearFoodInfo'", LinearLayout.class);
    target.mTextOrderIncome = Utils.findRequiredViewAsType(source, R.id.text_order_income, "field 'mTextOrderIncome'", TextView.class);
    // The call-delivery container and the back and copy views have no fields; they are bound only
    // for clicks.
    view = Utils.findRequiredView(source, R.id.linear_call_delivery, "method 'onViewClick'");
    viewLinearCallDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_copy, "method 'onViewClick'");
    viewTextActionCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOrderInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOrderNo = null;
    target.mTextOrderRemark = null;
    target.mTextStore = null;
    target.mFoodsListView = null;
    target.mTextTotalFee = null;
    target.mTextOrderState = null;
    target.mTextFoodType = null;
    target.mTextCallDelivery = null;
    target.mLinearFoodInfo = null;
    target.mTextOrderIncome = null;

    // Removing the listeners drops the references from views to the anonymous listeners, which
    // hold the activity.
    viewTextStore.setOnClickListener(null);
    viewTextStore = null;
    viewTextOrderState.setOnClickListener(null);
    viewTextOrderState = null;
    viewLinearCallDelivery.setOnClickListener(null);
    viewLinearCallDelivery = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewTextActionCopy.setOnClickListener(null);
    viewTextActionCopy = null;
  }
}

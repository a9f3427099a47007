/*
 * Connects BicycleFeeDetailActivity's @BindView fields to the views of its layout. The constructor
 * looks up each id under a root view and stores the typed result directly in the activity's
 * package-visible field. unbind later clears those same fields. ButterKnife.bind(activity) finds
 * this class by its name, so the ids used here must match the ones in the activity's annotations.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleFeeDetailActivity_ViewBinding implements Unbinder {
    private BicycleFeeDetailActivity target;

    public BicycleFeeDetailActivity_ViewBinding(BicycleFeeDetailActivity target) {
        // An activity binds against its window's decor view, which holds the content set by
        // setContentView. If this ran before that call, the lookups would not find the layout's
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public BicycleFeeDetailActivity_ViewBinding(BicycleFeeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout change therefore shows up at bind time rather than
        // as a null later on.
        target.mTxtTotalFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_total, "field 'mTxtTotalFee'", TextView.class);
        target.mTxtStartPrice = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_start_price, "field 'mTxtStartPrice'", TextView.class);
        target.mTxtTimeFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_time, "field 'mTxtTimeFee'", TextView.class);
        target.mTxtMgrFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_manage, "field 'mTxtMgrFee'", TextView.class);
        target.mTxtPayFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_pay, "field 'mTxtPayFee'", TextView.class);
        target.mLytDiscountFee = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_fee_discount, "field 'mLytDiscountFee'", LinearLayout.class);
        target.mTxtDiscountFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_discount, "field 'mTxtDiscountFee'", TextView.class);
        target.mTxtRefundFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_refund, "field 'mTxtRefundFee'", TextView.class);
        target.mTxtMonthCardFee = Utils.findRequiredViewAsType(source, R.id.bicycle_fee_month_card, "field 'mTxtMonthCardFee'", TextView.class);
        target.mTxtPriceRule = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_fee_price_rule, "field 'mTxtPriceRule'", TextView.class);
    }

    @Override
    public void unbind() {
        BicycleFeeDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTotalFee = null;
        target.mTxtStartPrice = null;
        target.mTxtTimeFee = null;
        target.mTxtMgrFee = null;
        target.mTxtPayFee = null;
        target.mLytDiscountFee = null;
        target.mTxtDiscountFee = null;
        target.mTxtRefundFee = null;
        target.mTxtMonthCardFee = null;
        target.mTxtPriceRule = null;
    }
}

/*
 * Connects a PeripheryCouponAdapter.ViewHolder to the five text views of one coupon row. Each
 * lookup throws if its id is missing or its view is not a TextView. unbind clears the fields and
 * throws if the bindings have already been cleared.
 */
package com.bridatra.bjwl.periphery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PeripheryCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PeripheryCouponAdapter.ViewHolder target;

    public PeripheryCouponAdapter$ViewHolder_ViewBinding(PeripheryCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // The ids text_sell_price, text_price and text_name also appear in the info activity's
        // bindings. Each lookup only searches the coupon row's own view tree.
        target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextScale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'mTextScale'", TextView.class);
    }

    @Override
    public void unbind() {
        PeripheryCouponAdapter.ViewHolder target = this.target;
        // target is the cleared marker, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextSellPrice = null;
        target.mTextPrice = null;
        target.mTextType = null;
        target.mTextName = null;
        target.mTextScale = null;
    }
}

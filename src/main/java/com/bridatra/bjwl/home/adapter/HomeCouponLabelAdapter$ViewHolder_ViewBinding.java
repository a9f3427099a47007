/*
 * Sets and clears the coupon name TextView on a HomeCouponLabelAdapter.ViewHolder by id, throwing
 * if it is missing or not a TextView.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

@SuppressWarnings("unchecked")
public class HomeCouponLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeCouponLabelAdapter.ViewHolder target;

    public HomeCouponLabelAdapter$ViewHolder_ViewBinding(HomeCouponLabelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeCouponLabelAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
    }
}

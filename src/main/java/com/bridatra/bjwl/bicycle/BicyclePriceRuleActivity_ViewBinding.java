/*
 * Fills the three price-rule text fields of a BicyclePriceRuleActivity from its view tree and
 * clears them again on unbind. The activity's layout must already be set when this is constructed,
 * because each lookup requires its view to exist. unbind may be called only once.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicyclePriceRuleActivity_ViewBinding implements Unbinder {
    private BicyclePriceRuleActivity target;

    public BicyclePriceRuleActivity_ViewBinding(BicyclePriceRuleActivity target) {
        // With no root given, lookups search the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public BicyclePriceRuleActivity_ViewBinding(BicyclePriceRuleActivity target, View source) {
        this.target = target;

        target.mTxtStartPrice = Utils.findRequiredViewAsType(source, R.id.bicycle_price_rule_start, "field 'mTxtStartPrice'", TextView.class);
        target.mTxtTimeFee = Utils.findRequiredViewAsType(source, R.id.bicycle_price_rule_time, "field 'mTxtTimeFee'", TextView.class);
        target.mTxtMgrFee = Utils.findRequiredViewAsType(source, R.id.bicycle_price_rule_manage, "field 'mTxtMgrFee'", TextView.class);
    }

    @Override
    public void unbind() {
        BicyclePriceRuleActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtStartPrice = null;
        target.mTxtTimeFee = null;
        target.mTxtMgrFee = null;
    }
}

/*
 * Binds the six TextViews of a BicycleOrderAdapter row holder from the inflated row: state, order
 * number, fee, start and end addresses, and date. Unbind clears them again. Every id must exist in
 * the row layout as a TextView, or the constructor throws before the holder is usable.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BicycleOrderAdapter.ViewHolder target;

    public BicycleOrderAdapter$ViewHolder_ViewBinding(BicycleOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.state = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_state, "field 'state'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_number, "field 'number'", TextView.class);
        target.fee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_fee, "field 'fee'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_start, "field 'start'", TextView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_end, "field 'end'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_item_date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        BicycleOrderAdapter.ViewHolder target = this.target;
        // Unbind may run only once per binding; a second call finds target null and throws.
        // Nulling the six fields afterwards leaves the holder with no references to the row's
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.state = null;
        target.number = null;
        target.fee = null;
        target.start = null;
        target.end = null;
        target.date = null;
    }
}

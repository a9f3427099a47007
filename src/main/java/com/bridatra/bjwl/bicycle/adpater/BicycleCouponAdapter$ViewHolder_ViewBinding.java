/*
 * Binds the five views of a BicycleCouponAdapter row holder from the inflated row: the row layout,
 * title, description, fee text and check image. Unbind clears them again. Each id must be present
 * in the row layout with a matching view type, or construction throws.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BicycleCouponAdapter.ViewHolder target;

    public BicycleCouponAdapter$ViewHolder_ViewBinding(BicycleCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lyt = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_coupon, "field 'lyt'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_coupon_item_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_coupon_item_desc, "field 'desc'", TextView.class);
        target.fee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_coupon_item_fee, "field 'fee'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_coupon_item_arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        BicycleCouponAdapter.ViewHolder target = this.target;
        // Unbind works once; the second call throws since target is already cleared. The holder's
        // fields are then nulled, so the row views are no longer reachable through it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyt = null;
        target.title = null;
        target.desc = null;
        target.fee = null;
        target.arrow = null;
    }
}

/*
 * Connects CouponPopupWindow's list field and dismiss click to views found in a source view, and
 * undoes both in unbind. The constructor looks up each view as required, so a missing id fails at
 * binding time instead of leaving a null field. unbind may run only once; a second call throws
 * because target has already been cleared.
 */
package com.bridatra.bjwl.seller.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CouponPopupWindow_ViewBinding implements Unbinder {
    private CouponPopupWindow target;

    /**
     * The clickable view is kept so that unbind can remove its listener.
     */
    private View viewCouponFloat;

    public CouponPopupWindow_ViewBinding(final CouponPopupWindow target, View source) {
        this.target = target;

        View view;
        target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.list_coupon_view, "field 'mCouponListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.view_coupon_float, "method 'onViewClick'");
        viewCouponFloat = view;
        // The debouncing listener drops repeated clicks that follow closely, so a double tap leads
        // to a single onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        CouponPopupWindow target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponListView = null;

        viewCouponFloat.setOnClickListener(null);
        viewCouponFloat = null;
    }
}

/*
 * Binds the views of the order detail screen into fields of a BicycleOrderDetailActivity and
 * releases them again. The one-argument constructor takes the window's decor view and hands it to
 * the two-argument one, which fills each field through Utils.findRequiredViewAsType, so the
 * activity's layout must be set before binding. Calling unbind drops the target reference before
 * nulling the fields, so a second unbind throws IllegalStateException instead of running twice.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridatra.bjwl.R;

public class BicycleOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
     * call.
     */
    private BicycleOrderDetailActivity target;

    public BicycleOrderDetailActivity_ViewBinding(BicycleOrderDetailActivity target) {
        // The decor view spans the whole window, so every id below is searched across the full
        // activity layout rather than one sub-view.
        this(target, target.getWindow().getDecorView());
    }

    public BicycleOrderDetailActivity_ViewBinding(BicycleOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: an id absent from the layout, or a view of another class, fails
        // here at bind time rather than leaving a null field for later code.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bicycle_order_detail_map, "field 'mMapView'", MapView.class);
        target.mTxtBikeNumber = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_number, "field 'mTxtBikeNumber'", TextView.class);
        target.mTxtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_state, "field 'mTxtOrderState'", TextView.class);
        target.mTxtStartAddr = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_start, "field 'mTxtStartAddr'", TextView.class);
        target.mTxtEndAddr = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_end, "field 'mTxtEndAddr'", TextView.class);
        target.mTxtRideDate = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_date, "field 'mTxtRideDate'", TextView.class);
        target.mTxtRideTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_ride_time, "field 'mTxtRideTotalTime'", TextView.class);
        target.mTxtRideTotalFee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_ride_fee, "field 'mTxtRideTotalFee'", TextView.class);
        target.mLytRideCoupon = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_order_detail_coupon, "field 'mLytRideCoupon'", LinearLayout.class);
        target.mTxtRideCoupon = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_coupon, "field 'mTxtRideCoupon'", TextView.class);
        target.mTxtRidePayFee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_pay_fee, "field 'mTxtRidePayFee'", TextView.class);
        target.mTxtPay = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_pay, "field 'mTxtPay'", TextView.class);
        target.mTxtFeeDetail = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_detail_fee_detail, "field 'mTxtFeeDetail'", TextView.class);
        target.mTxtQxzn = Utils.findRequiredViewAsType(source, R.id.bicycle_order_detail_qxzn, "field 'mTxtQxzn'", TextView.class);
        target.mTxtJjgz = Utils.findRequiredViewAsType(source, R.id.bicycle_order_detail_jjgz, "field 'mTxtJjgz'", TextView.class);
        target.mTxtGzss = Utils.findRequiredViewAsType(source, R.id.bicycle_order_detail_gzss, "field 'mTxtGzss'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first, so the target reference is gone even
        // before the individual views are released.
        BicycleOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code running after unbind must not
        // touch them.
        target.mMapView = null;
        target.mTxtBikeNumber = null;
        target.mTxtOrderState = null;
        target.mTxtStartAddr = null;
        target.mTxtEndAddr = null;
        target.mTxtRideDate = null;
        target.mTxtRideTotalTime = null;
        target.mTxtRideTotalFee = null;
        target.mLytRideCoupon = null;
        target.mTxtRideCoupon = null;
        target.mTxtRidePayFee = null;
        target.mTxtPay = null;
        target.mTxtFeeDetail = null;
        target.mTxtQxzn = null;
        target.mTxtJjgz = null;
        target.mTxtGzss = null;
    }
}

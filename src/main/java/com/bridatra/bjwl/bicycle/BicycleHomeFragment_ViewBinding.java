/*
 * Assigns BicycleHomeFragment's @BindView fields from a root view supplied by the caller, and
 * clears them all again in unbind. Only a constructor that takes an explicit source view exists.
 * The caller must pass the fragment's inflated layout, because every id is searched for only
 * beneath that view. Each lookup is required, so every id listed must exist in that layout with
 * the matching type. unbind nulls exactly the fields that were set, so the fragment stops holding
 * these views once the binding is released.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridatra.bjwl.R;

public class BicycleHomeFragment_ViewBinding implements Unbinder {
    private BicycleHomeFragment target;

    /**
     * The source must be the fragment's root view after inflation. With any other root, the first
     * id that is not found beneath it throws.
     */
    public BicycleHomeFragment_ViewBinding(BicycleHomeFragment target, View source) {
        this.target = target;

        // MapView comes from the Baidu map SDK, so the view with this id must be that map class. A
        // plain framework view with the same id would fail the type check.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bicycle_map, "field 'mMapView'", MapView.class);
        target.mTxtCardPrice = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_card_price, "field 'mTxtCardPrice'", TextView.class);
        target.mLytBuy = Utils.findRequiredViewAsType(source, R.id.bicycle_main_buy, "field 'mLytBuy'", LinearLayout.class);
        target.mLytCardSign = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_card_sign, "field 'mLytCardSign'", RelativeLayout.class);
        target.mTxtCardCount = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_card_count, "field 'mTxtCardCount'", TextView.class);
        target.mNoParking = Utils.findRequiredViewAsType(source, R.id.bicycle_main_no_parking, "field 'mNoParking'", LinearLayout.class);
        target.mRemind = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_ride_remind, "field 'mRemind'", TextView.class);
        target.mLytOpenLock = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_open_lock, "field 'mLytOpenLock'", LinearLayout.class);

        // mLytRide binds to the id lyt_bicycle_open_lock_success, so the field name and the layout
        // id differ. Search by the id when changing the layout.
        target.mLytRide = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_open_lock_success, "field 'mLytRide'", LinearLayout.class);
        target.mTxtRideCurTime = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_ride_time, "field 'mTxtRideCurTime'", TextView.class);
        // mTxtOpenLockFail is looked up by its own id under the root, not inside mLytTimeout, so
        // the lookup succeeds wherever that text sits in the layout.
        target.mLytTimeout = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_open_lock_timeout, "field 'mLytTimeout'", LinearLayout.class);
        target.mTxtOpenLockFail = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_bike_open_lock_fail, "field 'mTxtOpenLockFail'", TextView.class);
        // The coupon row is bound both as its container and as its text view. This lets the whole
        // row be hidden, in the same way the fee detail screen hides its discount row.
        target.mLytOrder = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_home_order, "field 'mLytOrder'", LinearLayout.class);
        target.mTxtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_no, "field 'mTxtOrderNo'", TextView.class);
        target.mTxtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_state, "field 'mTxtOrderState'", TextView.class);
        target.mTxtStartAddr = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_start, "field 'mTxtStartAddr'", TextView.class);
        target.mTxtEndAddr = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_end, "field 'mTxtEndAddr'", TextView.class);
        target.mTxtRideDate = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_date, "field 'mTxtRideDate'", TextView.class);
        target.mTxtRideTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_ride_time, "field 'mTxtRideTotalTime'", TextView.class);
        target.mTxtRideTotalFee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_ride_fee, "field 'mTxtRideTotalFee'", TextView.class);
        target.mLytRideCoupon = Utils.findRequiredViewAsType(source, R.id.lyt_bicycle_home_ride_coupon, "field 'mLytRideCoupon'", LinearLayout.class);
        target.mTxtRideCoupon = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_ride_coupon, "field 'mTxtRideCoupon'", TextView.class);
        target.mTxtRidePayFee = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_order_pay_fee, "field 'mTxtRidePayFee'", TextView.class);
        target.mTxtPay = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_order_pay, "field 'mTxtPay'", TextView.class);
        target.mTxtFeeDetail = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_home_fee_detail, "field 'mTxtFeeDetail'", TextView.class);
        // These views are bound only as TextView, and this class attaches no click handlers. Any
        // listeners must be set by the fragment after binding.
        target.mTxtScan = Utils.findRequiredViewAsType(source, R.id.bicycle_main_scan, "field 'mTxtScan'", TextView.class);
        target.mTxtOpenLock = Utils.findRequiredViewAsType(source, R.id.bicycle_main_open_lock, "field 'mTxtOpenLock'", TextView.class);
        target.mTxtQxzn = Utils.findRequiredViewAsType(source, R.id.bicycle_main_qxzn, "field 'mTxtQxzn'", TextView.class);
        target.mTxtJjgz = Utils.findRequiredViewAsType(source, R.id.bicycle_main_jjgz, "field 'mTxtJjgz'", TextView.class);
        target.mTxtGzss = Utils.findRequiredViewAsType(source, R.id.bicycle_main_gzss, "field 'mTxtGzss'", TextView.class);
        target.mTxtGyqc = Utils.findRequiredViewAsType(source, R.id.bicycle_main_gyqc, "field 'mTxtGyqc'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and then clearing target first makes a repeated unbind throw
        // IllegalStateException before any field is touched.
        BicycleHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including mMapView. This class does
        // not handle the map's own lifecycle calls.
        target.mMapView = null;
        target.mTxtCardPrice = null;
        target.mLytBuy = null;
        target.mLytCardSign = null;
        target.mTxtCardCount = null;
        target.mNoParking = null;
        target.mRemind = null;

        target.mLytOpenLock = null;

        target.mLytRide = null;
        target.mTxtRideCurTime = null;

        target.mLytTimeout = null;
        target.mTxtOpenLockFail = null;

        target.mLytOrder = null;
        target.mTxtOrderNo = null;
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
        target.mTxtScan = null;
        target.mTxtOpenLock = null;
        target.mTxtQxzn = null;
        target.mTxtJjgz = null;
        target.mTxtGzss = null;
        target.mTxtGyqc = null;
    }
}

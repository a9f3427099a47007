/*
 * Holds an order's two coupon lists, disabled and enabled, so that they can travel in a Parcel.
 * writeToParcel writes the disabled list first and then the enabled one. The Parcel constructor
 * reads them back in that same order through CouponInfo.CREATOR, so the two methods must stay in
 * step.
 */
package com.bridatra.bjwl.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderCouponInfo implements Parcelable {
    private List<CouponInfo> disabled_list;
    private List<CouponInfo> enabled_list;

    public List<CouponInfo> getDisabled_list() {
        return disabled_list;
    }

    public void setDisabled_list(List<CouponInfo> disabled_list) {
        this.disabled_list = disabled_list;
    }

    public List<CouponInfo> getEnabled_list() {
        return enabled_list;
    }

    public void setEnabled_list(List<CouponInfo> enabled_list) {
        this.enabled_list = enabled_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeTypedList(disabled_list);
        dest.writeTypedList(enabled_list);
    }

    public OrderCouponInfo() {
    }

    protected OrderCouponInfo(Parcel in) {
        // A list that was null when written comes back as null here, not as an empty list.
        this.disabled_list = in.createTypedArrayList(CouponInfo.CREATOR);
        this.enabled_list = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OrderCouponInfo> CREATOR = new Creator<OrderCouponInfo>() {
        @Override
        public OrderCouponInfo createFromParcel(Parcel source) {
            return new OrderCouponInfo(source);
        }

        @Override
        public OrderCouponInfo[] newArray(int size) {
            return new OrderCouponInfo[size];
        }
    };
}

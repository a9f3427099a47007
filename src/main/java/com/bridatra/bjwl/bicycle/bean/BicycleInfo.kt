/*
 * Carries one bike's id, coordinates and state, and makes it Parcelable so that writeToParcel and
 * the companion CREATOR can pass it between Android components.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

data class BicycleInfo(
        var bikeId: String? = null,
        /**
         * 经度
         */
        var lng: Double = 0.0,
        var lat: Double = 0.0,
        /**
         * 状态
         * 0：空闲
         * 1：锁定
         * 10000：其他
         */
        var state: Int = 0
):Parcelable {
    companion object CREATOR : Parcelable.Creator<BicycleInfo> {
        override fun createFromParcel(parcel: Parcel): BicycleInfo {
            // Reads follow writeToParcel's order exactly, and lng and lat are both doubles, so
            // swapping them on either side would raise no error but would swap the coordinates.
            return BicycleInfo(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BicycleInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeId)
        parcel.writeDouble(lng)
        parcel.writeDouble(lat)
        parcel.writeInt(state)
    }
}

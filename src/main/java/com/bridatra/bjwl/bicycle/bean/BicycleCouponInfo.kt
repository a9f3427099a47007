/*
 * Coupon data that can be passed in an Android Parcel. writeToParcel writes all eleven fields in
 * declaration order. CREATOR reads them back in that same order straight into the constructor, so
 * the two lists must change together.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

data class BicycleCouponInfo(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var type: String? = null,

    var subtype: Int = 0,

    var iconUrl: String? = null,

    var param: Int = 0,

    var price: Double = 0.0,

    var startTime: String? = null,

    var endTime: String? = null,

    var isChecked: Boolean = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(type)
        parcel.writeInt(subtype)
        parcel.writeString(iconUrl)
        parcel.writeInt(param)
        parcel.writeDouble(price)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // The Boolean is written as the Int 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BicycleCouponInfo> {
        /**
         * Each read must match the type and position of its write. A single mismatch shifts every
         * field after it.
         */
        override fun createFromParcel(parcel: Parcel): BicycleCouponInfo {
            return BicycleCouponInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BicycleCouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}

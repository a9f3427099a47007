/*
 * A coupon's names, sale counts, prices, discount, rule and detail text, id and refund flag, made
 * Parcelable so it can travel in a Parcel. writeToParcel and createFromParcel must list the fields
 * in the same order.
 */
package com.bridatra.bjwl.periphery.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 外围券
 */
data class PeripheryCouponInfo(
    var name: String? = null,
    var monthSale: Int = 0,
    var type: String? = null,
    var sellPrice: Int = 0,
    var price: Int = 0,
    var totalSale: Int = 0,
    var discount: Float = 0.0f,
    var rule: String? = null,
    var details: String? = null,
    var id: String? = null,
    var supportRefund: Boolean = false
) : Parcelable {

    /**
     * Write order is the Parcel layout: createFromParcel reads back in this exact sequence, so any
     * added or reordered field must change in both places or later values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(monthSale)
        parcel.writeString(type)
        parcel.writeInt(sellPrice)
        parcel.writeInt(price)
        parcel.writeInt(totalSale)
        parcel.writeFloat(discount)
        parcel.writeString(rule)
        parcel.writeString(details)
        parcel.writeString(id)
        // The flag is stored as 1 or 0, and read back with any non-zero value meaning true.
        parcel.writeInt(if (supportRefund) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find this factory as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PeripheryCouponInfo> {
        override fun createFromParcel(parcel: Parcel): PeripheryCouponInfo {
            return PeripheryCouponInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeripheryCouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}

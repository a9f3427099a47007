/*
 * Holds a store's business-hour record and makes it Parcelable: writeToParcel writes the seven
 * string fields in declaration order, and CREATOR rebuilds an instance by reading them back in
 * that same order.
 */
package com.bridatra.bjwl.seller.bean

import android.os.Parcel
import android.os.Parcelable

data class BusinessTimeInfo(
    var businessHours1: String? = null,
    var businessHours2: String? = null,
    var businessHours3: String? = null,
    var daysK: String? = null,
    var daysV: String? = null,
    var id: String? = null,
    var store: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; swapping lines on either side
     * puts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessHours1)
        parcel.writeString(businessHours2)
        parcel.writeString(businessHours3)
        parcel.writeString(daysK)
        parcel.writeString(daysV)
        parcel.writeString(id)
        parcel.writeString(store)
    }

    companion object CREATOR : Parcelable.Creator<BusinessTimeInfo> {
        /**
         * Each readString call takes the next written string, filling constructor parameters
         * positionally.
         */
        override fun createFromParcel(parcel: Parcel): BusinessTimeInfo {
            return BusinessTimeInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BusinessTimeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

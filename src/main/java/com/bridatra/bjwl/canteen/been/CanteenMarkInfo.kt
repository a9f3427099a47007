/*
 * Carries one canteen's attendRate, color, name, tableNum and nowNum across Android Parcels,
 * written by writeToParcel and rebuilt by CREATOR.
 */
package com.bridatra.bjwl.canteen.been

import android.os.Parcel
import android.os.Parcelable

data class CanteenMarkInfo(
    var attendRate: String? = null,
    var color: String? = null,
    var name: String? = null,
    var tableNum: Int = 0,
    var nowNum: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel; swapping the two Int writes
     * would silently exchange tableNum and nowNum.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendRate)
        parcel.writeString(color)
        parcel.writeString(name)
        parcel.writeInt(tableNum)
        parcel.writeInt(nowNum)
    }

    companion object CREATOR : Parcelable.Creator<CanteenMarkInfo> {
        override fun createFromParcel(parcel: Parcel): CanteenMarkInfo {
            return CanteenMarkInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Allocates an all-null array of the requested size for Parcelable array reads.
         */
        override fun newArray(size: Int): Array<CanteenMarkInfo?> {
            return arrayOfNulls(size)
        }
    }
}

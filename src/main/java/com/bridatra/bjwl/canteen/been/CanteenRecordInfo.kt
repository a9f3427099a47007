/*
 * Carries one eating record (canteen, code, eatTime, school and storey) across Android Parcels,
 * written by writeToParcel and rebuilt by CREATOR.
 */
package com.bridatra.bjwl.canteen.been

import android.os.Parcel
import android.os.Parcelable

data class CanteenRecordInfo(
    var canteen: String? = null,
    var code: String? = null,
    var eatTime: String? = null,
    var school: String? = null,
    var storey: Int = 0
) : Parcelable {
    /**
     * Zero means no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Four strings then storey as an Int; createFromParcel reads in exactly this order, so
     * reordering either side shifts canteen, code, eatTime and school into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canteen)
        parcel.writeString(code)
        parcel.writeString(eatTime)
        parcel.writeString(school)
        parcel.writeInt(storey)
    }

    companion object CREATOR : Parcelable.Creator<CanteenRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CanteenRecordInfo {
            return CanteenRecordInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CanteenRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}

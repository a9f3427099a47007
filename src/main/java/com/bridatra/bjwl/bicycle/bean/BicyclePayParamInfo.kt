/*
 * Carries payment parameters (two int codes plus nullable strings for a signed order and two raw
 * parameter blobs) between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel form one protocol: Parcel reads are positional, so both must list
 * fields in the same order.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

data class BicyclePayParamInfo(
    var state: Int = 0,
    var type: Int = 0,
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var packageValue: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
    var pay_param: String? = null,
    var quick_pass_param: String? = null
) : Parcelable {

    /**
     * Writes state and type as ints, then the nine strings in constructor order; adding or
     * reordering a field here without the same change in createFromParcel shifts every later value
     * into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeInt(type)
        parcel.writeString(appid)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(packageValue)
        parcel.writeString(noncestr)
        parcel.writeString(timestamp)
        parcel.writeString(sign)
        parcel.writeString(pay_param)
        parcel.writeString(quick_pass_param)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BicyclePayParamInfo> {
        override fun createFromParcel(parcel: Parcel): BicyclePayParamInfo {
            // Arguments are positional, matching the write order exactly; a null string written
            // above is read back as null.
            return BicyclePayParamInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when unmarshalling arrays; slots start null until filled.
         */
        override fun newArray(size: Int): Array<BicyclePayParamInfo?> {
            return arrayOfNulls(size)
        }
    }
}

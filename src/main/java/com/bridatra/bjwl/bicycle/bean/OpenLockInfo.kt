/*
 * Moves the two nullable identifiers of an unlock request between Android components through a
 * Parcel.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

data class OpenLockInfo(
    val bikeId: String? = null,
    val openId: String? = null,
) : Parcelable {

    /**
     * bikeId is written first, then openId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeId)
        parcel.writeString(openId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenLockInfo> {
        override fun createFromParcel(parcel: Parcel): OpenLockInfo {
            // Both values are strings, so reading them in the wrong order would silently swap
            // them.
            return OpenLockInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpenLockInfo?> {
            return arrayOfNulls(size)
        }
    }

}

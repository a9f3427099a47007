/*
 * Carries an address record of seven nullable strings and implements Parcelable by hand, so it can
 * be passed through Android parcels. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in that same order. The two sides must therefore change together.
 */
package com.bridatra.bjwl.errands.bean

import android.os.Parcel
import android.os.Parcelable

data class BuyingAddressInfo(var address: String? = null, var createTime: String? = null, var id: String? = null, var phone: String? = null, var schoolId: String? = null, var userId: String? = null, var userName: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(phone)
        parcel.writeString(schoolId)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyingAddressInfo> {
        override fun createFromParcel(parcel: Parcel): BuyingAddressInfo {
            // The readString calls follow constructor parameter order, so reordering either list
            // silently swaps field values.
            return BuyingAddressInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BuyingAddressInfo?> {
            return arrayOfNulls(size)
        }
    }

}

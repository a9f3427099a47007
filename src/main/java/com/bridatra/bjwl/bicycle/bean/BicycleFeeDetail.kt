/*
 * Bicycle fee breakdown held as six Double amounts that can be sent in a Parcel. writeToParcel and
 * createFromParcel handle the fields in one fixed order, and that order alone ties each value to
 * its field.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

data class BicycleFeeDetail(
    var allFee: Double = 0.0,
    var startFee: Double = 0.0,
    var mgrFee: Double = 0.0,
    var discountFee: Double = 0.0,
    var trueFee: Double = 0.0,
    var timeFee: Double = 0.0
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(allFee)
        parcel.writeDouble(startFee)
        parcel.writeDouble(mgrFee)
        parcel.writeDouble(discountFee)
        parcel.writeDouble(trueFee)
        parcel.writeDouble(timeFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BicycleFeeDetail> {
        override fun createFromParcel(parcel: Parcel): BicycleFeeDetail {
            // Every field is a Double, so reading them in a different order would raise no error.
            // It would silently swap amounts, for example startFee with mgrFee.
            return BicycleFeeDetail(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BicycleFeeDetail?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one food line of an order and turns it into an Android Parcel so it can be passed between
 * components. writeToParcel writes all thirteen fields in declaration order, and CREATOR reads
 * them back in that same order, so adding, removing or reordering a field means changing both
 * lists together.
 */
package com.bridatra.bjwl.order.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderFoodListInfo(
    var amount: Int = 0,
    var attr: String? = "",
    var attrIds: String? = "",
    var foodId: String? = null,
    var foodName: String? = null,
    var foodPic: String? = null,
    var foodPrice: Int = 0,
    var sellPrice: Int = 0,
    var school: String? = null,
    var store: String? = null,
    var name: String? = null,
    var limitQuantity: Int = 0,
    var surchargeEnSwitch: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(attr)
        parcel.writeString(attrIds)
        parcel.writeString(foodId)
        parcel.writeString(foodName)
        parcel.writeString(foodPic)
        parcel.writeInt(foodPrice)
        parcel.writeInt(sellPrice)
        parcel.writeString(school)
        parcel.writeString(store)
        parcel.writeString(name)
        parcel.writeInt(limitQuantity)
        // Parcel has no Boolean slot here, so the flag is written as an int, 1 for true and 0 for
        // false.
        parcel.writeInt(if (surchargeEnSwitch) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderFoodListInfo> {
        override fun createFromParcel(parcel: Parcel): OrderFoodListInfo {
            // Values are read by position into the constructor, so this order must match
            // writeToParcel exactly; any non-zero last int reads as true.
            return OrderFoodListInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * The array starts filled with nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<OrderFoodListInfo?> {
            return arrayOfNulls(size)
        }
    }
}

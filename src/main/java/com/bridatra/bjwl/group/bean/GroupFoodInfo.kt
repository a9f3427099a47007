/*
 * Carries one goods record, made of nullable strings, integers, one float and two flags, and
 * implements Parcelable so it can travel inside an Android Parcel. writeToParcel writes the fields
 * in a fixed sequence, and CREATOR.createFromParcel reads them back by position, in that same
 * sequence, into the constructor. Both lists must therefore change together.
 */
package com.bridatra.bjwl.group.bean

import android.os.Parcel
import android.os.Parcelable

data class GroupFoodInfo(
    var discountRate: Float = 0f,
    var goodsDetail: String? = null,
    var goodsName: String? = null,
    var goodsId: String? = null,
    var goodsType: String? = null,
    var score: Int = 0,
    var monthSale: Int = 0,
    var goodsNum: Int = 0,
    var goodsPrice: Int = 0,
    var groupScale: Int = 0,
    var lastNum: Int = 0,
    var packFee: Int = 0,
    var ratePrice: Int = 0,
    var groupId: String? = null,
    var id: String? = null,
    var schoolId: String? = null,
    var schoolName: String? = null,
    var storeId: String? = null,
    var storeName: String? = null,
    var goodsPic: String? = null,
    var goodsDescribe: String? = null,
    var status: String? = null,
    var groupRecordId: String? = null,
    var working: Boolean = false,
    var opening: Boolean = false
) : Parcelable {
    /**
     * Writes every constructor field in declaration order. A Parcel keeps no field names, so
     * inserting, removing or reordering a write here shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(discountRate)
        parcel.writeString(goodsDetail)
        parcel.writeString(goodsName)
        parcel.writeString(goodsId)
        parcel.writeString(goodsType)
        parcel.writeInt(score)
        parcel.writeInt(monthSale)
        parcel.writeInt(goodsNum)
        parcel.writeInt(goodsPrice)
        parcel.writeInt(groupScale)
        parcel.writeInt(lastNum)
        parcel.writeInt(packFee)
        parcel.writeInt(ratePrice)
        parcel.writeString(groupId)
        parcel.writeString(id)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(goodsPic)
        parcel.writeString(goodsDescribe)
        parcel.writeString(status)
        parcel.writeString(groupRecordId)
        // Parcel gets the two Booleans as Ints, with true written as 1 and false as 0; the reader
        // maps any nonzero value back to true.
        parcel.writeInt(if (working) 1 else 0)
        parcel.writeInt(if (opening) 1 else 0)

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates a Parcelable's factory through a static field named CREATOR, which this
     * companion object name supplies.
     */
    companion object CREATOR : Parcelable.Creator<GroupFoodInfo> {
        override fun createFromParcel(parcel: Parcel): GroupFoodInfo {
            // Reads values in exactly the order writeToParcel wrote them and passes them by
            // position, so each read must match the constructor parameter at the same index. Null
            // strings come back as null.
            return GroupFoodInfo(
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Allocates a typed array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<GroupFoodInfo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one goods item along with its store, price, fee and status fields, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every property in declaration order,
 * and CREATOR.createFromParcel reads them back in the same order into the primary constructor's
 * positional arguments, so the two lists must always change together.
 */
package com.bridatra.bjwl.seckill.bean

import android.os.Parcel
import android.os.Parcelable

data class SeckillFoodInfo(
    var amount: Int = 0,
    var goods: String? = null,
    var goodsName: String? = null,
    var id: String? = null,
    var image: String? = null,
    var isSellOut: Boolean = false,
    var originalPrice: Int = 0,
    var packFee: Int = 0,
    var dbStandardsFee: Int = 0,
    var soldAmount: Int = 0,
    var sellPrice: Int = 0,
    var store: String? = null,
    var address: String? = null,
    var storeName: String? = null,
    var goodsType: String? = null,
    var canteen: String? = null,
    var standards: String? = "",
    var dbStandards: String? = "",
    var dbStandardsID: String? = "",
    var working: Boolean = false,
    var opening: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout. If a field is added, removed or reordered without
     * the same change in createFromParcel, later values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(amount)
            writeString(goods)
            writeString(goodsName)
            writeString(id)
            writeString(image)
            // Booleans are written as the int 1 for true and 0 for false. The reader treats any
            // nonzero int as true.
            writeInt(if (isSellOut) 1 else 0)
            writeInt(originalPrice)
            writeInt(packFee)
            writeInt(dbStandardsFee)
            writeInt(soldAmount)
            writeInt(sellPrice)
            writeString(store)
            writeString(address)
            writeString(storeName)
            writeString(goodsType)
            writeString(canteen)
            writeString(standards)
            writeString(dbStandards)
            writeString(dbStandardsID)
            writeInt(if (working) 1 else 0)
            writeInt(if (opening) 1 else 0)
        }
    }

    /**
     * The Parcelable framework looks up a static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SeckillFoodInfo> {
        override fun createFromParcel(parcel: Parcel): SeckillFoodInfo {
            return parcel.run {
                // The arguments are positional. For example, the sixth value read is an int that
                // becomes isSellOut, matching the sixth value written.
                SeckillFoodInfo(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<SeckillFoodInfo?> {
            return arrayOfNulls(size)
        }
    }
}

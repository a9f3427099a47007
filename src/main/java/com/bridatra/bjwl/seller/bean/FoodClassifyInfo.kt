/*
 * Holds one food category with its foods and moves it between Android components as a Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order, including
 * isChecked and count. Adding or reordering a property therefore means changing both methods.
 */
package com.bridatra.bjwl.seller.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 食物分类信息
 */
data class FoodClassifyInfo(
    var createdDate : String? = null,
    var id:String? = null,
    var name : String? = null,//分类名称
    var ord : Int = 0,
    var school : String? = null,//学校id
    var seller : String? = null,//商家id
    var store : String? = null,
    var storeTop : Boolean = false,
    var isChecked :Boolean = false,
    var list : List<FoodListInfo>? = null,//食物列表
    var count : Int = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FoodClassifyInfo> {
        override fun createFromParcel(parcel: Parcel): FoodClassifyInfo {
            // Arguments are evaluated left to right, so the reads follow the write order. Booleans
            // come back from ints, and any nonzero value is true.
            return FoodClassifyInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<FoodListInfo>().apply {
                    // This is reached only after a nonzero presence flag. The count read here
                    // tells how many FoodListInfo records follow.
                    val size = parcel.readInt()
                    for(i in 0 until size){
                        this.add(FoodListInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FoodClassifyInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(ord)
        parcel.writeString(school)
        parcel.writeString(seller)
        parcel.writeString(store)
        parcel.writeInt(if(storeTop) 1 else 0)
        parcel.writeInt(if(isChecked) 1 else 0)
        // A list of two foods writes 1, then 2, then both records. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        list?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach { info ->
                info.writeToParcel(parcel, flags)
            }
        }?:let {
            // A null list writes only this 0 flag, so no size follows it.
            parcel.writeInt(0)
        }
        parcel.writeInt(count)
    }
}

/*
 * Holds one news article record, with defaults for every field, and lets Android pass it between
 * components through a Parcel. writeToParcel flattens the thirteen properties as ints and strings,
 * and CREATOR rebuilds an instance through the secondary constructor, which reads them back in the
 * same sequence.
 */
package com.ralrono.sports.data.response

import android.os.Parcel
import android.os.Parcelable

data class NewDetailBean(
    var clickNum: Int = 0,
    var content: String = "",
    var createTime: String = "",
    var id: String = "",
    var isDel: Int = 0,
    var limit: Int = 0,
    var page: Int = 0,
    var title: String = "",
    var typeId: String = "",
    var typeName: String = "",
    var upDown: Int = 0,
    var updateTime: String = "",
    var url: String = ""
) : Parcelable {
    /**
     * Values are read by position, so this argument order must match writeToParcel exactly.
     * Swapping two string reads would silently swap their contents, and a null string would throw
     * at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clickNum)
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeInt(isDel)
        parcel.writeInt(limit)
        parcel.writeInt(page)
        parcel.writeString(title)
        parcel.writeString(typeId)
        parcel.writeString(typeName)
        parcel.writeInt(upDown)
        parcel.writeString(updateTime)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it unmarshals the object.
     */
    companion object CREATOR : Parcelable.Creator<NewDetailBean> {
        override fun createFromParcel(parcel: Parcel): NewDetailBean {
            return NewDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<NewDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}

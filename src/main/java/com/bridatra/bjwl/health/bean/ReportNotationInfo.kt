/*
 * Holds one report form template and makes it Parcelable, so it can be written to and restored
 * from a Parcel. writeToParcel writes the fourteen properties in a fixed order, and CREATOR's
 * createFromParcel reads them back in exactly that order through the primary constructor. Adding,
 * removing or reordering a property therefore means changing both sides together.
 */
package com.bridatra.bjwl.health.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 填报表格样本
 */
data class ReportNotationInfo(
    var createdBy: String? = null,
    var createdDate: Long = 0,
    var creator: String? = null,
    var cron: String? = null,
    var deleted: Boolean = false,
    var enabled: Boolean = false,
    var description: String? = null,
    var id: String? = null,
    var logo: String? = null,
    var name: String? = null,
    var weekDays: String? = null,
    //二维码图片
    var shareImg: String? = null,
    var school: String? = null,
    var formType: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportNotationInfo> =
            object : Parcelable.Creator<ReportNotationInfo> {

                // Any nonzero int comes back as true, matching the 1 or 0 that writeToParcel
                // writes for deleted and enabled.
                override fun createFromParcel(parcel: Parcel): ReportNotationInfo =
                    ReportNotationInfo(
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<ReportNotationInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(createdBy)
            writeLong(createdDate)
            writeString(creator)
            writeString(cron)
            // Booleans are stored as ints, with 1 for true and 0 for false.
            writeInt(if (deleted) 1 else 0)
            writeInt(if (enabled) 1 else 0)
            writeString(description)
            writeString(id)
            writeString(logo)
            writeString(name)
            writeString(weekDays)
            writeString(shareImg)
            writeString(school)
            writeInt(formType)
        }
    }
}

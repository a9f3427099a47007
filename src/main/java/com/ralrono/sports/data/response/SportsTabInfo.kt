/*
 * Holds one sports tab's rule settings as a data class that Android can pass between components as
 * a Parcelable. writeToParcel writes each field in declaration order, and CREATOR reads them back
 * in that same order straight into the primary constructor. The secondary constructor builds a
 * minimal entry from just a name, sport type and checked flag.
 */
package com.ralrono.sports.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so the no-argument call this() used by the secondary constructor
 * compiles and yields empty strings and zeros.
 */
data class SportsTabInfo(
        var college: String = "",
        var collegeName: String = "",
        var createTime: String = "",
        var endTime: String = "",
        var id: String = "",
        var isDel: Int = 0,
        var journey: Int = 0,
        var limit: Int = 0,
        var manMinkm: String = "",
        var name: String = "",
        var orderSort: Int = 0,
        var page: Int = 0,
        var point: String = "",
        var ruleState: Int = 0,
        var schoolId: String = "",
        var schoolName: String = "",
        var scopeRadius: Int = 0,
        var singleJourney: Int = 0,
        var sportType: Int = 0,
        var startTime: String = "",
        var times: Int = 0,
        var womanMinkm: String = "",
        var groupRuleId: String = "",
        var hasChecked: Int = 0) : Parcelable {
    /**
     * Starts from the all-default object and overwrites only these three fields, so every other
     * field stays "" or 0.
     */
    constructor(name: String, sportType: Int, hasChecked: Int) : this() {
        this.name = name
        this.sportType = sportType
        this.hasChecked = hasChecked
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly; a field added in
     * one place but not the other shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(college)
        parcel.writeString(collegeName)
        parcel.writeString(createTime)
        parcel.writeString(endTime)
        parcel.writeString(id)
        parcel.writeInt(isDel)
        parcel.writeInt(journey)
        parcel.writeInt(limit)
        parcel.writeString(manMinkm)
        parcel.writeString(name)
        parcel.writeInt(orderSort)
        parcel.writeInt(page)
        parcel.writeString(point)
        parcel.writeInt(ruleState)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeInt(scopeRadius)
        parcel.writeInt(singleJourney)
        parcel.writeInt(sportType)
        parcel.writeString(startTime)
        parcel.writeInt(times)
        parcel.writeString(womanMinkm)
        parcel.writeString(groupRuleId)
        parcel.writeInt(hasChecked)
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, which is why the companion
     * carries this name.
     */
    companion object CREATOR : Parcelable.Creator<SportsTabInfo> {
        override fun createFromParcel(parcel: Parcel): SportsTabInfo {
            // Reads are positional, so the nth read fills the nth constructor parameter. A null
            // from readString becomes "" so the non-null String fields stay valid.
            return SportsTabInfo(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt()
            )
        }

        /**
         * Gives the framework an empty array of the requested size, which it fills itself.
         */
        override fun newArray(size: Int): Array<SportsTabInfo?> {
            return arrayOfNulls(size)
        }
    }

}

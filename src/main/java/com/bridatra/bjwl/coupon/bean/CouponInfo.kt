/*
 * A coupon record that can travel between Android components inside a Parcel. writeToParcel
 * flattens every property into the Parcel in one fixed sequence, and CREATOR rebuilds an instance
 * by reading values back in that same sequence. Those values fill the constructor by position. Any
 * property that is added, removed or reordered must be changed in both places in step.
 */
package com.bridatra.bjwl.coupon.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default: strings are null, ints 0 and booleans false. This lets an instance
 * be built with no arguments or with only some fields.
 */
data class CouponInfo(
        var assign_time: String? =null,
        var background: String? =null,
        var consume_money: Int =0,
        var consume_time: String? =null,
        var created_date: String? =null,
        var define: String? =null,
        var description: String? =null,
        var end_time: String? =null,
        var fid: String? =null,
        var id: String? =null,
        var modified_date: String? =null,
        var is_show: Boolean =false,
        var mutex: Boolean =false,
        var money: Int =0,
        var name: String? =null,
        var once: Boolean =false,
        var pre_condition: Int =0,
        var start_time: String? =null,
        var summary: String? =null,
        var type: String? = null,
        var useRange: String? = null,
        var useType: String? = null,
        var user: String? = null,
        var user_phone: String? = null,
        var isChecked: Boolean = false,
        var assigned: Boolean = false) : Parcelable {

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the format: a Parcel carries no field names, so readers depend on
     * position alone.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(assign_time)
            writeString(background)
            writeInt(consume_money)
            writeString(consume_time)
            writeString(created_date)
            writeString(define)
            writeString(description)
            writeString(end_time)
            writeString(fid)
            writeString(id)
            writeString(modified_date)
            // Booleans are written as the ints 1 or 0, and createFromParcel turns any nonzero
            // value back into true.
            writeInt( if(is_show) 1 else 0)
            writeInt(if(mutex) 1 else 0)
            writeInt(money)
            writeString(name)
            writeInt( if(once) 1 else 0)
            writeInt(pre_condition)
            writeString(start_time)
            writeString(summary)
            writeString(type)
            writeString(useRange)
            writeString(useType)
            writeString(user)
            writeString(user_phone)
            writeInt( if(isChecked) 1 else 0)
            writeInt( if(assigned) 1 else 0)

        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponInfo> {
            override fun createFromParcel(parcel: Parcel): CouponInfo {
                // The reads match writeToParcel one for one. For example, the third value is read
                // with readInt and becomes consume_money. If one read is out of step, every later
                // value lands in the wrong parameter.
                return CouponInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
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

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CouponInfo?> {
                return arrayOfNulls(size)
            }

        }

    }
}

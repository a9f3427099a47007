/*
 * Models one bike ride order: its fees, ride time, dates, start and end places and coordinates,
 * state and an optional fee breakdown, and makes it Parcelable. writeToParcel writes each field in
 * declaration order, and the companion createFromParcel reads them back in that same order, so the
 * two must change together. The nested BicycleFeeDetail travels inside the same parcel, after an
 * int flag that marks whether it is present.
 */
package com.bridatra.bjwl.bicycle.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 单车订单
 */
data class BicycleOrderInfo(
        /**
         * 订单id
         */
        var orderId: String? = null,
        /**
         * 订单号*/
        var orderNo: String? = null,
        /**
         * 单车id*/
        var bikeId: String? = null,
        /**
         * 支付费用*/
        var fee: Double = 0.0,
        /**
         * 优惠价格*/
        var discountFee: Double = 0.0,
        /**
         * 骑行时间，单位分钟*/
        var time: Long = 0,
        /**
         * 骑行日期*/
        var date: String? = null,
        /**
         * 开始骑行时间*/
        var start: String? = null,
        /**
         * 结束骑行时间*/
        var end: String? = null,
        /**
         * 开始骑行位置*/
        var startAddr: String? = null,
        /**
         * 结束骑行位置*/
        var endAddr: String? = null,
        /**
         * 开始骑行位置 经度*/
        var startLng: Double = 0.0,
        /**
         * 开始骑行位置 纬度*/
        var startLat: Double = 0.0,
        /**
         * 结束骑行位置 经度*/
        var endLng: Double = 0.0,
        /**
         * 结束骑行位置 纬度*/
        var endLat: Double = 0.0,
        /**
         * 1：骑行中
         * 2：已完成
         * 3：已取消
         * 4：使用优惠券
         * 5：单车维护
         */
        var state: Int = 0,
        var feeDetail: BicycleFeeDetail? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BicycleOrderInfo> {
        override fun createFromParcel(parcel: Parcel): BicycleOrderInfo {
            // Arguments follow the constructor order, and the last read is the flag from
            // writeToParcel: 0 gives null, and any other value lets
            // BicycleFeeDetail.createFromParcel read its own fields from the current parcel
            // position.
            return BicycleOrderInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), if (parcel.readInt() == 0) null else BicycleFeeDetail.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BicycleOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(orderNo)
        parcel.writeString(bikeId)
        parcel.writeDouble(fee)
        parcel.writeDouble(discountFee)
        parcel.writeLong(time)
        parcel.writeString(date)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(startAddr)
        parcel.writeString(endAddr)
        parcel.writeDouble(startLng)
        parcel.writeDouble(startLat)
        parcel.writeDouble(endLng)
        parcel.writeDouble(endLat)
        parcel.writeInt(state)
        // A 0 or 1 int marker comes before the optional detail because the reader otherwise cannot
        // tell whether detail fields follow. A 1 means the detail's fields come right after it.
        if (feeDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The detail writes its fields into the same parcel with the same flags, so its layout
            // must match what BicycleFeeDetail.createFromParcel reads.
            feeDetail!!.writeToParcel(parcel, flags)
        }
    }
}

/*
 * Holds one store's profile, fees, opening hours, delivery settings and half-price window, and
 * flattens it into an Android Parcel so it can be passed between components. writeToParcel writes
 * every field in constructor order. CREATOR.createFromParcel reads the fields back in that same
 * order and passes them positionally into the constructor. Booleans travel as ints 1/0. The
 * nullable business-hours list travels as a presence flag, then a count, then each entry. Adding,
 * removing or reordering a field means changing both methods together, or every later value is
 * read from the wrong position.
 */
package com.bridatra.bjwl.seller.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so StoreInfo() with no arguments builds an instance holding only
 * nulls, zeros and false.
 */
data class StoreInfo(
        var address:String? = null,
        var canteen:String? = null,
        var createdDate:String? = null,
        var bgImage:String? = null,
        var id:String? = null,
        var logo:String? = null,
        var modifiedDate:String? = null,
        var name:String? = null,
        var working:Boolean = false,
        var phone:String? = null,
        var school:String? = null,
        var sellFeeMin:Int = 0,
        var seller:String? = null,
        var shippingFee:Int = 0,
        var shippingTime:String? = null,
        var businessHours1:String? = null,
        var businessHours2:String? = null,
        var businessHours3:String? = null,
        var monthSale:Int = 0,
        var telephone:String? = null,
        var score:Float = 0f,
        var distance:String? = null,
        var expectDeliveryTime:Int = 0,
        var businessHourList:List<BusinessTimeInfo>? = null,
        var opening:Boolean = false,
        var state:Boolean = false,
        var minFee:Int = 0,//商家起送金额
        var deliveryFee:Int = 0,//商家配送费
        var canHaggle:Boolean = false,
        var location:String? = null,
        var notice:String? = null,//公告
        var isPremiumSurcharge:Boolean = false,//是否高温溢价
        var openTelephone:Boolean = false,//是否开电话
        var shopSelfDelivery:Boolean = false,//是否开自配送
        var isHaveFoodFee:Boolean = false,//是否有餐盒费
        var totalTime:Int = 0,//总配送时间
        var shopDeliveryType:String? = null,//配送方式
        var category:Int = 0, //商家分类
        var nextDayBook:Boolean = false,  //第二天预约
        var halfPriceState:Boolean = false,
        var halfPriceEndTime:Long = 0L,
        var halfPriceStartTime:Long = 0L) : Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreInfo> {
            // Arguments are positional, so each read must match the type and position of its write
            // in writeToParcel. A boolean comes back true for any nonzero int.
            override fun createFromParcel(parcel: Parcel): StoreInfo {
                return StoreInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readFloat(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0)  null else {
                            // A leading flag of 0 means the list was null. Otherwise a size
                            // follows; for example, flag 1 and size 2 are followed by two
                            // BusinessTimeInfo records back to back. An empty list comes back
                            // empty, not null.
                            val size = parcel.readInt()
                            val list = ArrayList<BusinessTimeInfo>(size)
                            for (i in 0 until size){
                                // Each entry is read by BusinessTimeInfo's own creator, which must
                                // consume exactly what its writeToParcel wrote, or every later
                                // field of this store is read out of step.
                                list.add(BusinessTimeInfo.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readLong()
                )
            }

            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<StoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 declares that no file descriptors are among the flattened contents.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes is the wire layout that createFromParcel assumes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(canteen)
        parcel.writeString(createdDate)
        parcel.writeString(bgImage)
        parcel.writeString(id)
        parcel.writeString(logo)
        parcel.writeString(modifiedDate)
        parcel.writeString(name)
        // Written as 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (working) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(school)
        parcel.writeInt(sellFeeMin)
        parcel.writeString(seller)
        parcel.writeInt(shippingFee)
        parcel.writeString(shippingTime)
        parcel.writeString(businessHours1)
        parcel.writeString(businessHours2)
        parcel.writeString(businessHours3)
        parcel.writeInt(monthSale)
        parcel.writeString(telephone)
        // score is the only float, so the reader must call readFloat at this same position.
        parcel.writeFloat(score)
        parcel.writeString(distance)
        parcel.writeInt(expectDeliveryTime)
        // The 0/1 flag lets null and an empty list be told apart after the round trip.
        if(businessHourList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the items so the reader can presize its ArrayList and knows how
            // many entries to read.
            val size = businessHourList!!.size
            parcel.writeInt(size)
            businessHourList!!.forEach { it.writeToParcel(parcel,flags) }
        }
        parcel.writeInt(if (opening) 1 else 0)
        parcel.writeInt(if (state) 1 else 0)
        parcel.writeInt(minFee)
        parcel.writeInt(deliveryFee)
        parcel.writeInt(if (canHaggle) 1 else 0)
        parcel.writeString(location)
        parcel.writeString(notice)
        parcel.writeInt(if(isPremiumSurcharge) 1 else 0)
        parcel.writeInt(if(openTelephone) 1 else 0)
        parcel.writeInt(if(shopSelfDelivery) 1 else 0)
        parcel.writeInt(if(isHaveFoodFee) 1 else 0)
        parcel.writeInt(totalTime)
        parcel.writeString(shopDeliveryType)
        parcel.writeInt(category)
        parcel.writeInt(if(nextDayBook) 1 else 0)
        parcel.writeInt(if(halfPriceState) 1 else 0)
        // The end time precedes the start time, matching the constructor's parameter order, so the
        // reader's two readLong calls land in the right fields.
        parcel.writeLong(halfPriceEndTime)
        parcel.writeLong(halfPriceStartTime)

    }
}

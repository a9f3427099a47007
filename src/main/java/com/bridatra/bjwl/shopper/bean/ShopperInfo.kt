/*
 * Carries a merchant's details and coupon list across Android Parcel boundaries. writeToParcel
 * writes each field in constructor order, with booleans as 1/0 ints, followed by a null flag,
 * count and each CouponInfo's own data. CREATOR.createFromParcel reads the same sequence back and
 * passes it positionally to the constructor. Any field added, removed or reordered must change
 * both sides together, or every later read lands on the wrong value.
 */
package com.bridatra.bjwl.shopper.bean

import android.os.Parcel
import android.os.Parcelable

import com.bridatra.bjwl.coupon.bean.CouponInfo

class ShopperInfo(

        var address: String?=null,//商家地址
        var autoConfirm: Boolean = false,//是否自动确认
        var businessHours1: String?=null,//第一个营业时间段
        var businessHours2: String?=null,//第二个营业时间段
        var businessHours3: String?=null,//第三个营业时间段
        var deliveryFee: Int=0,//配送费
        var expectDeliveryTime: Int=0,//配送预计时间
        var id: String?=null,//商家id
        var location: String?=null,//商家位置
        var logo: String?=null,//商家图标
        var manager: String?=null,//商家负责人
        var minFee: Int=0,//起送金额
        var monthSale: Int=0,//月销量
        var name: String?=null,//商家名称
        val opening: Boolean = false,//是否开启自动营业
        val state: Boolean = false,//营业状态（启用/停用）
        var working: Boolean = false,//工作状态（营业/打烊）
        var phone: String?=null,//商家手机号
        var school: String?=null,//学校学区id
        var telephone: String?=null,//商家联系电话
        var score: Int=0,//评分
        var couponList:List<CouponInfo>?=null//优惠券列表
): Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Booleans are stored as ints, 1 for true and 0 for false, since the reader decodes them
        // with readInt.
        parcel.writeInt(if(autoConfirm) 1 else 0)
        parcel.writeString(businessHours1)
        parcel.writeString(businessHours2)
        parcel.writeString(businessHours3)
        parcel.writeInt(deliveryFee!!)
        parcel.writeInt(expectDeliveryTime!!)
        parcel.writeString(id)
        parcel.writeString(location)
        parcel.writeString(logo)
        parcel.writeString(manager)
        parcel.writeInt(minFee!!)
        parcel.writeInt(monthSale!!)
        parcel.writeString(name)
        parcel.writeInt(if(opening) 1 else 0)
        parcel.writeInt(if(state) 1 else 0)
        parcel.writeInt(if(working) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(school)
        parcel.writeString(telephone)
        parcel.writeInt(score!!)
        // Coupon encoding is a presence flag, then size, then entries. Null writes just 0; an
        // empty list writes 1,0 and reads back as an empty list, not null.
        if(couponList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(couponList!!.size)
            // Each coupon appends its own fields to this same parcel, so CouponInfo.CREATOR must
            // read back exactly what CouponInfo writes.
            couponList!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopperInfo> {
        override fun createFromParcel(parcel: Parcel): ShopperInfo {
            // Arguments are evaluated left to right, so the reads consume the parcel in the exact
            // order writeToParcel produced.
            return ShopperInfo(
                    parcel.readString(),
                    if(parcel.readInt()==0) false else true,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt()==0) false else true,
                    if(parcel.readInt()==0) false else true,
                    if(parcel.readInt()==0) false else true,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if(parcel.readInt()==0){
                        null
                    }else {
                        // For example, a flag of 1 then a count of 2 reads two CouponInfo records
                        // in sequence into a list presized to 2.
                        val cnt = parcel.readInt()
                        val list = ArrayList<CouponInfo>(cnt)
                        for (i in 0 until cnt) {
                            list.add(CouponInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        /**
         * Returns a typed array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ShopperInfo?> {
            return arrayOfNulls(size)
        }
    }
}

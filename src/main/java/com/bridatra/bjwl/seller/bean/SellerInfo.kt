/*
 * Carries a seller's shop, nearby coupons and food categories across a Parcel. Each nullable part
 * is written as a 1 or 0 presence flag, and each list adds its size before its records, so the
 * reader can tell null from empty. activity is neither written nor read, so it is null after a
 * round trip.
 */
package com.bridatra.bjwl.seller.bean

import android.os.Parcel
import android.os.Parcelable

import com.bridatra.bjwl.periphery.bean.PeripheryCouponInfo

/**
 * 商家信息
 */
data class SellerInfo(
    var shop : StoreInfo? = null,
    var periphery : List<PeripheryCouponInfo>? = null, //周边优惠券列表
    var goods : List<FoodClassifyInfo>? = null,// 商品分类信息
    var activity : ActivityInfo? = null// 活动信息 (SellerInfoPresenterImpl; not parcelled)
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SellerInfo> {
        override fun createFromParcel(parcel: Parcel): SellerInfo {
            // Reads happen in argument order, so each part's flag is consumed before the record it
            // guards.
            return SellerInfo(
                if(parcel.readInt() != 0 ) StoreInfo.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0 ) ArrayList<PeripheryCouponInfo>().apply {
                    val size = parcel.readInt()
                    for(i in 0 until size){
                        this.add(PeripheryCouponInfo.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if(parcel.readInt() != 0 ) ArrayList<FoodClassifyInfo>().apply {
                    val size = parcel.readInt()
                    for(i in 0 until size){
                        // Uses FoodClassifyInfo's own reader, which consumes exactly the fields
                        // its writeToParcel emits.
                        this.add(FoodClassifyInfo.createFromParcel(parcel))
                    }
                } else null,
            )
        }
        override fun newArray(size: Int): Array<SellerInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        shop?.apply {
            parcel.writeInt(1)
            // Inside apply this call resolves to the shop's own writer, so the StoreInfo record
            // follows its flag.
            writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }

        periphery?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }

        goods?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
    }
}

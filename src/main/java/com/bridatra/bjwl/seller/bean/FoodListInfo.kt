/*
 * Models goods as a Kotlin data class with a default for every property, so it can be built with
 * no arguments and compared or copied by value. Instead of writing fields one by one, it parcels
 * itself as one JSON string through Gson and reads it back the same way, so new properties travel
 * without any change to the parcel code.
 */
package com.bridatra.bjwl.seller.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 商品信息 (goods of a store, also a row of the cart)
 */
data class FoodListInfo(
    var id: String? = null,
    var name: String? = null,
    var picture: String? = null,
    var price: Int = 0,
    var sellPrice: Int = 0,
    var activityPrice: Int = 0,
    var packFee: Int = 0,
    var count: Int = 0,
    var amount: Int = 0,
    var attr: String? = null,
    var attr2: String? = null,
    var classify: String? = null,
    var subName: String? = null,
    var isShowTabTitle: Boolean = false,
    var dbStandards: String? = null,
    var dbStandardsID: String? = null,
    var dbStandardsDesc: String? = null,
    var dbStandardsPrice: Int = 0,
    var dbStandardsFee: Int = 0,
    var dbHalfState: Int = 0,
    var goodsType: String? = null,
    var standards: String? = null,
    var state: Boolean = false,
    var isRequired: Boolean = false,
    var limitQuantity: Int = 0,
    var limitTotal: Int = 0,
    var halfPriceDayGoodsStock: Int = 0,
    var halfPriceOrderGoodsNumberLimit: Int = 0,
    var halfPriceTodaySaleNumber: Int = 0,
    var surchargeEnSwitch: Boolean = false,
    var description: String? = null,
    var unit: String? = null,
    var monthSale: Int = 0,
    var totalSale: Int = 0,
    var specs: String? = null,
    var store: String? = null,
    var type: String? = null,
    var createdDate: String? = null,
    var modifiedDate: String? = null,
    var discount: Float = 0f,
    var school: String? = null,
    var schoolTop: Int = 0,
    var seller: String? = null,
    var storeTop: Int = 0,
    var rule: String? = null,
    var supportRefund: Boolean = false,
    var endTime: String? = null,
    var isChecked: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodListInfo> {
            // A property missing from the JSON keeps its default, because every constructor
            // parameter has one and the class therefore has a no-argument constructor that Gson
            // can call.
            override fun createFromParcel(parcel: Parcel): FoodListInfo = Gson().fromJson(parcel.readString(), FoodListInfo::class.java)
            override fun newArray(size: Int): Array<FoodListInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // A new Gson instance is made on each call. Gson serializes every non-transient field, so UI
    // flags such as isChecked and isShowTabTitle travel along with the data.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))
}

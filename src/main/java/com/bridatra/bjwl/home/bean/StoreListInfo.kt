/*
 * Holds one store's display data for a list, where every field has a default so an instance can be
 * built with no arguments. It implements MultiItemEntity, so a multi-type list adapter picks each
 * row's layout from itemType, which is derived from the type string.
 */
package com.bridatra.bjwl.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bridatra.bjwl.coupon.bean.CouponInfo
import com.bridatra.bjwl.seller.bean.FoodListInfo

data class StoreListInfo(
        var address: String? = null,
        var canteen: String? = null,
        var createdDate: String? = null,
        var headBgPic: String? = null,
        var id: String? = null,
        var logo: String? = null,
        var modifiedDate: String? = null,
        var name: String = "",
        var canteenName: String? = null,
        var phone: String? = null,
        var school: String? = null,
        var sellFeeMin: Float = 0f,
        var seller: String? = null,
        var shippingFee: Float = 0f,
        var mark: Float = 0f,
        var shippingTime: String? = null,
        var minFee: Int = 0,
        var monthSale: Int = 0,
        var expectDeliveryTime: Int = 0,
        var canHaggle: Boolean = false,
        var couponList: List<CouponInfo>? = null,
        var isPremiumSurcharge: Boolean = false,
        var totalTime: Int = 0,
        var score: Int = 0,
        var working: Boolean = false,
        var opening: Boolean = false,
        var type: String? = null,
        var distance: String? = null,
        var goodsList: List<FoodListInfo>? = null
) : MultiItemEntity {
        /**
         * These two view-type codes are the only values itemType returns.
         */
        companion object {
                const val TYPE_OTHER = 0
                const val TYPE_PERIPHERY = 1
        }

        override val itemType: Int get() {
                // The comparison ignores case, so "periphery" or "Periphery" gives 1. A null type,
                // or any other string, gives 0.
                return if ("PERIPHERY".equals(type, true)) {
                       TYPE_PERIPHERY
                }else{
                        TYPE_OTHER
                }

        }
}

/*
 * Holds one errand order as mutable properties, with nested coupon, start address, end address and
 * delivery-man objects.
 */
package com.bridatra.bjwl.errands.bean

import com.bridatra.bjwl.coupon.bean.CouponInfo

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; numeric fees
 * and rates start at 0, so an unset value reads as zero rather than null, and equals and copy
 * cover every property.
 */
data class ErrandOrderInfo(
    var arrivetTime: String? =null,
    var createTime: String? =null,
    var buyAddress : String? = null,
    var buyType : String? = null,
    var baseFee : Int = 0,
    var deliveryMoney : Int = 0,
    var goods : String? = null,
    var goodsFee : Int = 0,
    var gratMoney : Int = 0,
    var remark : String? = null,
    var schoolId : String? = null,
    var type : String? = null,
    var userId : String? = null ,
    var weight : Int = 0,
    var state : String? = null ,
    var orderNo : String? = null ,
    var refund : String? = null ,
    var gratuityFee : Int = 0 ,
    var totalFee : Int = 0 ,
    var couponUser : CouponInfo? = null ,
    var coupon : String? = null ,
    var orderInvalid : Int = 0 ,
    var baseFeeRate : Float = 0f ,
    var gratuityFeeRate : Float = 0f ,
    var platform : String? = null ,
    var errandsType : String? = null ,
    var endAddress : EndAddressParamsInfo? = null ,
    var startAddress : StartAddressParamsInfo? = null ,
    var deliveryManBean : DeliveryManBean? = null
)

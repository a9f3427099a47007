/*
 * Holds one school's food, outside-food and errand switches with their fee, rate and dispatch
 * settings; every property is mutable and defaulted.
 */
package com.bridatra.bjwl.main.bean

/**
 * Generated equals and copy cover all fourteen properties.
 */
data class SchoolErrandsConfig(
    var id: String? = null,
    var school: String? = null,
    var foods: Boolean = false,
    var outFoods: Boolean = false,
    var errands: Boolean = false,
    var errandsMoney: Int = 0,//跑腿费
    var baseFeeRate: Float = 0f,//基准费率
    var gratuityFeeRate: Float = 0f,//酬金费率
    var dispatchType: String? = null,
    var dispatchRule: String? = null,
    var middleUrl: String? = null,
    var addDeliveryFee: Int = 0,// add_delivery_fee
    var limitAmount: Int = 0,//  limit_amount
    var expressFee: Int = 0,//express_fee
)

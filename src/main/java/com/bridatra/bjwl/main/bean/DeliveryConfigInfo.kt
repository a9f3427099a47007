/*
 * Holds one delivery pricing configuration as mutable fields, each with a default, so an instance
 * can be built empty and filled in field by field.
 */
package com.bridatra.bjwl.main.bean

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including isChecked,
 * so toggling that flag changes equality.
 */
data class DeliveryConfigInfo(
    var baseDistance: Float = 0.0f,
    var baseDuration: Int = 0,
    var baseFee: Int = 0,
    var code: String? = null,
    var createdDate: String? = null,
    var id: String? = null,
    var incrementDuration: Int = 0,
    var incrementFee: Int = 0,
    var modifiedDate: String? = null,
    var name: String? = null,
    var school: String? = null,
    var costType: String? = null,
    var state: Boolean = false,
    var isChecked: Boolean = false,
    var singleTipFee: Int = 0, //小费金额
    var tipFeeRate: Float = 0.0f,
    var limitAmount: Int = 0,

    var goodsSurcharge: Boolean = false,
    var premiumSurcharge: Boolean = false,  //是否收取保价费
    var premiumFee: Int = 0,
    var buildingSurcharge: Boolean = false,
    var showTip: Boolean = false,
    var foodsConfigType: Int = 0
)

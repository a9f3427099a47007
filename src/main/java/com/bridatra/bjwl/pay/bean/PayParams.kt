/*
 * Carries the fields of a payment request as a data class whose properties are all mutable and
 * defaulted, so callers can build it empty and fill fields later.
 */
package com.bridatra.bjwl.pay.bean

/**
 * Since every property has a default, PayParams() is valid, leaving strings null and both fee
 * fields zero.
 */
data class PayParams(
    var app_id: String? = null,
    var device_info: String? = null,
    var from: String? = null,
    var orderNo: String? = null,
    var pay_type: String? = null,
    var trade_type: String? = null,
    var cost_use: String? = null,
    var payFee: Int = 0,
    var totalFee: Int = 0,
    var store: String? = null,
    var user: String? = null,
    var platform: String? = null,
    var type: String? = null,
    var coupon: String? = null,
    var disType: String? = null,
    var device: String? = null,
    // 学校id
    var school: String? = null
)

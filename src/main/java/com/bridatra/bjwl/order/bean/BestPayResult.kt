/*
 * Holds the fields of a payment result as immutable strings. Each field defaults to an empty
 * string, so an instance can be built without arguments.
 */
package com.bridatra.bjwl.order.bean

data class BestPayResult(
    val institutionCode: String = "",
    val institutionType: String = "",
    val merId: String = "",
    val merchantNo: String = "",
    val orderNo: String = "",
    val outRequestNo: String = "",
    val platform: String = "",
    val result: String = "",
    val sign: String = "",
    val signType: String = "",
    val tradeAmt: String = "",
    val tradeNo: String = "",
    val tradeType: String = ""
)

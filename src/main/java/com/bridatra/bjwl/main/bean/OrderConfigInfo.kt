/*
 * Mutable data class of six nullable strings, each null by default, so a no-argument instance
 * leaves every field unset.
 */
package com.bridatra.bjwl.main.bean

data class OrderConfigInfo(
    var order_refund_refuse: String? = null,
    var order_confirmed_refund: String? = null,
    var order_invalid: String? = null,
    var order_close: String? = null,
    var order_delivery_limit: String? = null,
    var order_appoint_invalid: String? = null
)

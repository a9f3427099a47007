/*
 * Mutable value holder whose four nullable string fields default to null.
 */
package com.bridatra.bjwl.errands.bean

data class DeliveryManBean (
    var delivery: String? = null,
    var openId: String? = null,
    var phone:String? = null,
    var realName:String? = null
)

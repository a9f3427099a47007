/*
 * Holds one recharge entry; its String fields default to empty, and the two Int amounts, money and
 * shareMoney, default to zero.
 */
package com.bridatra.bjwl.mvvm

data class Recharge(
    var actId: String = "",
    var beginTime: String = "",
    var coupon: String = "",
    var endTime: String = "",
    var id: String = "",
    var money: Int = 0,
    var school: String = "",
    var shareCoupon: String = "",
    var shareMoney: Int = 0,
    var shareName: String = "",
    var type: String = ""
)

package com.bridatra.bjwl.periphery.bean

/**
 * 外围
 */
data class PeripheryInfo(
    var logo: String? = null,
    var distance: String? = null,
    var name: String? = null,
    var id: String? = null,
    var goodsList: List<PeripheryCouponInfo>? = null
)

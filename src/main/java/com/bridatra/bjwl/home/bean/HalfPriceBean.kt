/*
 * Holds a half-price setup for a store: order limits, daily stock, start and end times, and school
 * details.
 */
package com.bridatra.bjwl.home.bean

/**
 * Every field has a non-null default, so an empty constructor gives a blank record.
 */
data class HalfPriceBean(
    var createdBy: String = "",
    var createdTime: Long = 0L,
    var dayGoodsStock: Int = 0,
    var endTime: Long = 0L,
    var id: String = "",
    var orderGoodsNumberLimit: Int = 0,
    var orderGoodsTypeLimit: Int = 0,
    var personDayOrderLimit: Int = 0,
    var school: String = "",
    var schoolList: List<Any> = listOf(),
    var schoolName: String = "",
    var startTime: Long = 0L,
    var store: String = "",
    var storeLogo: String = "",
    var storeName: String = "",
    var updatedBy: String = "",
    var updatedTime: Long = 0L
)

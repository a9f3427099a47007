/*
 * Holds one store promotion record with its time window, daily stock and ordering limits;
 * HomeEventData carries a list of these in halfPriceList.
 */
package com.bridatra.bjwl.mvvm

/**
 * Every property has a default, so an empty instance can be built with no arguments.
 */
data class HalfPrice(
    var createdBy: String = "",
    var createdTime: Long = 0,
    var dayGoodsStock: Int = 0,
    var endTime: Long = 0,
    var id: String = "",
    var orderGoodsNumberLimit: Int = 0,
    var orderGoodsTypeLimit: Int = 0,
    var personDayOrderLimit: Int = 0,
    var school: String = "",
    var startTime: Long = 0,
    var state: Boolean = false,
    var store: String = "",
    var storeLogo: String = "",
    var storeName: String = "",
    var updatedBy: String = "",
    var updatedTime: Long = 0
)

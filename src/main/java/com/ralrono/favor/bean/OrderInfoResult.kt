/*
 * Holds one page of OrderInfoRecord entries along with counters for the current page, page count,
 * page size and total.
 */
package com.ralrono.favor.bean

/**
 * Every field is nullable, so readers must handle null as well as the zero, false or empty
 * defaults.
 */
data class OrderInfoResult(
    val current: Int? = 0,
    val hitCount: Boolean? = false,
    val orders: List<Any>? = emptyList(),
    val pages: Int? = 0,
    val records: List<OrderInfoRecord>? = emptyList(),
    val searchCount: Boolean? = false,
    val size: Int? = 0,
    val total: Int? = 0
)

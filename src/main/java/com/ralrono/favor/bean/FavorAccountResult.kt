/*
 * Holds one page of FavorAccountBean records with paging counters; the defaults give an empty list
 * and zeros.
 */
package com.ralrono.favor.bean

data class FavorAccountResult(
    val current: Int = 0,
    val hitCount: Boolean = false,
    val orders: List<Any> = emptyList(),
    val pages: Int = 0,
    val records: List<FavorAccountBean> = emptyList(),
    val searchCount: Boolean = false,
    val size: Int = 0,
    val total: Int = 0
)

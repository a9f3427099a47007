/*
 * Holds one page of StoreRecord entries with the same paging counters as the order result.
 */
package com.ralrono.favor.bean

/**
 * All fields are non-null here, so any argument left out defaults to zero, false or an empty list.
 */
data class PickStoreListResult(
    val current: Int = 0,
    val hitCount: Boolean = false,
    val orders: List<Any> = emptyList(),
    val pages: Int = 0,
    val records: List<StoreRecord> = emptyList(),
    val searchCount: Boolean = false,
    val size: Int = 0,
    val total: Int = 0
)

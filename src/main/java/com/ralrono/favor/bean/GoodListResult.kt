/*
 * Holds one read-only page of goods records along with its paging counters.
 */
package com.ralrono.favor.bean

data class GoodListResult(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int?
) {
    /**
     * Builds an empty page; total is nullable but starts at 0 here, not null.
     */
    constructor() : this(0, false, emptyList(), 0, emptyList(), false, 0, 0)
}

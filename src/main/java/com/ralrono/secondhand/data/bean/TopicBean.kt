/*
 * Holds one page of TopicBeanRecord entries with paging counters; every field has a default, so
 * TopicBean() with no arguments gives an empty page.
 */
package com.ralrono.secondhand.data.bean

data class TopicBean(
    var current: Int = 0,
    var hitCount: Boolean = false,
    var orders: List<Any> = emptyList(),
    var pages: Int = 0,
    var records: List<TopicBeanRecord> = emptyList(),
    var searchCount: Boolean = false,
    var size: Int = 0,
    var total: Int = 0
)

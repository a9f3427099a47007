/*
 * Holds a list of TopicDetailBean records plus integer counters and flags, all defaulting to zero,
 * false or empty.
 */
package com.ralrono.secondhand.data.bean

data class HomeListBean(
    var current: Int =0,
    var hitCount: Boolean =false,
    var orders: List<Any> = listOf(),
    var pages: Int=0,
    var records: List<TopicDetailBean> = listOf(),
    var searchCount: Boolean = false,
    var size: Int =0,
    var total: Int =0
)

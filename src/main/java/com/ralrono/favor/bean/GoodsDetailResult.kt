/*
 * Pairs one goods Record with timing and count fields that default to zero.
 */
package com.ralrono.favor.bean

data class GoodsDetailResult(
    val endSec: Int = 0,
    val endTime: Long = 0,
    val info: Record = Record(),
    val startTime: Long = 0,
    val todayNum: Int = 0
)

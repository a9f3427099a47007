/*
 * Pairs two integer order counts, both zero unless given.
 */
package com.ralrono.favor.bean

data class OrderCount(
    val waiTake: Int = 0,
    val waitPay: Int = 0
)

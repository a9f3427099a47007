/*
 * Records one refund step, with its time kept as a Long that defaults to zero.
 */
package com.bridatra.bjwl.order.bean

data class RefundProcess(var reason: String? = null,
                         var handle: Any? = null,
                         var time: Long = 0)

/*
 * Wraps a single refund image reference as an optional string.
 */
package com.bridatra.bjwl.order.bean

data class RefundImageInfo(var image: String? = null)

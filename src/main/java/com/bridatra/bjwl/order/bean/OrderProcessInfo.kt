/*
 * Holds one named step of an order's progress, with its time kept as text.
 */
package com.bridatra.bjwl.order.bean

data class OrderProcessInfo(var name: String? = null, var time: String? = null)

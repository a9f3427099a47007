/*
 * Mutable holder for one delivery type entry: a code, a name and an integer status.
 */
package com.bridatra.bjwl.order.bean

data class StoreDeliveryTypeBean(
  var code: String = "",
  var name: String = "",
  var status: Int =0
)

/*
 * Groups up to four DeliveryConfigInfo entries, any of which may be null.
 */
package com.bridatra.bjwl.main.bean

data class DeliveryconfigInfoParents(
    val canteen: DeliveryConfigInfo? = null,
    val platform: DeliveryConfigInfo? = null,
    val self: DeliveryConfigInfo? = null,
    val take: DeliveryConfigInfo? = null
)

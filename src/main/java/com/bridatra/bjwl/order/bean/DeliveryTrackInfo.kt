/*
 * One delivery tracking point; all fields are nullable, defaulting to null.
 */
package com.bridatra.bjwl.order.bean

data class DeliveryTrackInfo(
        var createdTime: String? = null,
        var delivery: String? = null,
        var id: String? = null,
        var location: String? = null
)

/*
 * Mutable registration fields, including a list of building IDs; every field defaults to null.
 */
package com.bridatra.bjwl.delivery.bean

data class RegisterDeliveryParams(
        var phone: String? = null,
        var realName: String? = null,
        var code: String? = null,
        var school: String? = null,
        var buildingIds: List<String>? = null)

/*
 * Mutable value record of address, contact, weight and express fields.
 */
package com.bridatra.bjwl.errands.bean

/**
 * Only checked and weightFee are non-null, defaulting to false and 0.
 */
data class DistributionInfo(
    var address: String? = null,
    var cardNo: String? = null,
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var weight: String? = null,
    var weightDesc: String? = null,
    var phone: String? = null,
    var checked: Boolean = false,
    var weightFee: Int = 0,
    var expressName:String? = null
)

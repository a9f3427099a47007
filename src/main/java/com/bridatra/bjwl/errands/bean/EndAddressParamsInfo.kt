/*
 * Mutable end-address holder whose four nullable fields default to null.
 */
package com.bridatra.bjwl.errands.bean

data class EndAddressParamsInfo(
    var address: String? = null,
    var building: String? = null,
    var name: String? = null,
    var phone: String? = null
)

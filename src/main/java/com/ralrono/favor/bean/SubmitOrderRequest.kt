/*
 * Mutable holder of an order submission's fields; equality and copy cover all fourteen properties.
 */
package com.ralrono.favor.bean

/**
 * Properties are nullable vars that default to an empty string, zero or an empty list, so null
 * appears only if it is assigned.
 */
data class SubmitOrderRequest(
    var isCart: String? = "",
    var receiveAddress: String? = "",
    var refundFee: Int? = 0,
    var schoolId: String? = "",
    var schoolName: String? = "",
    var selGoodsIdFormList: List<SelGoodsIdForm>? = listOf(),
    var shareId: String? = "",
    var shareName: String? = "",
    var shopAddress: String? = "",
    var shopId: String? = "",
    var shopName: String? = "",
    var userId: String? = "",
    var userMobile: String? = "",
    var userName: String? = ""
)

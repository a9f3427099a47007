/*
 * Carries one refund record as an immutable value, with its order goods held as a SelOrderGoods
 * list.
 */
package com.ralrono.favor.bean

/**
 * All properties have defaults, so Kotlin adds a no-argument constructor, and absent values become
 * empty text, zero or an empty list.
 */
data class RefundInfoResult(
    val autiDsplay: String="",
    val completeTime: String="",
    val createTime: String="",
    val goodsId: String="",
    val goodsName: String="",
    val id: String="",
    val mobile: String="",
    val orderNo: String="",
    val payChannel: String="",
    val realPayFee: Int=0,
    val refundDisplay: String="",
    val refundFee: Int=0,
    val refundReason: String="",
    val refundState: Int=0,
    val refundType: Int=0,
    val schoolId: String="",
    val selOrderGoodsList: List<SelOrderGoods> = emptyList(),
    val shopAdress: String="",
    val shopId: String="",
    val shopManager: String="",
    val shopMobile: String="",
    val shopName: String="",
    val shortNo: String="",
    val url: String="",
    val userId: String="",
    val userName: String=""
)

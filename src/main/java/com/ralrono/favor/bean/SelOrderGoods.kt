/*
 * Holds one goods entry of an order as an immutable value, bundling its brand, shop, supplier,
 * buyer, fee, order state and refund state fields in one record.
 */
package com.ralrono.favor.bean

/**
 * Every parameter has a default, so the class can be built with no arguments, and any omitted
 * field reads as an empty string or zero, never null.
 */
data class SelOrderGoods(
    val brandId: String = "",
    val brandName: String = "",
    val deleted: Int = 0,
    val display: String = "",
    val displayUrl: String = "",
    val goodsId: String = "",
    val goodsNum: Int = 0,
    val goodsRealFee: Int = 0,
    val goodsType: String = "",
    val id: String = "",
    val logUrl: String = "",
    val memberShareFee: Int = 0,
    val name: String = "",
    val normalPrice: Int = 0,
    val orderNo: String = "",
    val orderState: Int = 0,
    val payTime: String = "",
    val receivedCode: String = "",
    val refundId: String = "",
    val refundState: Int = 0,
    val shopAddress: String = "",
    val shopId: String = "",
    val shopName: String = "",
    val shopShareFee: Int = 0,
    val spec: String = "",
    val suppliersId: String = "",
    val suppliersName: String = "",
    val userId: String = "",
    val userMobile: String = "",
    val userName: String = ""
)

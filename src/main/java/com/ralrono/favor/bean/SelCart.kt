/*
 * Immutable value pairing a goods id and member id with a quantity.
 */
package com.ralrono.favor.bean

data class SelCart(
    val goodsNum: Int,
    val goodsId:String,
    val memberId: String
)

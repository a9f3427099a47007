/*
 * Holds one order's shop, school, buyer, payment, refund and fee values, plus its SelOrderGoods
 * lines, as a data class. Every property has a default, so an instance can be built from any
 * subset of values.
 */
package com.ralrono.favor.bean

/**
 * orderState is the only var, so it can be changed after construction. Its default of -1, unlike
 * the other Int defaults of 0, means a record built without a state does not read as state 0.
 */
data class OrderInfoRecord(
    val commented: Int = 0,
    val createTime: String = "",
    val deleted: Int = 0,
    val disFee: Int = 0,
    val disType: String = "",
    val endSec: Int = 0,
    val goods: String = "",
    val goodsCount: Int = 0,
    val id: String = "",
    val orderNo: String = "",
    val memeberShareFee: Int = 0,
    val memeberShareFeeReal: Int = 0,
    val mobile: String = "",
    var orderState: Int = -1,
    val payFee: Int = 0,
    val payId: Int = 0,
    val payTime: String = "",
    val payType: String = "",
    val realPayFee: Int = 0,
    val receiveAddress: String = "",
    val refundFee: Int = 0,
    val refundState: Int = 0,
    val schoolId: String = "",
    val schoolName: String = "",
    val selOrderGoodsList: List<SelOrderGoods> = emptyList(),
    val shareId: String = "",
    val shareName: String = "",
    val shopAddress: String = "",
    val shopId: String = "",
    val shopName: String = "",
    val shopShareFee: Int = 0,
    val shopShareFeeReal: Int = 0,
    val shortNo: String = "",
    val totalFee: Int = 0,
    val userId: String = "",
    val userName: String = ""
)

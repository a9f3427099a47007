/*
 * Holds one order record as mutable properties: address, avatar, order and record ids, state,
 * phone, shop and goods names, plus three Int values (amount, short number, income).
 */
package com.bridatra.bjwl.take.bean

/**
 * Every property has a default, null for text and 0 for numbers, so an instance can be built with
 * no arguments.
 */
data class TakeOrderRecordInfo(
        //地址
        var address: String? = null,
        // 头像
        var avatar: String? = null,
        // 创建时间
        var orderTime: String? = null,
        //总价
        var goodsAmount: Int = 0,
        // 商品名称
        var goodsName: String? = null,
        // 订单Id
        var id: String? = null,
        // 订单号
        var orderNo: String? = null,
        // 订单状态
        var orderState: String? = null,
        // 手机号
        var phone: String? = null,
        // 流水Id
        var recordId: String? = null,
        // 店铺名称
        var shopName: String? = null,
        // 流水号
        var shortNo: Int = 0,
        // 收益
        var income: Int = 0
)

package com.ralrono.favor.bean

/**
 * 购物车列表结果实体
 */
data class ShopCarResult(
    val lostList: List<Record> = emptyList(),
    val selGoodsByCartList: List<Record> = emptyList()
)

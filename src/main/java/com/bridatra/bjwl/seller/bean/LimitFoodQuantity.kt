package com.bridatra.bjwl.seller.bean

/**
 * 食物限购数量信息
 */
data class LimitFoodQuantity(
    var userConsumedAmount : Int = 0,
    var sellTotal : Int = 0
)

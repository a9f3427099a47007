package com.bridatra.bjwl.seller.bean

/**
 * 推荐食物信息
 */
data class RecommendFoodInfo(
    var id : String? = null,
    var school: String? = null,
    var store: String? = null,
    var foodId : String? = null,
    var state: Boolean = false,
    var sort: Int = 0,
    var food: FoodListInfo? = null,
)

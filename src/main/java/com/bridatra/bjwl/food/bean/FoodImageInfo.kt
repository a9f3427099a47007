package com.bridatra.bjwl.food.bean

/**
 * 外卖，首页推荐图
 */
data class FoodImageInfo(var bgImg: String? = null,var position: String? = null)

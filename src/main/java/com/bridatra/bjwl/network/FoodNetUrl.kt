/*
 * Relative request paths for the food endpoints, read by FoodRepository as RxHttp GET paths; each
 * path has no domain, so the base URL is added when the request is built.
 */
package com.bridatra.bjwl.network

/**
 * A constant change here changes the path of every repository call that uses it, since no path is
 * repeated elsewhere.
 */
object FoodNetUrl {
    /**
     * 首页数据
     */
    const val DATA_HOME_INDEX="data/home/index"
    /**
     * 获取标签
     */
    const val DATA_SCHOOL_LABEL="data/school/label"
    /**
     * 获取学校列表
     */
    const val DATA_SCHOOL_LIST="data/school/list"
    /**
     * 获取消息新消息数量
     */
    const val DATA_MSG_NEW_COUNT="data/msg/center/new/count"

    /**
     * 获取店家列表
     */
    const val DATA_FOOD_SHOP="data/food/shop"

    /**
     * 获取学校的食堂
     */
    const val DATA_SCHOOL_CANTEEN="data/school/canteen"
    /**
     * 获取学校的配置信息
     */
    const val DATA_SCHOOL_CONFIG="data/home/school/config"

    /**
     * 首页弹出提示
     */
    const val DATA_HOME_POPU="data/home/popUp"

    /**
     * 配送信息
     */
    const val DATA_TAKE_INFO="data/take/info"
}

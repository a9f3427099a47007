package com.bridatra.bjwl.mvvm

/**
 * 秒杀或半价或组合
 */
data class HomeEventData(
    var name: String = "",
    var timeCountDiff: Long = 0,
    var activityType: String = "",
    var horizontalImage: String = "",
    var middleImage: String = "",
    var verticalImage: String = "",
    var killList: List<KillBean> = emptyList(),
    var halfPriceList: List<HalfPrice> = emptyList(),
    var groupList: List<Group> = emptyList()
)

package com.bridatra.bjwl.take.bean

/** 拿饭信息 */
data class TakeFoodRecord(
    var canteen: String? = null,
    var canteenName: String? = null,
    var building: String? = null,
    var buildingName: String? = null,
    var appointTime: String? = null,
    var endTime: String? = null,
    var school: String? = null,
    var avatar: String? = null,
    var coupon: String? = null,
    var id: String? = null,
    var isFinish: Boolean = false,
    var isJoin: Boolean = false,
    var isReward: Boolean = false,
    var maxAmount: Int = 0,
    var name: String? = null,
    var nowAmount: Int = 0,
    var singleOrder: Int = 0,
    var singleTip: Int = 0,
    var totalIncome: Int = 0,
    var state: String? = null,
    var createTime: String? = null,
    var detailedList: List<TakeOrderRecordInfo>? = null
)

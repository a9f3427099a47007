package com.ralrono.favor.bean

/**
 * Every property has a default and is mutable, so an instance can be created with no arguments and
 * filled in afterwards.
 */
data class ActConfigResult(
    var actType: Int = 0,//活动类型（样式）
    var addUserId: String = "",//创建人ID
    var bannerUrl: String = "",//活动banner Url
    var clickNum: Int = 0,//点击数量
    var color: String = "",//背景颜色
    var content: String = "",//活动备注
    var createTime: String = "",//创建时间
    var deleted: Int = 0,//是否未删除（）
    var doUrl: String = "",//跳转对应的url或路由（如是原路由传0，外链是外链url）
    var endTime: String = "",//结束时间
    var id: String = "",
    var name: String = "",//活动名称
    var orderNo: Int = 0,//排序
    var startTime: String = "",//开始时间
    var status: Int = 0,
    var updateTime: String = "",//更新时间
    var url: String = "",//活动链接url
)

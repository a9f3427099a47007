package com.bridatra.bjwl.errands.bean

/**
 * 快递单参数
 */
data class ExpressParams(var code: String? = null, //快递单号
                         var name: String? = null, //快递名称
                         var place: String? = null, //地点
                         var placeId: String? = null, //详细地址ID
                         var weight: String? = null, //重量描述
                         var phone: String? = null) //电话

package com.bridatra.bjwl.mvvm

/**
 * 拼单数据
 */
data class Group(var discountRate: Double = 0.0,
                 var goodsDescribe: String = "",
                 var goodsId: String = "",
                 var goodsName: String = "",
                 var goodsNum: Int = 0,
                 var goodsPic: String = "",
                 var goodsPrice: Int = 0,
                 var goodsType: String = "",
                 var groupId: String = "",
                 var groupScale: Int = 0,
                 var id: String = "",
                 var lastNum: Int = 0,
                 var monthSale: Int = 0,
                 var opening: Boolean = false,
                 var packFee: Int = 0,
                 var ratePrice: Int = 0,
                 var schoolId: String = "",
                 var schoolName: String = "",
                 var score: Int = 0,
                 var storeId: String = "",
                 var storeName: String = "",
                 var working: Boolean = false)

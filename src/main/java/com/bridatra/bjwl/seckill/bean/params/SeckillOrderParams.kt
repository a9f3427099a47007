package com.bridatra.bjwl.seckill.bean.params

/**
 * 购买秒杀订单 参数
 */
data class SeckillOrderParams(
    var ascId: String? = null,
    var address: String? = null,
    var appointTime: String? = null,
    var appointed: Boolean = false,
    var building: String? = null,
    var deliveryType: String? = null,
    var id: String? = null,
    var count: Int = 0,
    var killGoods: String? = null,
    var payFee: Int = 0,
    var platform: String? = null,
    var remark: String? = null,
    var school: String? = null,
    var totalFee: Int = 0,
    var type : String? = null,
    var user: String? = null
)

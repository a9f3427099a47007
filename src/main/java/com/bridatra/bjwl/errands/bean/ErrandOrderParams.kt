package com.bridatra.bjwl.errands.bean

/**
 * 发布跑腿订单时所用的参数
 */
 data class ErrandOrderParams(
         var address: String? = null,
         var appointed: Boolean = false, //是否约定送达时间
         var appointTime: String? = null, //约定时间
         var building: String? = null, //楼栋
         var errandsType: String? = null, //跑腿类型
         var estimateFee: Int = 0, //预估费用
         var goods: String? = null, //物品描述
         var payFee: Int = 0, //支付费用
         var place: String? = null, //地点
         var platform: String? = null, //平台
         var school: String? = null, //学校
         var tipFee: Int = 0, //小费
         var totalFee: Int = 0, //总计费用
         var type: String? = null, //订单类型
         var user: String? = null, //发起者
         var weight: String? = null, //重量
         var remark: String? = null, //备注内容
         var coupon: String? = null, //优惠券
         var expressList: MutableList<ExpressParams>? = null //快递单列表
)

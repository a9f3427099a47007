package com.bridatra.bjwl.pay.bean

/**
 * @description :QQ支付参数实体类
 */
data class QQPayParamsInfo(
    var appid:String? = null,
    var mch_id:String? = null,
    var nonce_str:String? = null,
    var order_no:String? = null,
    var prepay_id:String? = null,
    var sign:String? = null,
    var trade_type:String? = null
)

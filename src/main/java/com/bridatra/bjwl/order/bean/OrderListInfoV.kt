/*
 * Holds one order as a flat record with no behaviour: identifiers, states and most timestamps as
 * nullable strings, fees and amounts as Int, the two fee rates as Float, flags as Boolean and an
 * optional nested GroupInfo. Every property is a mutable var with a default, so an instance can be
 * created empty and filled in field by field. Only expire_time is a Long among the time values.
 */
package com.bridatra.bjwl.order.bean

import com.bridatra.bjwl.group.bean.GroupInfo

/**
 * Because every constructor parameter has a default, Kotlin also gives this class a parameterless
 * constructor on the JVM. The generated equals, hashCode, toString and copy use every property
 * listed here, including group_record. Changing any var on an instance kept in a hash-based set or
 * map therefore changes its hash. Absent numbers read as 0 and absent flags as false, so a missing
 * fee cannot be told apart from a fee of zero. Absent strings and group_record stay null.
 */
data class OrderListInfoV(
    var abnormal_time: String? = null,
    var abnormal_type: String? = null,
    var abnormal_user: String? = null,
    var address: String? = null,
    var app_id: String? = null,
    var appoint_time: String? = null,
    var appointed: Boolean = false,
    var bill_date: String? = null,
    var bill_state: String? = null,
    var bill_time: String? = null,
    var building: String? = null,
    var buildingLocation: String? = null,
    var canteen: String? = null,
    var close_time: String? = null,
    var complete_time: String? = null,
    var coupon: String? = null,
    var coupon_fee: Int = 0,
    var created_time: String? = null,
    var delivery: String? = null,
    var delivery_complete_time: String? = null,
    var delivery_confirm_time: String? = null,
    var delivery_fee: Int = 0,
    var delivery_fee_rate: Float = 0f,
    var delivery_msg: String? = null,
    var delivery_time: String? = null,
    var errands_type: String? = null,
    var delivery_type: String? = null,
    var estimate_fee: Int = 0,
    var food_fee: Int = 0,
    var goods: String? = null,
    var has_refund: Boolean = false,
    var id: String? = null,
    var mer_split_msg: String? = null,
    var modified_time: String? = null,
    var order_no: String? = null,
    var pack_fee: Int = 0,
    var pay_fee: Int = 0,
    var pay_time: String? = null,
    var pay_type: String? = null,
    var place: String? = null,
    var place_id: String? = null,
    var platform: String? = null,
    var prepay_id: String? = null,
    var refund_complete_time: String? = null,
    var refund_start_time: String? = null,
    var refund_state: String? = null,
    var remark: String? = null,
    var school: String? = null,
    var orderRefundState: Int = 0,
    var short_no: Int = 0,
    var state: String? = null,
    var store: String? = null,
    var seller: String? = null,
    var store_confirm_time: String? = null,
    var store_logo: String? = null,
    var store_msg: String? = null,
    var store_refuse: String? = null,
    var store_refuse_reason: String? = null,
    var tip_fee: Int = 0,
    var tip_fee_rate: Float = 0f,
    var total_fee: Int = 0,
    var type: String? = null,
    var union_order_no: String? = null,
    var user: String? = null,
    var weight: Int = 0,
    var expire_time: Long = 0,
    var payDiscountAmt: Int = 0,
    var bigPromotionFree: Int = 0,  //大促优惠金额
    var realPayFee: Int = 0,        //实付金额
    var dis_type: String? = null,                   //配送类型
    var commented: Boolean = false,
    var group_record: GroupInfo? = null,
    var box_code : String?= null,    //取件码
    var do_refund: Boolean = false,
    var goodsAddAmount: Int = 0,        //商品加价金额

    var premium_fee: Int = 0, //  保价费
    var building_fee: Int = 0, //楼栋费
    var currentDeliveryStage:Int = 0,//配送订单的配送状态
    var collectionPointName:String? = null, //收件点名称
    var collectionPointId:String? = null,//收件点id

    var halfPriceFree: Int = 0,       //半价优惠
)

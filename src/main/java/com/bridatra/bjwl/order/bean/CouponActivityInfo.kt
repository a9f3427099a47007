/*
 * Holds one coupon activity's record as mutable fields, embedding two CouponInfo definitions
 * alongside string, flag and integer values.
 */
package com.bridatra.bjwl.order.bean

import com.bridatra.bjwl.coupon.bean.CouponInfo

/**
 * Every parameter has a default, so a no-argument constructor exists; strings and definitions
 * default to null, counts to 0, enable to false.
 */
data class CouponActivityInfo(
    var activity: String? = null,
    var activityName: String? = null,
    var enable: Boolean = false,
    var endTime: String? = null,
    var id: String? = null,
    var receiveAmount: Int = 0,
    var receiveLimit: Int = 0,
    var sendAmount: Int = 0,
    var sendLimit: Int = 0,
    var receiveCoupon: String? = null,
    var rule: String? = null,
    var school: String? = null,
    var startTime: String? = null,
    var sendCouponDefine: CouponInfo? = null,
    var receiveCouponDefine: CouponInfo? = null
)

/*
 * Pairs a participate flag, false by default, with an optional RechargeInfo coupon.
 */
package com.bridatra.bjwl.home.bean

data class RechargeShareInfo(var participate:Boolean = false, var coupon: RechargeInfo? = null)

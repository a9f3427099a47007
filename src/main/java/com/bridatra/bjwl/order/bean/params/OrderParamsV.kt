/*
 * Mutable parameter set for a single order, made of nullable strings, integer fee fields, a
 * boolean flag and a map of grouped food items.
 */
package com.bridatra.bjwl.order.bean.params

/**
 * Every property has a default, so an instance can be built empty and filled in step by step; the
 * fee fields start at 0, and orderDetailForm stays null until given lists of FoodsParams keyed by
 * String.
 */
data class OrderParamsV(
  var platform: String? = null,
  var type: String? = null,
  var user: String? = null,
  var school: String? = null,
  var payFee: Int = 0,
  var totalFee: Int = 0,
  var address: String? = null,
  var building: String? = null,
  var deliveryType: String? = null,
  var appointed: Boolean = false,
  var coupon: String? = null,
  var remark: String? = null,
  var appointTime: String? = null,
  var bigPromotionFree: Int = 0,
  var bigPromotionMerchantFree: Int = 0,
  var bigPromotionPlatformFree: Int = 0,
  var bigPromotionContents: String? = null,
  var takeRecordId: String? = null,
  var disType: String? = null,
  var orderDetailForm: Map<String, List<FoodsParams>>? = null
)

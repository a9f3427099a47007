/*
 * Coupon use types; each useType string equals the constant's name.
 */
package com.bridatra.bjwl.base

enum class CouponUseType(val useType: String) {
    ALL("ALL"), DELIVERY("DELIVERY"), SELF("SELF"), CANTEEN("CANTEEN"), TAKE("TAKE")

}

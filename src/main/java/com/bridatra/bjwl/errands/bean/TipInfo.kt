/*
 * Pairs an integer gratMoney and nullable id with a mutable isCheck flag, false by default.
 */
package com.bridatra.bjwl.errands.bean

data class TipInfo(var gratMoney: Int = 0,var id: String? = null,var isCheck: Boolean = false)

/*
 * Mutable time entry: three strings, two flags defaulting to false, and numeric fields defaulting
 * to zero.
 */
package com.bridatra.bjwl.errands.bean

data class ArriveTimeInfo(var appointTime: String? = null, var name: String? = null, var msg: String? = null, var isCheck: Boolean = false, var limit: Boolean = false, var timeMills: Long = 0, var max: Int = 0, var now: Int = 0)

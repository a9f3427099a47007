/*
 * Bundles an optional pickup record with a text message and two integer bounds, all defaulting to
 * null or zero.
 */
package com.bridatra.bjwl.take.bean

data class TakeInfo(
    var takeFoodRecord: TakeFoodRecord? = null,
    var info: String? = null,
    var min: Int = 0,
    var max: Int = 0
)

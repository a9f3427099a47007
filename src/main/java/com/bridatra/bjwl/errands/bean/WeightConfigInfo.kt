/*
 * Pairs integer weight and money, both defaulting to zero, with a nullable id and an isCheck flag.
 */
package com.bridatra.bjwl.errands.bean

data class WeightConfigInfo(var id: String? = null,var money: Int = 0,var weight: Int = 0,
                            var isCheck: Boolean = false)

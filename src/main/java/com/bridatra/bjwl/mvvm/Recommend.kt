/*
 * Holds one recommended entry; strings default to empty, numbers to zero, and the opening and
 * working flags to false.
 */
package com.bridatra.bjwl.mvvm

data class Recommend(
    var id: String = "",
    var logo: String = "",
    var minFee: Int = 0,
    var monthSale: Int = 0,
    var name: String = "",
    var opening: Boolean = false,
    var score: Float = 0.0f,
    var type: String = "",
    var working: Boolean = false
)

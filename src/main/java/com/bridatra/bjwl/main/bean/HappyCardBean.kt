/*
 * Mutable data class holding three strings and a flag, defaulting to empty and false.
 */
package com.bridatra.bjwl.main.bean

data class HappyCardBean(
    var id: String = "",
    var path: String = "",
    var promotionImage: String = "",
    var showTip: Boolean = false
)

/*
 * Mutable data class where only school is nullable; isChecked starts false.
 */
package com.bridatra.bjwl.main.bean

data class LabelInfo(
    var id: String = "",
    var logo: String = "",
    var name: String = "",
    var isChecked: Boolean = false,
    var school: String? = null
)

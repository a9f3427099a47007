/*
 * Mutable name plus a selection flag that starts false.
 */
package com.bridatra.bjwl.health.bean

data class ClassInfo(
    var name: String? = null,
    var isChecked: Boolean = false
)

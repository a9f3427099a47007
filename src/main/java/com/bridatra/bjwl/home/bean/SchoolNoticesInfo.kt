/*
 * Holds notice text plus a flag that defaults to false.
 */
package com.bridatra.bjwl.home.bean

data class SchoolNoticesInfo(
    var content: String? = null,

    var enable: Boolean = false
)

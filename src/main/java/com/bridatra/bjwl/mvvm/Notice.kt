/*
 * Holds a notice's six String fields, each mutable and defaulting to empty.
 */
package com.bridatra.bjwl.mvvm

data class Notice(
    var content: String = "",
    var jumpId: String = "",
    var jumpType: String = "",
    var school: String = "",
    var title: String = "",
    var type: String = ""
)

/*
 * College details kept as nullable strings, plus a selection flag that starts unselected.
 */
package com.bridatra.bjwl.health.bean

data class CollegeInfo(
    var createTime: String? = null,
    var id: String? = null,
    var name: String? = null,
    var school: String? = null,
    var shortName: String? = null,
    var isChecked: Boolean = false
)

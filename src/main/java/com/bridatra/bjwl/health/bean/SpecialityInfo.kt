/*
 * Holds a speciality record whose text fields are nullable and default to null.
 */
package com.bridatra.bjwl.health.bean

/**
 * isChecked starts false, so new instances are unselected.
 */
data class SpecialityInfo(
    var code: String? = null,
    var college: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var name: String? = null,
    var school: String? = null,
    var shortName: String? = null,
    var isChecked: Boolean = false
)

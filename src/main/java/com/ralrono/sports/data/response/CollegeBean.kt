/*
 * Mutable data holder of college fields, all defaulting to empty or zero.
 */
package com.ralrono.sports.data.response

data class CollegeBean(
    var collegeName: String = "",
    var createTime: String = "",
    var id: String = "",
    var isDel: Int = 0,
    var limit:Int=0,
    var page:Int=0,
    var schoolId: String = "",
    var schoolName: String = ""
)

package com.bridatra.bjwl.health.bean

/**
 * 人员列表
 */
data class ReportUserInfo(
    var age: Int = 0,
    var classes: String? = null,
    var code: String? = null,
    var enrollmentYear: Int = 0,
    var gender: Int = 0,
    var college: String? = null,
    var id: String? = null,
    var member: String? = null,
    var name: String? = null,
    var role: String? = null,
    var school: String? = null,
    var speciality: String? = null
)

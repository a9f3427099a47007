/*
 * Mutable data holder of appeal fields, each defaulting to an empty string or zero.
 */
package com.ralrono.sports.data.response

/**
 * Generated equals and hashCode compare all twelve properties.
 */
data class AppealRequestBean(
    var appealContent: String = "",
    var appealReply: String = "",
    var appealState: Int = 0,
    var createTime: String = "",
    var id: String = "",
    var ruleId: String = "",
    var runningId: String = "",
    var userId: String = "",
    var schoolId: String = "",
    var limit:Int=0,
    var page:Int=0,
    var passTime: String = ""

)

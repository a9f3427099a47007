/*
 * Holds one sports user's profile as a response object. Every property is mutable and has a
 * default, so the class can be built with no arguments and filled in field by field.
 */
package com.ralrono.sports.data.response

data class SportUserInfo(
    var avatar: String = "",
    var college: String = "",
    var collegeName: String = "",
    var createTime: String = "",
    var gender: Int = 0,
    var id: String = "",
    var isDel: Int = 0,
    var limit: Int = 0,
    var name: String = "",
    var page: Int = 0,
    var phone: String = "",
    var schoolId: String = "",
    var schoolName: String = "",
    var schoolNo: String = "",
    var totalJourney: Int = 0,
    var userId: String = "",
    var userLevel: Int = 0
)

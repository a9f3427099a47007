/*
 * Mutable user record of school, college, name and id strings, each defaulting to empty, with
 * gender defaulting to 1.
 */
package com.ralrono.sports.data.response

 data class SportsAddUserAdd(
    var schoolId: String="",
    var schoolName: String="",
    var collegeName: String="",
    var college: String="",
    var name: String="",
    var schoolNo: String="",
    var userId: String="",
    var gender: Int=1
)

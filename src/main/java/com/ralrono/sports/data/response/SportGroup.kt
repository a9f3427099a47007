/*
 * Holds one circle record with mutable fields, where numeric values such as the total points and
 * count are kept as strings.
 */
package com.ralrono.sports.data.response

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class SportGroup(
    var id: String = "",              //圈子id
    var coverUrl: String = "",
    var groupContent: String = "",
    var groupName: String = "",
    var groupId: String = "",
    var point: String = "",           //总积分
    var userId: String = "",
    var userName: String = "",
    var shortNo: String = "",       //IM 号 群号
    var totalNum: String = "",
    var avatar: String = "",
    var inside: Int = 0,         //1:圈子成员

)

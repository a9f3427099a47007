/*
 * Mutable record of a group's ids, member count, expiry time and optional commander.
 */
package com.bridatra.bjwl.group.bean

data class GroupPeopleInfo(
    var expiredTime: Long = 0,
    var groupCommanderId: String? = null,
    var groupId: String? = null,
    var id: String? = null,
    var groupMember : Int = 0,
    var commander: CommanderInfo? = null
)

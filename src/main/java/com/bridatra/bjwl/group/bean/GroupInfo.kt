/*
 * Mutable group record holding its ids, member count and an optional member list.
 */
package com.bridatra.bjwl.group.bean

data class GroupInfo(
    var groupCommanderId: String? = null,
    var groupGoodsId: String? = null,
    var groupId: String? = null,
    var id: String? = null,
    var groupMember: Int = 0,
    var memberList : List<CommanderInfo>? = null
)

/*
 * Plain holder for nullable profile strings plus a group join time.
 */
package com.bridatra.bjwl.group.bean

data class CommanderInfo(
    var avatar: String? = null,
    var nickname: String? = null,
    var username: String? = null,
    var joinGroupTime: String? = null,
)

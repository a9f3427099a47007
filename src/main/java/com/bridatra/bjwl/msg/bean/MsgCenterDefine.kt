/*
 * Holds a message's event type and path, and both default to null.
 */
package com.bridatra.bjwl.msg.bean

data class MsgCenterDefine (
    var eventType: String? = null,

    var eventPath: String? = null
)

/*
 * Holds one message entry, where every field defaults to null except isRead, which starts false.
 */
package com.bridatra.bjwl.msg.bean

data class MsgInfo(
        var createTime: String? = null,

        var title: String? = null,

        var body: String? = null,

        var isRead: Boolean = false,

        var msgId: String? = null,

        var hideParams: String? = null,

        var msgCenterDefine: MsgCenterDefine? = null
)

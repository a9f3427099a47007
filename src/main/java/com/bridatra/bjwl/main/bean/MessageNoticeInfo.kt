/*
 * Data class wrapping one nullable content string that defaults to null.
 */
package com.bridatra.bjwl.main.bean

data class MessageNoticeInfo(
    var content: String? = null
)

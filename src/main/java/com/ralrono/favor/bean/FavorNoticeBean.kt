/*
 * Immutable notice record; each field defaults to an empty string, or to zero for noticeType.
 */
package com.ralrono.favor.bean

data class FavorNoticeBean(
    val content: String = "",
    val createTime: String = "",
    val id: String = "",
    val noticeType: Int = 0,
    val title: String = ""
)

/*
 * Describes one topic entry with its title, post time and state fields; cardState defaults to -1,
 * while the other numeric fields default to 0.
 */
package com.ralrono.secondhand.data.bean

data class TopicBeanRecord(
    var auditState: Int = 0,
    var browseNum: Int = 0,
    var cardState: Int = -1,
    var deleted: Int = 0,
    var id: String = "",
    var postTime: String = "",
    var title: String = "",
    var top: Boolean = false,
)

/*
 * Mutable data class for one card: its text, image, state codes, creator, school, timestamps and
 * display flags. Every property has a default.
 */
package com.ralrono.secondhand.data.bean

/**
 * Dates are kept as plain strings, so nothing here parses or orders them.
 */
data class CommanderTopicBean(
    var browseNum: Int = 0,
    var cardDescription: String = "",
    var cardState: Int = 0,
    var cardStateName: String = "",
    var createdDate: String = "",
    var creator: String = "",
    var creatorId: String = "",
    var deleted: Boolean = false,
    var expireTime: String = "",
    var id: String = "",
    var imageUrl: String = "",
    var modifiedDate: String = "",
    var schoolId: String = "",
    var schoolName: String = "",
    var showTop: Boolean = false,
    var showTopName: String = "",
    var title: String = ""
)

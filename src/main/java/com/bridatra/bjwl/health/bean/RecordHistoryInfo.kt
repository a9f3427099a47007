package com.bridatra.bjwl.health.bean

/**
 * 记录详情
 */
data class RecordHistoryInfo(
    var createdDate: String? = null,
    var formId: String? = null,
    var id: String? = null,
    var school: String? = null,
    var user: String? = null,
    var answerList: List<AnswerInfo>? = null
)

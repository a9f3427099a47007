/*
 * Groups one canteen code response: the student, the table, eating records, canteen marks, a
 * submit flag and a message.
 */
package com.bridatra.bjwl.canteen.been

import com.bridatra.bjwl.health.bean.ReportUserInfo

data class CanteenCodeInfo(
    var student: ReportUserInfo? = null,
    var table: TableInfo? = null,
    var record: List<CanteenRecordInfo>? = null,
    var canteen: List<CanteenMarkInfo>? = null,
    var submit: Boolean = false,
    var msg: String? = null
)

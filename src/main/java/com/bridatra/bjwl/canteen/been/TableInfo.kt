/*
 * Holds one table's canteen, school, code and storey, plus creation and update time strings, all
 * nullable except storey.
 */
package com.bridatra.bjwl.canteen.been

data class TableInfo(
    var canteen: String? = null,
    var canteenName: String? = null,
    var code: String? = null,
    var createDate: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var school: String? = null,
    var schoolName: String? = null,
    var updateTime: String? = null,
    var storey: Int = 0
)

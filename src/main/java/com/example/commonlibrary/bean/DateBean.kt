package com.example.commonlibrary.bean

/**
 * A day of the calendar grid (DataUtil.getCalendar); the health report marks isFlag/hasData on it.
 */
data class DateBean(
    var day: Int = 0,
    var sign: Boolean = false,
    var month: Int = 0,
    var week: Int = 0,
    var isFlag: Boolean = false,
    var hasData: Boolean = false
) {
    constructor(day: Int, sign: Boolean, month: Int, week: Int) : this(day, sign, month, week, false, false)
}

/*
 * Mutable day record with its month, week and three flags that default to false.
 */
package com.bridatra.bjwl.health.bean

data class DateBean(
    var day: Int = 0,
    var sign: Boolean = false,
    var month: Int = 0,
    var week: Int = 0,
    var isFlag: Boolean = false,
    var hasData: Boolean = false
) {
    /**
     * The four-argument form leaves isFlag and hasData false.
     */
    constructor(day: Int, sign: Boolean, month: Int, week: Int) : this(day, sign, month, week, false, false) {

    }
}

/*
 * Every property is a var defaulting to an empty string or zero, so callers can set fields one at
 * a time.
 */
package com.ralrono.favor.bean

data class FavorCashParams(
    var cushNo: String = "",
    var cushType: String = "",
    var phone: String = "",
    var cushMoney: Int = 0,
    var id: String = "",
    var password: String = "",
    var appId: String = "",
    var name: String = ""
)

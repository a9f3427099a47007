/*
 * Holds advice text and its sender's type and id, all nullable.
 */
package com.bridatra.bjwl.me.bean

data class AdviceParams(
    var textContent: String? = null,
    var userType: String? = null,
    var user: String? = null//用户id
)

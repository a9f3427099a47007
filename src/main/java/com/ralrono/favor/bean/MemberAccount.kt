/*
 * Holds four integer account amounts, each defaulting to zero when not given.
 */
package com.ralrono.favor.bean

data class MemberAccount(
    val balance: Int = 0,
    val notRecorded: Int = 0,
    val today: Int = 0,
    val totalCush: Int = 0
)

package com.example.commonlibrary.bean

/**
 * Every field is required here, as none declares a default value.
 */
data class UserInfo(
    val id: String,
    val username: String,
    val phone: String,
    val nickname: String,
    val avatar: String,
    val schoolName: String,
    val school: String,
    val city: String,
    val openId: String,
    val province: String,
    val gender: Int,
    val schoolModify: Int
)

/*
 * Keeps a user's profile and login fields as one immutable record; every field defaults to an
 * empty string or zero, so an instance can be built from partial data.
 */
package com.ralrono.favor.bean

/**
 * The generated equals and hashCode use all twenty-one properties, so two instances match only
 * when every field is equal.
 */
data class OpenIdAndPassWord(
    val alipay: String = "",
    val apple: String = "",
    val avatar: String = "",
    val chinaMini: String = "",
    val city: String = "",
    val code: String = "",
    val delFlag: String = "",
    val deptId: String = "",
    val gender: Int = 0,
    val id: String = "",
    val label: String = "",
    val nickname: String = "",
    val openId: String = "",
    val password: String = "",
    val phone: String = "",
    val province: String = "",
    val qq: String = "",
    val salt: String = "",
    val school: String = "",
    val schoolModify: Int = 0,
    val username: String = ""
)

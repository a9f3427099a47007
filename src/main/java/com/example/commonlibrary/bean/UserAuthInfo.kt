/*
 * Bundles token fields and a UserInfo profile into one read-only value.
 */
package com.example.commonlibrary.bean

/**
 * No property has a default, so every field must be supplied at construction.
 */
data class UserAuthInfo(
    val access_token: String,
    val token_type: String,
    val refresh_token: String,
    val expires_in: Int,
    val scope: String,
    val jti: String,
    val license: String,
    val xUserId: String,
    val xUserName: String,
    val xLable: String,
    val xUserRole: String,
    val xUserPermission: String,
    val userInfo: UserInfo
)

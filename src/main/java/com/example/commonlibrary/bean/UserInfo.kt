package com.example.commonlibrary.bean

/**
 * Open and mutable: the app's login.bean.UserInfo extends it.
 */
open class UserInfo(
    var id: String? = null,
    var username: String? = null,
    var phone: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var schoolName: String? = null,
    var school: String? = null,
    var city: String? = null,
    var openId: String? = null,
    var province: String? = null,
    var gender: Int = 0,
    var schoolModify: Int = 0
)

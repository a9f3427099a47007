/*
 * Mutable holder for a user's registration fields, in which every property defaults to null except
 * gender, which defaults to 0, so an empty instance can be created and filled in field by field.
 */
package com.bridatra.bjwl.login.bean

/**
 * As a data class, equals, hashCode, toString and copy cover all fifteen constructor properties.
 */
data class UserRegisterInfo(var nickname: String? = null,
                       var avatar: String? = null,
                       var city: String? = null,
                       var code: String? = null,
                       var device: String? = null,
                       var encryptData: String? = null,
                       var ivData: String? = null,
                       var gender: Int = 0,
                       var phone: String? = null,
                       var province: String? = null,
                       var school: String? = null,
                       var sessionKey: String? = null,
                       var slat: String? = null,
                       var thirdType: String? = null,
                       var schoolName: String? = null)

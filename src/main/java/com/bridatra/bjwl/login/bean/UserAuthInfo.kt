/*
 * Holds the token fields and user data of a signed-in session, with a companion getter that
 * rebuilds an instance from the JSON cached under "userAuthInfo" each time it is read.
 */
package com.bridatra.bjwl.login.bean

import android.text.TextUtils
import com.bridatra.bjwl.api.ApiCache

data class UserAuthInfo(
    var access_token: String? = null,
    var token_type: String? = null,
    var refresh_token: String? = null,
    var expires_in: Int = 0,
    var scope: String? = null,
    var jti: String? = null,
    var license: String? = null,
    var xUserId: String? = null,
    var xUserName: String? = null,
    var xLable: String? = null,
    var xUserRole: String? = null,
    var xUserPermission: String? = null,
    var userInfo: UserInfo? = null
) {

    companion object {

        @JvmStatic
        val userAuthInfo: UserAuthInfo?
            get() {
                val json = ApiCache.getInstance().getString("userAuthInfo")
                // A null or empty cached string yields null, so no JSON parse is attempted.
                return if (!TextUtils.isEmpty(json)) {
                    ApiCache.gson.fromJson(json, UserAuthInfo::class.java)
                } else {
                    null
                }
            }
    }


}

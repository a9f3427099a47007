/*
 * Adds two headers to each request that passes through this OkHttp interceptor: Connection close,
 * and an Authorization header picked by whether CommonUtil.getUserAuthInfo() returns a value.
 */
package com.ralrono.sports.api

import com.example.commonlibrary.util.CommonUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()
        builder.addHeader("Connection", "close").build()
        // When auth info exists, its access_token is sent as a Bearer token; otherwise a fixed
        // Basic credential is sent.
        if (CommonUtil.getUserAuthInfo() != null) {
            builder.addHeader(
                "Authorization",
                "Bearer " + CommonUtil.getUserAuthInfo().access_token
            ).build()
        } else {
            builder.addHeader(
                "Authorization",
                "Basic BASIC_AUTH_CREDENTIALS_PLACEHOLDER"
            ).build()
        }
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}

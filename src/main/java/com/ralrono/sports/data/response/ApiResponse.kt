package com.ralrono.sports.data.response

/**
 * 描述　: 接口返回的数据结构
 */
data class ApiResponse<T>(
    var result: T,
    var errorMessage: String = "",
    var status: String = ""
)

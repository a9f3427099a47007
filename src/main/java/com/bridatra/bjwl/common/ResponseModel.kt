package com.bridatra.bjwl.common

/**
 * All fields are nullable, so a missing key parses as null.
 */
data class ResponseModel (
        var errorCode: String? =null,//	错误代码
        var extMessage: String? =null,//	扩展错误信息
        var errorMessage:String? = null,//	错误信息

        var status: String? = null,//	业务状态码

        var result:Any? = null//pojo对象	业务数据
)

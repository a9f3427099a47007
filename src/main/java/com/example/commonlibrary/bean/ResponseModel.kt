package com.example.commonlibrary.bean

/**
 * The app's answer envelope; status "SUCCEED" carries result, any other status errorCode/errorMessage.
 */
open class ResponseModel(
        var errorCode: String? = null,//	错误代码
        var extMessage: String? = null,//	扩展错误信息
        var errorMessage: String? = null,//	错误信息
        var status: String? = null,//	业务状态码
        var result: Any? = null//pojo对象	业务数据
)

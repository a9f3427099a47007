/*
 * Turns an HTTP response into the payload of the ApiResponse envelope for RxHttp. onParse converts
 * the body into an ApiResponse of the requested type and fills a null String or Any result with an
 * empty string. It then rejects an empty first page and checks the status against
 * NetUrl.SUCCESS_CODE before returning the result.
 */
package com.ralrono.sports.api

import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.ApiResponse
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

/**
 * 通用的解析器：把响应解析成 ApiResponse，校验状态后返回 result
 */
open class ResponseParser<T> : AbstractParser<T> {

    /**
     * The constructor is protected, so only subclasses can build a parser without passing a Type.
     */
    protected constructor() : super() {}

    /**
     * 该构造方法，适用于任意Java Bean
     */
    constructor(type: Type) : super(type) {}

    /**
     * 解析出 ApiResponse，状态不是成功时抛出 ParseException，否则返回 result
     *
     * @param response okhttp3.Response 对象
     */
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // Wraps mType in ApiResponse so the converter parses the whole envelope, for example
        // ApiResponse<User> when mType is User.
        val type: Type = ParameterizedTypeImpl[ApiResponse::class.java, mType]
        //Response解析成ApiResponse,用于获取等下的状态或给错误信息
        val apiResponse = Converter.convert<ApiResponse<T>>(response, type)
        var result = apiResponse.result
        //String 或 Any 类型时，空结果以空字符串代替
        if ((result == null && mType == String::class.java) || (result == null && mType == Any::class.java)
        ) {
            result = "" as T
        }
        val page = (result as? ApiPagerResponse<T>)
        //如果page数据不为空(null)的话，先判断是否第一页和是否空页
        if (page != null) {
            // An empty first page throws with code 99999 before the status is checked, even when
            // the status is SUCCEED; an empty later page passes through.
            if (page.isRefresh() && page.isEmpty()) {
                throw ParseException(
                    "99999",
                    apiResponse.errorMessage, response
                )
            }
        }

        // Any status other than SUCCEED throws with the server's own status and message.
        if (NetUrl.SUCCESS_CODE != apiResponse.status) {
            throw ParseException(
                apiResponse.status,
                apiResponse.errorMessage, response
            )
        }

        return result
    }

}

/*
 * Pairs two required mutable strings, compared by value as a data class.
 */
package com.ralrono.secondhand.data.bean

data class PublishChildType(
    var typeName:String,
    var typeCode:String
)

/*
 * Holds a publish category's name and code, plus its list of child types.
 */
package com.ralrono.secondhand.data.bean

data class PublishType(
    //类型名称
    var typeName: String,
    //分类编号
    var typeCode: String,
    //子类型
    var childType: List<PublishChildType>
)

/*
 * Holds one category; the no-argument constructor gives zero and empty strings.
 */
package com.ralrono.favor.bean

data class ClassifyData(
    val createTime: String,
    val deleted: Int,
    val id: String,
    val name: String,
    val url: String
) {
    constructor() : this("", 0, "", "", "")
}

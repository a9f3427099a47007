/*
 * Plain holder for a news category's id, name, sort order and deletion flag.
 */
package com.ralrono.sports.data.response

data class NewsTypeBean(
    var id: String = "",
    var isDel: Int = 0,
    var typeName: String = "",
    var typeOrder: Int = 0
) {
}

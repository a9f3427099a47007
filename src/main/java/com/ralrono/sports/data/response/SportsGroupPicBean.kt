/*
 * Mutable record with id, name, url and numeric fields, each defaulting to zero or an empty
 * string.
 */
package com.ralrono.sports.data.response

data class SportsGroupPicBean(
    var createRime: Long=0,
    var id: String="",
    var isDel: Int=0,
    var limit: Int=0,
    var name: String="",
    var page: Int=0,
    var picType: Int=0,
    var url: String=""
)

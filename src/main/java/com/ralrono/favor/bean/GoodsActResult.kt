/*
 * Holds a paged goods result whose properties all have defaults and are vars, so it can be created
 * with no arguments and then filled in field by field.
 */
package com.ralrono.favor.bean

data class GoodsActResult(
    var content: List<Record> = emptyList(),
    var empty: Boolean = false,
    var facets: List<Any> = emptyList(),
    var first: Boolean = false,
    var last: Boolean = false,
    var maxScore: Double = 0.0,
    var number: Int = 0,
    var numberOfElements: Int = 0,
    var scrollId: String = "",
    var size: Int = 0,
    var totalElements: Int = 0,
    var totalPages: Int = 0
)

/*
 * Mutable record of one store search entry; since every field has a default, it also has a
 * no-argument constructor.
 */
package com.bridatra.bjwl.search.bean

data class StoreSearchHistoryInfo(
    var name: String? = null,
    var time: Long = 0,
    var user: String? = null
)

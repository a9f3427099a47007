/*
 * Describes a banner entry; createdDate, id, school and type may be null, id starting null while
 * the others start empty.
 */
package com.bridatra.bjwl.mvvm

data class Banner(
    var color: String = "",
    var image: String = "",
    var name: String = "",
    var path: String = "",
    var tip: String = "",
    var createdDate: String? = "",
    var id: String? = null,
    var school: String? = "",
    var sort: Int=0,
    var state: Boolean = false,
    var type: String? = ""
)

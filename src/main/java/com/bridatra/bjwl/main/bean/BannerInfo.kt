/*
 * Holds one banner entry as a mutable data class; every field is optional, defaulting to null,
 * zero or false.
 */
package com.bridatra.bjwl.main.bean

data class BannerInfo(
    var createdDate: String? = null,
    var id: String? = null,
    var image: String? = null,
    var name: String? = null,
    var path: String? = null,
    var school: String? = null,
    var sort: Int = 0,
    var state: Boolean = false,
    var tip: String? = null,
    var type: String? = null,
    var color:String? = null
)

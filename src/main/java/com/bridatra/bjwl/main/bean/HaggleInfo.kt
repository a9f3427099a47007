/*
 * Holds an image string, type and id, each null by default.
 */
package com.bridatra.bjwl.main.bean

data class HaggleInfo(
    var haggleImg: String? = null,
    var type: String? = null,
    var id: String? = null
)

/*
 * Pairs a URL string with an integer type code; neither has a default.
 */
package com.ralrono.secondhand.data.bean

data class ImageTypeBean(
    var url:String,
    var type:Int
)

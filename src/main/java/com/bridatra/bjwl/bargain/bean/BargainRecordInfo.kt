/*
 * One bargain record: a float score and optional string value.
 */
package com.bridatra.bjwl.bargain.bean

data class BargainRecordInfo(

    var score: Float=0f,

    var value: String? = null
)

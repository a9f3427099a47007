/*
 * Holds one banner entry; as a data class, entries with equal fields compare equal.
 */
package com.ralrono.favor.bean

data class BannerData(
    val actType: Int,
    val addUserId: String,
    val clickNum: Int,
    val content: String,
    val createTime: String,
    val deleted: Int,
    val doUrl: String,
    val id: String,
    val name: String,
    val orderNo: Int,
    val status: Int,
    val updateTime: String,
    val startTime: String,
    val endTime: String,
    val url: String,
    val bannerUrl: String
) {
    /**
     * Takes only the image URL and fills every other field with zero or empty strings.
     */
    constructor(bannerUrl: String) : this(0, "", 0, "", "", 0, "", "", "",0,0,"","","","", bannerUrl)
}

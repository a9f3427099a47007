/*
 * Mutable payment request fields that callers fill in after building the object.
 */
package com.ralrono.favor.bean

data class FavorPayParams(
    var app_id: String,
    var device: String,
    var orderNo: String,
    var payFee: String,
    var pay_type: String,
    var trade_type: String,
    var platform: String = "ANDROID",
    var from: String = "ANDROID"
) {
    /**
     * The no-arg form sets all six required strings to empty, while platform and from keep
     * "ANDROID".
     */
    constructor() : this("", "", "", "", "", "")
}

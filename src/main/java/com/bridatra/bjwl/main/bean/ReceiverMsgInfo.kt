/*
 * Five nullable strings that start empty rather than null unless null is passed.
 */
package com.bridatra.bjwl.main.bean

data class ReceiverMsgInfo(
    var orderNo: String? = "",
    var pushMsg: String? = "",
    var pushTime: String? = "",
    var state: String? = "",
    var type: String? = ""
)

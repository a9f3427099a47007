/*
 * Holds an order, its bargain records and an integer money amount.
 */
package com.bridatra.bjwl.bargain.bean

import com.bridatra.bjwl.order.bean.OrderListInfoV

data class BargainOrderInfo(

    var order: OrderListInfoV? = null,

    var records: MutableList<BargainRecordInfo>? = null,

    var money: Int=0

)

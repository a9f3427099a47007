/*
 * Holds the details of one refund: an integer fee, the reason, images, order number and the
 * RefundProcess steps it went through; every field has a default.
 */
package com.bridatra.bjwl.order.bean

data class RefundDetailInfo(var refundFee: Int = 0,
                            var reason: String? = null,
                            var handle: Any? = null,
                            var images: List<String>? = null,
                            var orderNo: String? = null,
                            var describe: String? = null,
                            var refundType: String? = null,
                            var process: List<RefundProcess>? = null)

package com.bridatra.bjwl.seller.bean

/**
 *  小规格
 */
data class StandardInfo (var id: String? = null, var label: String? = null, var price: Int = 0, var isCheck: Boolean = false)

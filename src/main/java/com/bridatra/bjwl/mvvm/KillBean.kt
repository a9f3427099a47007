/*
 * Describes one entry as flat mutable fields: strings default empty, counts and prices default to
 * zero Ints, and three flags default false.
 */
package com.bridatra.bjwl.mvvm

/**
 * These defaults let it be constructed with no arguments, yielding an object whose fields are all
 * non-null.
 */
data class KillBean(
        var address: String = "",
        var amount: Int = 0,
        var goods: String = "",
        var goodsName: String = "",
        var goodsType: String = "",
        var id: String = "",
        var image: String = "",
        var isSellOut: Boolean = false,
        var opening: Boolean = false,
        var originalPrice: Int = 0,
        var packFee: Int = 0,
        var sellPrice: Int = 0,
        var soldAmount: Int = 0,
        var standards: String = "",
        var store: String = "",
        var storeName: String = "",
        var working: Boolean = false
)

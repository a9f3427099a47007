/*
 * A mutable holder for six text fields of a card, each starting as an empty string.
 */
package com.ralrono.secondhand.data.bean

data class CardContentBean(
        var address:String="",
        var buyTime:String="",
        var price:String="",
        var sellPrice:String="",
        var budget:String="",
        var happenTime:String="")

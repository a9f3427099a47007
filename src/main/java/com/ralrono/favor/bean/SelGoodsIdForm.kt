/*
 * Mutable pair of nullable id and count; either may be null.
 */
package com.ralrono.favor.bean

data class SelGoodsIdForm(
    var id:String?,
    var num:Int?
)

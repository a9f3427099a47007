/*
 * Mutable holder for a payment option's names, description text, selection flag and
 * description-visibility flag.
 */
package com.bridatra.bjwl.pay.bean

data class PayTypeInfo(
    var name: String? = null,
    var shortName: String? = null,
    var acDesc: String? = null,
    var isChecked: Boolean = false,
    var isShowAcDesc: Boolean = false

)

package com.bridatra.bjwl.seller.bean

/**
 *  大规格
 */
data class SubStandardInfo (var id:String? = null, var multiple:Int = 0, var name:String? = null, var value:List<StandardInfo>? = null)

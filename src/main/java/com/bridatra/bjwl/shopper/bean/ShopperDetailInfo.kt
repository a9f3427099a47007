package com.bridatra.bjwl.shopper.bean

/**
 *  商店介绍详情数据对象
 */
data class ShopperDetailInfo (
        var content:String? = null,
        var id:String? = null,
        var sort:Int  = 0,
        var type:String? = null,
        var wareId:String? = null){

}

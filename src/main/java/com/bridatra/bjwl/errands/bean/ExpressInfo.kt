package com.bridatra.bjwl.errands.bean

/**
 * 快递单信息
 */
data class ExpressInfo(var cnName: String? = null,
                       var cnShortName: String? = null,
                       var describeContent: String? = null,
                       var enName: String? = null,
                       var id: String? = null,
                       var enShortName: String? = null,
                       var checked:Boolean = false)//是否选中

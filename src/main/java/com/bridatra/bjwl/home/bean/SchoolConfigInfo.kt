/*
 * Holds one school's settings; every field defaults to null or false, so an instance can be built
 * with no arguments.
 */
package com.bridatra.bjwl.home.bean

import com.bridatra.bjwl.main.bean.DeliveryConfigInfo
import com.bridatra.bjwl.main.bean.OrderConfigInfo
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig

data class SchoolConfigInfo(
    /*是否是直营校区*/
    var direct_state: Boolean = false,/*是否是直营校区*/
    //配送配置
    var delivery_config: List<DeliveryConfigInfo>? = null,
    //跑腿配置
    var config: SchoolErrandsConfig? = null,
    var pay_types: List<String>? = null,
    var order_config: OrderConfigInfo? = null,
    var defaultShopBgImage: String? = null

)

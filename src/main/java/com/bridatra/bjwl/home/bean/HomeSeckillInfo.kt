/*
 * Bundles a Long diff, an optional state and a SeckillFoodInfo list.
 */
package com.bridatra.bjwl.home.bean

import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo

data class HomeSeckillInfo(var diff:Long = 0L,var state:String? = null,var list:List<SeckillFoodInfo>? = null)

package com.bridatra.bjwl.shopper.bean

/**
 * 商店菜品分类
 */
data class ShopperFoodClassifyInfo (var icon:String? = null,var id:String? = null,var istop:Boolean = false,var name:String? = null,var ord:Int = 0,var isChecked:Boolean = false ){

}

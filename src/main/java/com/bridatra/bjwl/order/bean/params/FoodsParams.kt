package com.bridatra.bjwl.order.bean.params

/**
 * 提交订单单项数据结构
 */
data class FoodsParams(
    var count: Int = 0,
    var id: String? = null,
    var name: String? = null,
    var packFee: Int = 0,
    var amount: Int = 0,
    /**
     * 商品类型
     */
    var goodsType: String? = null,
    /**
     * 规格公共 - 选择属性
     */
    var attrs: MutableList<String>? = null,
    /**
     * 规格标识列表
     */
    var standardsIdList: MutableList<String>? = null,
    /**
     * 自己选择的属性
     */
    var selected_attr: String? = null,
    var selected_attr2: String? = null,
    /**
     * 优惠标识
     */
    var actId: String? = null,
    var type: String? = null,
    /**
     * 半价
     */
    var halfPrice: Int = 0,
)

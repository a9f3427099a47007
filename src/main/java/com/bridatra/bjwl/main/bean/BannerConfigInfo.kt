/*
 * Groups banners, delivery, payment, label, notice and school errand settings plus a directSale
 * flag into one mutable data class.
 */
package com.bridatra.bjwl.main.bean

/**
 * Every property defaults to null or false; payTypes alone is a mutable ArrayList.
 */
data class BannerConfigInfo(var banners:List<BannerInfo>? = null,
                            var delivery_config :List<DeliveryConfigInfo>? = null,
                            var payTypes:ArrayList<String>? =null,
                            var labels:List<LabelInfo>? = null,
                            var messageNotice:List<MessageNoticeInfo>? = null,
                            var school_config: SchoolErrandsConfig?=null,
                            var directSale: Boolean = false)

package com.bridatra.bjwl.food.bean

/**
 * 大促活动
 */
data class BigPromotionResult(
        /**
         * 大促活动名称
         */
        val bigPromotionActivityName: String? = null,
        /**
         * 大促活动规则
         */
        val bigPromotionActivityRule: String? = null,
        /**
         * 大促活动内容
         */
        val bigPromotionContents: String? = null,
        /**
         * 折扣机制优惠-大促活动优惠=(优惠金额)
         */
        val bigPromotionDiffMoney: Int? = null,
        /**
         * 大促活动优惠
         */
        val bigPromotionFree: Int? = null,
        /**
         * 商家自行配送时该值为大促活动优惠，非商家自行配送时该值为0
         */
        val bigPromotionMerchantFree: Int? = null,
        /**
         * 大促活动文案
         */
        val bigPromotionMessage: String? = null,
        /**
         * 大促活动优惠
         */
        val bigPromotionPlatformFree: Int? = null,
        /**
         * 是否展示大促活动（0:否 1:是）
         */
        val bigPromotionShowFlag: Int? = 0,
        /**
         * 0:无折扣优惠//1:同时有折扣+综合折扣//2:只有折扣//3不存在折扣但存在综合折扣//4:折扣满金额免配送费//5:折扣满件免配送费//6:折扣机制-满金额免配送费
         */
        val dis_type: String? = null
)

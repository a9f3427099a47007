package com.bridatra.bjwl.home.bean

import com.bridatra.bjwl.group.bean.GroupFoodInfo
import com.bridatra.bjwl.main.bean.BannerInfo
import com.bridatra.bjwl.main.bean.HaggleInfo

/**
 * 首页banner和按钮配置的信息
 */
data class HomeBannerConfigInfo(

        var banners: List<BannerInfo>? = null,
        var haggle: List<HaggleInfo>? = null,
        var group: List<GroupFoodInfo>? = null,
        //活动商品信息
        var halfPrice: List<HalfPriceBean>? = null,
        var kill: HomeSeckillInfo?= null,
        var recommend: List<StoreListInfo>?= null,
        var recharge: RechargeInfo? = null,
        var notices: List<SchoolNoticesInfo>? = null,
        var bigPromotion: Any? = null
)

/*
 * Groups several lists and nested objects into one mutable data class; every property defaults to
 * an empty list or a default-built object, so none starts null.
 */
package com.bridatra.bjwl.mvvm

data class HomeIndexResultBean(
        var activityImageConfig: ActivityImageConfig = ActivityImageConfig(),
        var banners: List<Banner> = listOf(),
        var group: List<Group> = listOf(),
        var haggle: List<Any> = listOf(),
        var halfPrice: List<HalfPrice> = listOf(),
        var kill: Kill = Kill(),
        var notices: List<Notice> = listOf(),
        var recharge: Recharge = Recharge(),
        var recommend: List<Recommend> = listOf()
)

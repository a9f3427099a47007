/*
 * Wraps a nullable, mutable list of BannerInfo that stays null unless one is passed in.
 */
package com.bridatra.bjwl.food.bean

import com.bridatra.bjwl.main.bean.BannerInfo

data class FoodBannerInfo(var banners: MutableList<BannerInfo>? = null)

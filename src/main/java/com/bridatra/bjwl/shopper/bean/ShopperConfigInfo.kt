/*
 * Pairs a shop record with its banner list; either may be null.
 */
package com.bridatra.bjwl.shopper.bean

import com.bridatra.bjwl.main.bean.BannerInfo

data class ShopperConfigInfo (var shop: ShopperInfo? = null,var banners:List<BannerInfo>? = null)

/*
 * Shows half-price stores in the shared event layout with only the store logo and the store name.
 */
package com.bridatra.bjwl.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.bridatra.bjwl.R
import com.bridatra.bjwl.mvvm.HalfPrice

/**
 * 半价
 */
class HomeHalfPriceEventAdapter(data: MutableList<HalfPrice>) : BaseQuickAdapter<HalfPrice, BaseViewHolder>(R.layout.item_food_home_event) {
    override fun convert(helper: BaseViewHolder, item: HalfPrice) {
        PicUtil.loadCornersPicByGlide(
            item.storeLogo,
            helper.getView(R.id.item_home_event_img),
            4
        )
        helper.setText(R.id.item_home_event_name, item.storeName)
        // The price block of the shared layout is hidden with GONE, since a HalfPrice item fills
        // no price fields.
        helper.setGone(R.id.item_home_event_price_parents, true)
    }
}

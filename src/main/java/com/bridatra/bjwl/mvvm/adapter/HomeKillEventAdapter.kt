/*
 * Binds flash-sale goods into the shared event layout: a rounded image, the goods name, sellPrice
 * as the selling price and originalPrice as a struck-through original price.
 */
package com.bridatra.bjwl.mvvm.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.example.commonlibrary.util.SpanUtils
import com.bridatra.bjwl.R
import com.bridatra.bjwl.mvvm.KillBean
import com.bridatra.bjwl.util.DataUtil

/**
 * 秒杀
 */
class HomeKillEventAdapter(data: MutableList<KillBean>) : BaseQuickAdapter<KillBean, BaseViewHolder>(R.layout.item_food_home_event) {
    override fun convert(helper: BaseViewHolder, item: KillBean) {
        PicUtil.loadCornersPicByGlide(
            item.image,
            helper.getView(R.id.item_home_event_img),
            4
        )
        helper.setText(R.id.item_home_event_name, item.goodsName)
        // The ¥ sign is appended at size 8 before the formatted price, so only the sign is drawn
        // smaller.
        SpanUtils.with(helper.getView(R.id.item_home_event_selling_price))
            .append("¥")
            .setFontSize(8, true)
            .append(DataUtil.formatPrice(item.sellPrice.toFloat()))
            .create()

        // An originalPrice of zero empties the original-price text instead of showing ¥ and a
        // struck-through zero.
        if (item.originalPrice != 0) {
            val price = helper.getView<TextView>(R.id.item_home_event_price)
            SpanUtils.with(price)
                .append("¥")
                .setFontSize(8, true)
                .append(DataUtil.formatPrice(item.originalPrice.toFloat()))
                .create()
            // ORing keeps the paint's existing flags and adds the strike-through line.
            price.paint.flags = price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            helper.setText(R.id.item_home_event_price, "")
        }
    }
}

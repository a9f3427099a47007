/*
 * Binds one group-activity goods item per row of item_food_home_event. Each row shows a rounded
 * image and the name, with ratePrice as the selling price and goodsPrice as a struck-through
 * original price.
 */
package com.bridatra.bjwl.mvvm.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.example.commonlibrary.util.SpanUtils
import com.bridatra.bjwl.R
import com.bridatra.bjwl.mvvm.Group
import com.bridatra.bjwl.util.DataUtil

/**
 * 分组活动
 *
 */
class HomeFoodGroupEventAdapter(data: MutableList<Group>) : BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_food_home_event, data) {
    override fun convert(helper: BaseViewHolder, item: Group) {
        // A corner value of 4 rounds the image. The selling price below is built as a small ¥
        // followed by ratePrice passed through DataUtil.formatPrice.
        PicUtil.loadCornersPicByGlide(
            item.goodsPic,
            helper.getView(R.id.item_home_event_img),
            4
        )
        helper.setText(R.id.item_home_event_name, item.goodsName)
        SpanUtils.with(helper.getView(R.id.item_home_event_selling_price))
            .append("¥")
            .setFontSize(8, true)
            .append(DataUtil.formatPrice(item.ratePrice.toFloat()))
            .create()

        // A goods price of zero clears the original-price text.
        if (item.goodsPrice != 0) {
            val price = helper.getView<TextView>(R.id.item_home_event_price)
            SpanUtils.with(price)
                .append("¥")
                .setFontSize(8, true)
                .append(DataUtil.formatPrice(item.goodsPrice.toFloat()))
                .create()
            // The strike flag is ORed into the current paint flags, so flags already set on the
            // paint stay set.
            price.paint.flags = price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            helper.setText(R.id.item_home_event_price, "")
        }
    }
}

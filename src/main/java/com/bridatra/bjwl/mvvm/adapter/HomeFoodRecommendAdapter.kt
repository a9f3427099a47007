/*
 * Binds recommended stores to item_food_home_recommend, showing a rounded logo, the name, the
 * score and the monthly sales.
 */
package com.bridatra.bjwl.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.bridatra.bjwl.R
import com.bridatra.bjwl.mvvm.Recommend

/**
 * 推荐
 */
class HomeFoodRecommendAdapter(data: MutableList<Recommend>) : BaseQuickAdapter<Recommend, BaseViewHolder>(R.layout.item_food_home_recommend, data) {
    override fun convert(helper: BaseViewHolder, item: Recommend) {
        PicUtil.loadCornersPicByGlide(item.logo, helper.getView(R.id.item_home_recommend_img), 4)
        helper.setText(R.id.item_home_recommend_name, item.name)
        // The score is divided by 10 as a Float, e.g. 45 shows 评分:4.5.
        helper.setText(R.id.item_home_recommend_sore, "评分:" + item.score / 10f)
        helper.setText(R.id.item_home_recommend_monthly_sell, "月售:" + item.monthSale)
    }
}

/*
 * Binds group rule rows: a decoded title, a signed-up count and a start time, plus a cover image,
 * with load-more support from the base adapter.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportGroupRuleBean
import com.ralrono.sports.ext.toDecodeExt

class SportsGroupRuleAdapter(data: MutableList<SportGroupRuleBean>) :
    BaseQuickAdapter<SportGroupRuleBean, BaseViewHolder>(R.layout.item_sports_group_rule, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportGroupRuleBean) {
        // The rule name arrives encoded and is decoded before display.
        holder.setText(R.id.sport_group_rule_item_tv_title, item.ruleName.toDecodeExt())
        // Shows the total followed by "people signed up", e.g. 12 gives "12人已报名".
        holder.setText(R.id.sport_group_rule_item_tv_member_num, "${item.totalNum}人已报名")
        // Any exception while parsing or formatting startTime falls back to "start time: unknown"
        // instead of breaking the bind.
        try {
            holder.setText(
                R.id.sport_group_rule_item_tv_date, "开始时间：${Kits.Date.getYmdhm(Kits.Date.getMills(item.startTime))}"
            )
        } catch (e: Exception) {
            holder.setText(R.id.sport_group_rule_item_tv_date, "开始时间：未知")
        }
        PicUtil.loadConnerColorTrans(
            context, item.coverUrl, holder.getView<ImageView>(R.id.sport_group_rule_item_iv_bg), 8F
        )
    }

}

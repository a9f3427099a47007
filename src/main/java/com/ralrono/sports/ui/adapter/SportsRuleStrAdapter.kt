/*
 * Shows each RulStateResult as a rule line: the rule text, then a coloured state label. A
 * stateTypeStr of 0 shows "无效" in sport_color_f24848, and 1 shows "有效" in the theme colour.
 */
package com.ralrono.sports.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrono.sports.R
import com.ralrono.sports.data.response.RulStateResult
import me.hgj.mvvmhelper.ext.getColorExt

class SportsRuleStrAdapter(data: MutableList<RulStateResult>) :
    BaseQuickAdapter<RulStateResult, BaseViewHolder>(
        R.layout.item_sports_dialog_content_view
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RulStateResult) {
        holder.setText(R.id.sports_item_rule_str,item.rulString)

        var stateLabel = ""
        // Any other value leaves the label empty and does not set the colour, so a recycled view
        // keeps its previous text colour.
        when(item.stateTypeStr){//0：无效 1：有效
            0->{
                stateLabel = "无效"
                holder.setTextColor(R.id.sports_item_rule_str_state,R.color.sport_color_f24848.getColorExt())
            }
            1->{
                stateLabel = "有效"
                holder.setTextColor(R.id.sports_item_rule_str_state,R.color.sports_color_theme.getColorExt())
            }
        }
        holder.setText(R.id.sports_item_rule_str_state,stateLabel)

    }
    
}

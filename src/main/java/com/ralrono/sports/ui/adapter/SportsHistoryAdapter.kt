/*
 * Binds sport history rows with rule name, start time, distance in kilometres and a cover image. A
 * state label and review result appear only for records whose schoolId is at least five characters
 * long. Their text and colours come from sportState.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportUserRecord
import me.hgj.mvvmhelper.ext.getColorExt

class SportsHistoryAdapter(data: MutableList<SportUserRecord>) :
    BaseQuickAdapter<SportUserRecord, BaseViewHolder>(R.layout.item_sports_history), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportUserRecord) {
        holder.setText(R.id.sports_history_item_tv_type, item.ruleName)
        holder.setText(R.id.sports_history_item_tv_updatatime, item.startTime)
        // Records with an empty or shorter schoolId skip the state logic and hide the state label.
        if (!Kits.Empty.check(item.schoolId) && item.schoolId.length >= 5) {
            // color tints the state text and applyResultColor the review result; both start as the theme
            // colour.
            var color = getColorExt(R.color.sports_color_theme)
            var applyResultColor = getColorExt(R.color.sports_color_theme)
            // Review result text, shown only when not empty
            var applyResult = ""
            // Maps sportState 0 to valid and 1 to invalid in red. 2 means applying, 3 is valid
            // with "approved", and 4 is invalid with a red "rejected". Any other value shows an
            // empty label.
            val result = when (item.sportState) {
                0 -> "有效"
                1 -> {
                    color = getColorExt(R.color.sports_color_ff284a)
                    "无效"
                }
                2 -> "申请中"
                3 -> {
                    applyResult = "审核通过"
                    "有效"
                }
                4 -> {
                    color = getColorExt(R.color.sports_color_ff284a)
                    applyResultColor = getColorExt(R.color.sports_color_ff284a)
                    applyResult = "审核拒绝"
                    "无效"
                }
                else -> ""
            }
            holder.setVisible(R.id.sports_history_item_tv_state, true)
            holder.setText(R.id.sports_history_item_tv_state, result)
            holder.setTextColor(R.id.sports_history_item_tv_state, color)
            // The result view is hidden when there is no review text, so states 0, 1 and 2 show
            // only the state label.
            if (Kits.Empty.check(applyResult))
                holder.setVisible(R.id.sports_history_item_tv_applay_result, false)
            else {
                holder.setVisible(R.id.sports_history_item_tv_applay_result, true)
                holder.setTextColor(R.id.sports_history_item_tv_applay_result, applyResultColor)
            }
            // Text is set even when hidden, so a recycled row does not keep a previous item's
            // result.
            holder.setText(R.id.sports_history_item_tv_applay_result, applyResult)
        } else {
            holder.setVisible(R.id.sports_history_item_tv_state, false)
        }
        // Distance is divided by 1000, so 2500 displays "2.5".
        holder.setText(R.id.sports_history_item_tv_kil, (item.distance.toDouble() / 1000).toString())
        PicUtil.loadPic(
            context, item.sportCover, holder.getView<ImageView>(R.id.sports_history_item_pic)
        )
    }

}

/*
 * Shows each SportsTabInfo as a RadioButton with its name, checked only when hasChecked is 1.
 */
package com.ralrono.sports.ui.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportsTabInfo

class SportsTabPopuAdapter(data: MutableList<SportsTabInfo>) :
    BaseQuickAdapter<SportsTabInfo, BaseViewHolder>(R.layout.item_sports_popu_tab, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportsTabInfo) {
        holder.setText(R.id.sport_rb_tab_name, item.name)
        holder.getView<RadioButton>(R.id.sport_rb_tab_name).isChecked = item.hasChecked == 1
    }

    /**
     * Sets hasChecked to 0 on every item but does not redraw anything; rows on screen change only
     * after the adapter is notified or rebinds.
     */
    fun setAllCheckedFalse() = data.forEach { it.hasChecked = 0 }
}

/*
 * A full-width popup that lists four fixed run types in a RecyclerView. Tapping a row makes it the
 * only marked one, passes its name and sportType to onSelect, then closes the window. The adapter
 * is built once per window, so the mark stays if the same window is shown again.
 */
package com.ralrono.sports.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrono.sports.data.response.SportsTabInfo
import com.ralrono.sports.databinding.SportPopuLayoutBinding
import com.ralrono.sports.ui.adapter.SportsTabPopuAdapter

/** Drop-down list of run types under the title; a pick reports its name and sportType and closes the list. */
class DropDownPopupWindow(activity: Activity, onSelect: (String, Int) -> Unit) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    init {
        val binding = SportPopuLayoutBinding.inflate(LayoutInflater.from(activity))
        // sportType is 9 for the first entry and 1 to 3 for the others, so picking the third row,
        // for example, calls onSelect with 2.
        val adapter = SportsTabPopuAdapter(mutableListOf(SportsTabInfo("全部", 9, 1), SportsTabInfo("自由跑", 1, 0),
            SportsTabInfo("区域跑", 2, 0), SportsTabInfo("路线跑", 3, 0)))
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setAllCheckedFalse()
            adapter.data[position].hasChecked = 1
            // Every row is redrawn so the previous mark disappears, before the callback runs and
            // the window closes.
            adapter.notifyDataSetChanged()
            onSelect(adapter.data[position].name, adapter.data[position].sportType)
            dismiss()
        }
        binding.sportPopuTabRecy.layoutManager = LinearLayoutManager(activity)
        binding.sportPopuTabRecy.adapter = adapter
        // A tap on the floating view also closes the window, without reporting a choice.
        binding.viewCouponFloat.setOnClickListener { dismiss() }
        contentView = binding.root
        isOutsideTouchable = true
    }
}

/*
 * Shows each SportRecordTitle as a group: a bold title, a description, and a nested one-column
 * grid of that group's records. Each convert call builds a new SportsHistoryAdapter, attaches it
 * with a white 10-unit grid divider, and fills it from item.list. Tapping a nested record opens
 * SportsHistoryDetailActivity with that record's id in the "id" extra.
 */
package com.ralrono.sports.ui.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportRecordTitle
import com.ralrono.sports.ui.activity.SportsHistoryDetailActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportsRecodTitleAdapter(data: MutableList<SportRecordTitle>) :
    BaseQuickAdapter<SportRecordTitle, BaseViewHolder>(
        R.layout.item_sports_record_year
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportRecordTitle) {
        holder.setText(R.id.record_tv_date, item.title)
        holder.setText(R.id.record_tv_desc, item.desc)
        holder.getView<TextView>(R.id.record_tv_date).typeface = Typeface.DEFAULT_BOLD
        val mRlRecord = holder.getView<RecyclerView>(R.id.record_recycle)
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // group's records or click handler.
        val recordAdapter by lazy { SportsHistoryAdapter(arrayListOf()) }
        mRlRecord.grid(1).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
            color = R.color.white.getColorExt()
        }.adapter = recordAdapter

        // Here position is an index into the nested adapter's data, not into this outer list.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = recordAdapter.data[position]
            val bundle = Bundle()
            bundle.putString("id", item.id)
            toStartActivity(SportsHistoryDetailActivity::class.java, bundle)
        }
        // toMutableList copies item.list, so changes the inner adapter makes to its data do not
        // touch the group's own list.
        recordAdapter.setNewInstance(item.list.toMutableList())


    }
}

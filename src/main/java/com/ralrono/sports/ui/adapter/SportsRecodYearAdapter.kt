/*
 * Shows each SportRecordYear as a group headed by its month, with a nested one-column grid of
 * SportUserRecord rows. The nested records are stored as JSON in item.list and are parsed with
 * gson on every bind. They are shown through a new SportsHistoryAdapter with a white 10-unit grid
 * divider. Tapping a nested record opens SportsHistoryDetailActivity with that record's id in the
 * "id" extra.
 */
package com.ralrono.sports.ui.adapter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportRecordYear
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.ui.activity.SportsHistoryDetailActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportsRecodYearAdapter(data: MutableList<SportRecordYear>) :
    BaseQuickAdapter<SportRecordYear, BaseViewHolder>(R.layout.item_sports_record_year), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportRecordYear) {
        holder.setText(R.id.record_tv_date, item.month)
        val mRlRecord = holder.getView<RecyclerView>(R.id.record_recycle)
        // A new inner adapter on each bind keeps a recycled row from showing another month's
        // records.
        val recordAdapter by lazy { SportsHistoryAdapter(arrayListOf()) }
        mRlRecord.grid(1).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
            color = R.color.white.getColorExt()
        }.adapter = recordAdapter

        // Here position indexes the parsed nested records, not the outer month list.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = recordAdapter.data[position]
            val bundle = Bundle()
            bundle.putString("id", item.id)
            toStartActivity(SportsHistoryDetailActivity::class.java, bundle)
        }
        // The TypeToken keeps the element type, which generics erase at runtime, so gson builds
        // SportUserRecord objects. Malformed JSON in item.list makes gson throw during bind.
        val records = gson.fromJson<MutableList<SportUserRecord>>(item.list,
            object : TypeToken<MutableList<SportUserRecord>>() {}.type
        )
        recordAdapter.setNewInstance(records)
    }
}

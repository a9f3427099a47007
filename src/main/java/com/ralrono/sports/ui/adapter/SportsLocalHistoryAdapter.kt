/*
 * Shows paged local sport records, forwarding row clicks and checkbox changes to listeners set by
 * the host. Checked records are collected on demand from the currently loaded snapshot. They are
 * not tracked separately.
 */
package com.ralrono.sports.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralrono.sports.data.response.SportUserRecord

class SportsLocalHistoryAdapter : PagingDataAdapter<SportUserRecord, SportsLocalHistoryViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SportUserRecord>() {
            override fun areItemsTheSame(oldItem: SportUserRecord, newItem: SportUserRecord) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: SportUserRecord, newItem: SportUserRecord) =
                oldItem.id == newItem.id
        }
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are dropped until then.
     */
    var mClickListener: OnItemClickListener? = null
    var mOnCheckedDataChangeListener: OnCheckedDataChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsLocalHistoryViewHolder {
        return SportsLocalHistoryViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SportsLocalHistoryViewHolder, position: Int
    ) {

        // getItem can return null for an unloaded placeholder, and bindTo receives it as is.
        holder.bindTo(getItem(position))
        holder.itemView.setOnClickListener {
            // The holder's position is read at click time, so a row moved by an insert or removal
            // since this bind reports the item it shows now; a row being removed reports nothing.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) mClickListener?.onItemClick(holder, current, getItem(current))
        }

        // Each holder gets its checkbox listener once and keeps it across rebinds. It reads
        // checkedData when fired, so it always reports the current selection.
        if (holder.onItemCbCheckedChangeListener == null) {
            holder.onItemCbCheckedChangeListener = object : OnItemCbCheckedChangeListener {
                override fun onItemCbCheckedChanged() {
                    mOnCheckedDataChangeListener?.onDataChanged(checkedData)
                }
            }
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mClickListener = listener
    }

    fun setOnCheckedDataChangeListener(listener: OnCheckedDataChangeListener) {
        this.mOnCheckedDataChangeListener = listener
    }

    /**
     * Only items already loaded into the snapshot are included.
     */
    val data: List<SportUserRecord> get() {
        return this.snapshot().items
    }

    /**
     * Rebuilds a new list on each access by keeping snapshot items whose selectState is 1. With
     * nothing selected it returns an empty list.
     */
    val checkedData: MutableList<SportUserRecord> get() {
        val list = mutableListOf<SportUserRecord>()
        val data = this.snapshot().items
        data.forEach {
            if (it.selectState == 1) {
                list.add(it)
            }
        }
        return list
    }
}

/*
 * Lists the publish types a user can pick from, one PublishType per row. Each row hands its bean
 * to the layout's data-binding variable for display. A tap forwards the position and bean to
 * recItemClick under ITEM_TAG_ITEM_CLICK, and what happens after the choice is left to that
 * listener.
 */
package com.ralrono.secondhand.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.base.RecyclerAdapter
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.PublishType
import com.ralrono.secondhand.databinding.ShItemTopicTypeListBinding
import com.ralrono.secondhand.util.SHTagUtils

/**
 * 描述 发布type列表
 */
class SHTopicTypeListAdapter(context: Context) : RecyclerAdapter<PublishType, SHTopicTypeListAdapter.TopicTypeViewHolder>(context) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicTypeViewHolder {
    val binding: ShItemTopicTypeListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sh_item_topic_type_list, parent, false)
    return TopicTypeViewHolder(binding)
  }

  override fun onBindViewHolder(holder: TopicTypeViewHolder, position: Int) {
    val bean = data[position]
    // All displayed fields come from the layout's bindings; no view is set by hand here.
    holder.binding.bean = bean
    //item点击
    holder.itemView.setOnClickListener {
      // recItemClick is read when the row is tapped, not when it is bound, so a listener set later
      // still gets the click and a missing one makes the tap do nothing.
      recItemClick?.let {
        //点击选中发布类型
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_ITEM_CLICK, holder)
      }
    }
  }

  inner class TopicTypeViewHolder(var binding: ShItemTopicTypeListBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds the user's own posts, each a TopicBeanRecord, to list rows whose state label, icon and
 * action buttons follow the post's status. The deleted flag is checked first and overrides
 * cardState. For posts that are not deleted, cardState chooses between the close and resubmit
 * buttons, and the top flag hides the pin button. The row and its three buttons all report to
 * recItemClick with the same position and bean but a different tag, so the listener tells the
 * actions apart by tag alone.
 */
package com.ralrono.secondhand.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.base.RecyclerAdapter
import com.example.commonlibrary.util.CommonUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.TopicBeanRecord
import com.ralrono.secondhand.databinding.ShItemMeTopicListBinding
import com.ralrono.secondhand.util.SHTagUtils

/**
 * 描述 我的发布列表
 */
class MyTopicListAdapter(context: Context) : RecyclerAdapter<TopicBeanRecord, MyTopicListAdapter.MyTopicListViewHolder>(context) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTopicListViewHolder {
    val binding: ShItemMeTopicListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sh_item_me_topic_list, parent, false)
    return MyTopicListViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MyTopicListViewHolder, position: Int) {
    val bean = data[position]
    // Hands the record to the layout's data-binding variable; the code below sets only the views
    // that depend on status.
    holder.binding.bean = bean
    //根据状态设置UI
    when {
      // A deleted value of 1 or 2 counts as deleted, and such a post offers no actions, so all
      // three buttons are hidden.
      bean.deleted == 1 || bean.deleted == 2 -> {
        // 删除
        holder.binding.shItemTvState.text = "已删除"
        holder.binding.shItemIvState.setImageDrawable(CommonUtil.getDrawable(R.drawable.sh_icon_delete))
        holder.binding.shItemTvState.setTextColor(CommonUtil.getColor(R.color.sh_color_2f3337))
        holder.binding.shItemTvButtonTop.visibility = View.GONE
        holder.binding.shItemTvButtonClose.visibility = View.GONE
        holder.binding.shItemTvButtonReSubmit.visibility = View.GONE
      }
      else -> {
        // A cardState of 0 shows as ongoing with a close button, 1 shows as ended with a resubmit
        // button, and any other value hides both buttons.
        when (bean.cardState) {
          0 -> {
            //进行中
            holder.binding.shItemTvState.setTextColor(CommonUtil.getColor(R.color.sh_color_0eb83a))
            holder.binding.shItemTvState.text = "进行中"
            holder.binding.shItemIvState.setImageDrawable(CommonUtil.getDrawable(R.drawable.sh_icon_going))
            holder.binding.shItemTvButtonClose.visibility = View.VISIBLE
            holder.binding.shItemTvButtonReSubmit.visibility = View.GONE
          }
          1 -> {
            //已结束
            holder.binding.shItemTvState.setTextColor(CommonUtil.getColor(R.color.sh_color_2f3337))
            holder.binding.shItemTvState.text = "已结束"
            holder.binding.shItemIvState.setImageDrawable(CommonUtil.getDrawable(R.drawable.sh_icon_closed))
            holder.binding.shItemTvButtonClose.visibility = View.GONE
            holder.binding.shItemTvButtonReSubmit.visibility = View.VISIBLE
          }
          else -> {
            holder.binding.shItemTvButtonClose.visibility = View.GONE
            holder.binding.shItemTvButtonReSubmit.visibility = View.GONE
          }
        }

        // Pinned posts hide the pin button and others show it, whatever their cardState.
        if (bean.top) {
          holder.binding.shItemTvButtonTop.visibility = View.GONE
        } else {
          holder.binding.shItemTvButtonTop.visibility = View.VISIBLE
        }
      }
    }

    //item点击
    holder.itemView.setOnClickListener {
      // The listener is looked up when the row is tapped, so a listener set after binding still
      // receives clicks, and without one the tap does nothing.
      recItemClick?.let {
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_ITEM_CLICK, holder)
      }
    }

    //置顶
    holder.binding.shItemTvButtonTop.setOnClickListener {
      recItemClick?.let {
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_TOP_CLICK, holder)
      }
    }

    //重新发布
    holder.binding.shItemTvButtonReSubmit.setOnClickListener {
      recItemClick?.let {
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_RESEND_CLICK, holder)
      }
    }

    //关闭卡片
    holder.binding.shItemTvButtonClose.setOnClickListener {
      recItemClick?.let {
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_FINISH_CLICK, holder)
      }
    }
  }

  inner class MyTopicListViewHolder(var binding: ShItemMeTopicListBinding) : RecyclerView.ViewHolder(binding.root)

}

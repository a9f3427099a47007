/*
 * Binds each TopicDetailBean into a topic row: the bean goes to the data binding, the avatar is
 * loaded as a circle, and an image grid is either hidden or filled from the bean's imageUrl
 * through CommonUtil.getPicUrl and a three-column SHImageListAdapter. Row clicks go to
 * recItemClick with SHTagUtils.ITEM_TAG_ITEM_CLICK, which SHHomeFragment handles by opening the
 * topic detail screen.
 */
package com.ralrono.secondhand.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.base.RecyclerAdapter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.PicUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.TopicDetailBean
import com.ralrono.secondhand.databinding.ShItemHomeTopicBinding
import com.ralrono.secondhand.util.SHTagUtils
import com.zhixinhuixue.library.common.ext.dp
import me.hgj.mvvmhelper.ext.colorExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class TopicListAdapter(context: Context) : RecyclerAdapter<TopicDetailBean, TopicListAdapter.HomeItemViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sh_item_home_topic, parent, false
        )
        // The inflated binding is cast to ShItemHomeTopicBinding, so the layout must produce that
        // binding class or this throws ClassCastException.
        return HomeItemViewHolder(binding as ShItemHomeTopicBinding)
    }

    override fun onBindViewHolder(holder: HomeItemViewHolder, position: Int) {
        val bean = data[position]
        holder.binding.bean = bean
        PicUtil.loadCirclePic(context, bean.avatar, holder.binding.itemIvHomeAvatar)
        // Holders are recycled, so both branches set visibility explicitly; otherwise a row
        // without images could keep a previous row's visible grid.
        if (bean.imageUrl.isEmpty()) {
            holder.binding.recyItemImage.visibility = View.GONE
        } else {
            holder.binding.recyItemImage.visibility = View.VISIBLE
            // A new image adapter is built on every bind, so the grid always shows only this
            // bean's pictures.
            val adapter = SHImageListAdapter(holder.binding.recyItemImage.context)
            adapter.setData(CommonUtil.getPicUrl(bean.imageUrl))
            holder.binding.recyItemImage.grid(3)
            holder.binding.recyItemImage.divider {
                setColor(R.color.white.colorExt)
                setDivider(2.dp)
                startVisible = true
                includeVisible = true
                setOrientation(DividerOrientation.GRID)
            }
            holder.binding.recyItemImage.setAdapter(adapter)
            // Forward touches on the image grid to the item view so the item click still fires
            holder.binding.recyItemImage.setOnTouchListener { _, event ->
                holder.itemView.onTouchEvent(event)
            }
        }
        // The position and bean are captured at bind time and passed with the click tag and holder
        // to the callback.
        holder.itemView.setOnClickListener {
            recItemClick?.onItemClick(position, bean, SHTagUtils.ITEM_TAG_ITEM_CLICK, holder)
        }

    }


    inner class HomeItemViewHolder(var binding: ShItemHomeTopicBinding) :
        RecyclerView.ViewHolder(binding.root)
}

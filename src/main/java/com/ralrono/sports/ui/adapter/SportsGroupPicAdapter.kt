/*
 * Binds a list of group pictures, loading each item's url into the row image and supporting
 * load-more paging through the base adapter.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportsGroupPicBean

class SportsGroupPicAdapter(data: MutableList<SportsGroupPicBean>) :
    BaseQuickAdapter<SportsGroupPicBean, BaseViewHolder>(R.layout.item_sports_group_pic, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportsGroupPicBean) {
        // Passes 8f as the final argument alongside the context, url and target view.
        PicUtil.loadPicConner(
            context,
            item.url,
            holder.getView<ImageView>(R.id.item_sport_group_pic),
            8f
        )
    }

}

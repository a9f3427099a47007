/*
 * Shows each NewDetailBean as a news row with its title, a read count and a cover image. The read
 * count puts clickNum before the fixed suffix, so 25 shows as "25人阅读". The cover is loaded from
 * url through PicUtil with a 12f left-corner radius, and LoadMoreModule lets the list load further
 * pages.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.NewDetailBean

class SportsNewsListAdapter(data: MutableList<NewDetailBean>) :
    BaseQuickAdapter<NewDetailBean, BaseViewHolder>(R.layout.item_sports_news), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewDetailBean) {
        holder.setText(R.id.item_tv_news_title, item.title)
        holder.setText(R.id.item_tv_news_see_num, "${item.clickNum}人阅读")
        PicUtil.loadPicLeftConner(
            context,
            item.url,
            holder.getView<ImageView>(R.id.item_iv_news_pic),
            12f
        )
    }
}

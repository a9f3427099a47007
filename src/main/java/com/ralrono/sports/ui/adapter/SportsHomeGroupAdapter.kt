/*
 * Binds the user's own groups on the home screen, showing the decoded group name and a cover
 * image, with load-more support from the base adapter.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.ext.toDecodeExt

class SportsHomeGroupAdapter(data: MutableList<SportGroup>) :
    BaseQuickAdapter<SportGroup, BaseViewHolder>(R.layout.sports_group_home_mine), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportGroup) {
        // Group names arrive encoded and are decoded before display.
        holder.setText(R.id.sport_group_item_tv_title, item.groupName.toDecodeExt())
        PicUtil.loadConnerColorTrans(
            context, item.coverUrl, holder.getView<ImageView>(R.id.sport_group_item_iv_bg), 4F
        )
    }

}

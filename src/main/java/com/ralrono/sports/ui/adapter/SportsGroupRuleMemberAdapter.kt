/*
 * Binds rule member rows with a name, a circular avatar and a finish marker, using load-more
 * support from the base adapter.
 */
package com.ralrono.sports.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportGroupRuleBean

class SportsGroupRuleMemberAdapter(data: MutableList<SportGroupRuleBean>) :
    BaseQuickAdapter<SportGroupRuleBean, BaseViewHolder>(R.layout.item_sports_group_rule_member), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportGroupRuleBean) {
        holder.setText(R.id.sport_rule_uesr_tv_name, item.userName)
        // The sign icon is visible only when finish equals 1; any other value hides it.
        holder.setVisible(R.id.sport_rule_uesr_tv_sign_icon, item.finish==1)
        // The circle default drawable is passed for use when the avatar cannot be shown.
        PicUtil.loadCirclePic(
            context, item.avatar, holder.getView<ImageView>(R.id.sport_rule_uesr_iv_avatar), R.drawable.sport_icon_circle_default
        )
    }

}

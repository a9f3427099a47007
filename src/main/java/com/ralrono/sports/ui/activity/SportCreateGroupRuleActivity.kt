/*
 * Lets the user set up a group run rule with a cover picture, a name, and start and end times for
 * the SportGroup passed in by intent. The field values live in ObservableFields on
 * SportCreateGroupRuleViewModel, which are bound to the layout, and CreateGroupRuleClickProxy
 * handles the layout's clicks. The cover arrives through eventViewModel.sportsGroupPicBean, and
 * choosePic opens the picture screen. submitCreate validates the fields before sportGroupRuleSave
 * runs, and the save result is handled in onRequestSuccess or onRequestError.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.dateTimePicker
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.databinding.SportGroupRuleCreateActivityBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * 创建跑团规则页面（发起约跑）
 */
class SportCreateGroupRuleActivity :
    BaseActivity<SportCreateGroupRuleViewModel, SportGroupRuleCreateActivityBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mDataBind.click = CreateGroupRuleClickProxy()
        val bundle = intent.extras
        bundle?.let {
            // The "id" extra carries a SportGroup as JSON, not a plain id; if the extra is
            // missing, toString turns it into the text "null" before parsing.
            val json = bundle.getString("id").toString()
            mViewModel.groupData = gson.fromJson(json, SportGroup::class.java)
        }
        mToolbar.initBack("发起约跑") { finish() }
        // Prefills the rule text with the notice string from resources each time the view is set
        // up.
        mViewModel.groupRuleContent.set(getStringExt(R.string.sports_group_creat_rule_notice))
    }

    override fun initImmersionBar() {
        // Styling applies only when the toolbar is shown; keyboardEnable(true) lets ImmersionBar
        // shift the layout so the soft keyboard does not cover the inputs.
        if (showToolBar()) {
            mToolbar.background = getDrawableExt(R.drawable.sports_tablebar_bg)
            ImmersionBar.with(this).run {
                titleBar(mToolbar)
                keyboardEnable(true)
            }.init()
        }
    }

    override fun onRequestSuccess() {
        // Any emitted value counts as success; the value itself is not checked.
        mViewModel.addRuleResult.observe(this) {
            toast("发布成功")
            finish()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }

    override fun initObserver() {
        // 监听选择的跑团封面图
        eventViewModel.sportsGroupPicBean.observe(this) {
            // 设置跑团封面图
            mViewModel.groupRuleCover.set(it.url)
            // groupRuleCover, set on the line above, is the field submitCreate checks; the same
            // URL is drawn as a circle, with sport_icon_circle_default passed as the fallback
            // drawable.
            PicUtil.loadCirclePic(
                this,
                it.url,
                mDataBind.sportGroupCreateRuleIvCover,
                R.drawable.sport_icon_circle_default
            )


        }
    }

    inner class CreateGroupRuleClickProxy {
        /**
         * Only future date-times can be picked, shown in 24-hour form; Kits.Date.getYmdhms formats
         * the chosen Calendar's millis into groupRuleStartTime.
         */
        fun chooseStartTime() {
            // 选择开始时间
            MaterialDialog(this@SportCreateGroupRuleActivity)
                .dateTimePicker(
                    requireFutureDateTime = true,
                    show24HoursView = true
                ) { _, datetime ->
                    mViewModel.groupRuleStartTime.set(Kits.Date.getYmdhms(datetime.timeInMillis))
                }.show()
        }

        /**
         * Uses the same picker rules as chooseStartTime but writes into groupRuleEndTime.
         */
        fun chooseEndTime() {
            // 选择结束时间
            MaterialDialog(this@SportCreateGroupRuleActivity)
                .dateTimePicker(
                    requireFutureDateTime = true,
                    show24HoursView = true
                ) { _, datetime ->
                    mViewModel.groupRuleEndTime.set(Kits.Date.getYmdhms(datetime.timeInMillis))
                }.show()
        }

        fun choosePic() {
            toStartActivity(SportGroupPicActivity::class.java)
        }


        fun submitCreate() {
            // The checks stop at the first failure with a single dialog, in this order: login,
            // cover, name, start time, end time; the save runs only after all of them pass.
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                showDialogMessage("请先登录")
                return
            }
            if (mViewModel.groupRuleCover.get().isEmpty()) {
                this@SportCreateGroupRuleActivity.showDialogMessage("请选择封面")
                return
            }
            if (mViewModel.groupRuleName.get().isEmpty()) {
                this@SportCreateGroupRuleActivity.showDialogMessage("请填写活动名称")
                return
            }
            if (mViewModel.groupRuleStartTime.get().isEmpty()) {
                this@SportCreateGroupRuleActivity.showDialogMessage("请选择开始时间")
                return
            }
            if (mViewModel.groupRuleEndTime.get().isEmpty()) {
                this@SportCreateGroupRuleActivity.showDialogMessage("请选择结束时间")
                return
            }
            mViewModel.sportGroupRuleSave()
        }
    }
}

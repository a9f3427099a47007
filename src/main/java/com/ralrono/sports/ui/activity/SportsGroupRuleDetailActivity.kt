/*
 * Shows the detail screen for one group-run rule. The "id" extra from the launching intent becomes
 * the view model's ruleId, which drives loading of the rule info and its member list. LiveData
 * observers then fill in the times, title, cover and members, and set the state of the join
 * button. The button either signs the user up through sportGroupRuleAdd or opens
 * GroupRunningActivity with the same id. Deleting through the toolbar menu flags
 * editGroupRuleEvent and closes the screen, and any sportsGroupRuleFinish event reloads the
 * members.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsGroupRuleDetailActivityBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.showBottomListDialog
import com.ralrono.sports.ext.toDecodeExt
import com.ralrono.sports.ui.adapter.SportsGroupRuleMemberAdapter
import com.ralrono.sports.ui.viewmodel.GroupRuleDetailViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * desc   : 约跑详情 页面
 */
class SportsGroupRuleDetailActivity : BaseActivity<GroupRuleDetailViewModel, SportsGroupRuleDetailActivityBinding>() {

    /**
     * Starts with an empty list; each member-list emission replaces its contents wholesale through
     * setNewInstance.
     */
    private val sportsGroupRuleMemberAdapter by lazy { SportsGroupRuleMemberAdapter(arrayListOf()) }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        loadStatus.errorMessage.toast()
    }

    override fun onRequestSuccess() {
        // Each rule emission formats startTime and endTime by converting them to milliseconds and
        // then to a year-month-day-hour-minute string with a leading space. It also requests the
        // member list again with the flag set to true.
        mViewModel.sportGroupRuleBean.observe(this) {
            mDataBind.run {
                sportGroupRuleTvStartTime.text = " ${Kits.Date.getYmdhm(Kits.Date.getMills(it.startTime))}"
                sportGroupRuleTvEndTime.text = " ${Kits.Date.getYmdhm(Kits.Date.getMills(it.endTime))}"
            }
            mToolbar.setCenterTitle(it.ruleName.toDecodeExt())
            PicUtil.loadCirclePic(this@SportsGroupRuleDetailActivity, it.coverUrl, mDataBind.sportGroupRecycleRuleCover, R.drawable.sport_icon_circle_default)
            mViewModel.getSportsGroupRuleList(true)
        }
        mViewModel.sportGroupRuleCheckIn.observe(this) {
            // A positive check-in value makes the button start a run, enabled only once the
            // current time reaches startTime; for example, a startTime one hour ahead leaves it
            // disabled. If the rule bean has not arrived yet, the enabled state is left as it was.
            if (it > 0) {
                mDataBind.sportGroupRuleJoinSubmit.text = "开始跑步"
                val ruleBean = mViewModel.sportGroupRuleBean.value
                ruleBean?.let {
                    mDataBind.sportGroupRuleJoinSubmit.isEnabled = System.currentTimeMillis() >= Kits.Date.getMills(ruleBean.startTime)
                }
            } else {
                mDataBind.sportGroupRuleJoinSubmit.text = "现在报名"
            }
        }
        mViewModel.sportsGroupRuleUserList.observe(this) {
            sportsGroupRuleMemberAdapter.setNewInstance(it.pageData)
        }
        mViewModel.groupRuleResult.observe(this) {
            it?.let {
                // Only a result of 1 shows the sign-up toast; null and other values are ignored.
                if (it == 1) {
                    "报名完成".toast()
                }
            }
        }
        // Every emission, whatever its value, sets the shared edit flag to true before closing
        // this screen.
        mViewModel.sportGroupRuleDeleteLiveData.observe(this) {
            eventViewModel.editGroupRuleEvent.value = true
            this.finish()
        }
    }

    override fun initObserver() {
        eventViewModel.sportsGroupRuleFinish.observe(this) {
            mViewModel.getSportsGroupRuleList()
        }
    }

    /**
     * Empty responses are ignored, so the views keep whatever they last showed.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) { }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("约跑详情") {
            finish()
        }
        mToolbar.setRightIvClickListener {
            showBottomListDialog(arrayListOf("删除/退出约跑","取消")) { dialog, index, text ->
                if (index == 0) {
                    mViewModel.getSportGroupDelete()
                }
            }
        }
        mDataBind.vm = mViewModel
        mDataBind.sportGroupRecycleRuleJoinMember.vertical().divider {
            setDivider(10, true)
            setMargin(10, 10, true)
            setIncludeVisible(true)
            setColor(R.color.white.getColorExt())
            setOrientation(DividerOrientation.HORIZONTAL)
        }.setAdapter(sportsGroupRuleMemberAdapter)

        intent.extras?.let {
            // The string template turns a missing "id" into the literal text "null". Nothing loads
            // when the intent has no extras.
            mViewModel.ruleId = "${it.getString("id")}"
            mViewModel.getGroupRuleInfo()
            mViewModel.getSportsGroupRuleList()
        }
    }

    override fun onBindViewClick() {
        arrayOf(mDataBind.sportGroupRuleJoinSubmit).setOnclickNoRepeat {
            when(it) {
                mDataBind.sportGroupRuleJoinSubmit -> {
                    val checkValue = mViewModel.sportGroupRuleCheckIn.value
                    // A null check-in value, meaning it has not loaded yet, makes the tap do
                    // nothing. Either branch asks for confirmation before it acts.
                    if (checkValue != null) {
                        if (checkValue > 0) {
                            this@SportsGroupRuleDetailActivity.showDialogMessage("开始跑步", "跑步提醒", positiveAction = {
                                val bundle = Bundle()
                                bundle.putString("id", mViewModel.ruleId)
                                GroupRunningActivity::class.java.toStartActivity(bundle)
                            })
                        } else {
                            this@SportsGroupRuleDetailActivity.showDialogMessage("确定参加该活动", "报名提醒", positiveAction = {
                                mViewModel.sportGroupRuleAdd()
                            })
                        }
                    }
                }
            }
        }
    }

}

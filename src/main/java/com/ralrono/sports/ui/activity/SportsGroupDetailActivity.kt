/*
 * Shows one sports group's details, taking the group id from the launching intent's "id" extra.
 * The id is stored on the view model, passed to a single rule fragment inside a pager, and used to
 * request the group info. When the view model's sportGroup value arrives, the header text, cover
 * image and action label are filled in. The same owner, non-member or member test picks both that
 * label and what tapping it does in addOrExitGroup. A shared edit event either reloads the info or
 * closes the screen, and the publish button shows only while sportGroupJoined is above zero.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.PicUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsGroupActivityDetailBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.toDecodeExt
import com.ralrono.sports.ui.fragment.SportGroupRuleFragment
import com.ralrono.sports.ui.viewmodel.SportsDetailViewModel
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsGroupDetailActivity : BaseActivity<SportsDetailViewModel, SportsGroupActivityDetailBinding>() {
    /**
     * The mediator indexes this array by pager position, so it needs at least as many entries as
     * the fragments list; here each has one.
     */
    private val tabTitle = arrayOf("线上约跑")

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mToolbar.initBack("跑团详情") {
            finish()
        }
        // Swiping is turned off, so pages change only through the tab strip.
        mDataBind.sportGroupDetailVp.isUserInputEnabled = false
        // Nothing below runs when the intent carries no extras: no adapter, no tabs and no info
        // request.
        intent.extras?.run {
            // If the extra is missing, getString gives null and Kotlin's toString turns it into
            // the text "null", so groupId is never null.
            mViewModel.groupId = getString("id").toString()
            val fragments = arrayListOf<Fragment>(
                SportGroupRuleFragment.newInstance(mViewModel.groupId)
            )
            // The adapter hands back the same prebuilt fragment instances by position rather than
            // creating new ones.
            mDataBind.sportGroupDetailVp.adapter = object : FragmentStateAdapter(this@SportsGroupDetailActivity) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // The third argument lets the tabs rebuild when the adapter's data changes.
            TabLayoutMediator(mDataBind.sportGroupDetailTbTitle, mDataBind.sportGroupDetailVp, true) { tab, position ->
                tab.text = tabTitle[position]
            }.attach()
            // Its results arrive through the sportGroup and sportGroupJoined observers.
            mViewModel.getSportGroupInfo()
        }
    }

    override fun initObserver() {
        // A true value reloads the group info so edits show up; false closes this screen.
        eventViewModel.editGroupRuleEvent.observe(this) {
            if (it) {
                mViewModel.getSportGroupInfo()
            } else {
                finish()
            }
        }
        mViewModel.sportGroupJoined.observe(this) {
            // Any positive count shows the publish button; zero or below hides it.
            if (it > 0)
                mDataBind.sportGroupRuleIvPublish.visibility = View.VISIBLE
            else
                mDataBind.sportGroupRuleIvPublish.visibility = View.GONE
        }
    }

    override fun onRequestSuccess() {
        mViewModel.sportGroup.observe(this) {
            mDataBind.sportGroupDetailTvGroupDesc.text = it.groupContent.toDecodeExt()
            mDataBind.sportGroupDetailTvGroupTitle.text = it.groupName.toDecodeExt()
            PicUtil.loadConnerColorTrans(
                this@SportsGroupDetailActivity,
                it.coverUrl,
                mDataBind.sportGroupDetailIvGroupCover,
                8f
            )
            mDataBind.sportGroupDetailTvExitGroup.text =
                when {
                    // Order matters: the owner check comes first, so an owner sees the edit label
                    // whatever inside holds. Otherwise inside 0 means not a member. For example, a
                    // matching userId gives edit, a different userId with inside 0 gives add, and
                    // inside 1 gives delete.
                    it.userId == CommonUtil.getUserAuthInfo().xUserId -> {
                        getStringExt(R.string.sport_group_edit)
                    }
                    it.inside == 0 -> {
                        getStringExt(R.string.sport_group_add)
                    }
                    else -> {
                        getStringExt(R.string.sport_group_delete)
                    }
                }
        }
        mViewModel.sportGroupLiveData.observe(this) {
            // The emitted value is matched against request paths; only the save and delete paths
            // show a toast, and any other value is ignored.
            when (it) {
                "sportGroupMember/save" -> {
                    toast("添加成功")
                }

                "sportGroupMember/delete" -> {
                    toast("退出成功")
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }

    override fun onBindViewClick() {
        // All five views share one listener that dispatches on the tapped view's id.
        arrayOf(
            mDataBind.sportGroupDetailIvViewMember,
            mDataBind.sportGroupDetailIvGroupCode,
            mDataBind.sportGroupDetailTvViewGroupDesc,
            mDataBind.sportGroupDetailTvExitGroup,
            mDataBind.sportGroupRuleIvPublish
        ).setOnclickNoRepeat {
            when (it.id) {
                R.id.sport_group_detail_iv_view_member -> {
                    val bundle = Bundle()
                    bundle.putString("id", mViewModel.groupId)
                    toStartActivity(SportGroupMemberListActivity::class.java, bundle)
                }

                R.id.sport_group_detail_iv_group_code -> {
                    // The code screen opens only once sportGroup holds a value, and it receives
                    // the whole group serialized to JSON.
                    mViewModel.sportGroup.value?.let {
                        val bundle = Bundle()
                        bundle.putString("sports_group_json_str", it.toJsonStr())
                        toStartActivity(SportGroupCodeActivity::class.java, bundle)
                    }
                }

                R.id.sport_group_detail_tv_view_group_desc -> {
                    val bundle = Bundle()
                    bundle.putString("id", mViewModel.groupId)
                    toStartActivity(SportsCreateGroupActivity::class.java, bundle)
                }
                R.id.sport_group_detail_tv_exit_group -> {
                    addOrExitGroup()
                }
                R.id.sport_group_rule_iv_publish -> {
                    val bundle = Bundle()
                    // Here the "id" extra carries the group serialized as JSON, not the plain
                    // groupId string.
                    bundle.putString("id", mViewModel.sportGroup.value.toJsonStr())
                    toStartActivity(SportCreateGroupRuleActivity::class.java, bundle)
                }
            }
        }
    }

    private fun addOrExitGroup() {
        // Tapping does nothing until sportGroup has a value. The three-way test matches the label:
        // an owner opens the edit screen with the id, a non-member confirms joining through
        // sportGroupMemberSave, and a member confirms quitting through sportGroupMemberDelete. The
        // outcome then shows as a toast through sportGroupLiveData.
        mViewModel.sportGroup.value?.run {
            when {
                userId == CommonUtil.getUserAuthInfo().xUserId -> {
                    val bundle = Bundle()
                    bundle.putString("id", mViewModel.groupId)
                    toStartActivity(SportsCreateGroupActivity::class.java, bundle)
                }
                inside == 0 -> {
                    showDialogMessage(
                        "确定加入${groupName.toDecodeExt()}吗",
                        "参团提醒",
                        "确认加入",
                        { mViewModel.sportGroupMemberSave() },
                        "暂时不加"
                    )
                }
                else -> {
                    showDialogMessage(
                        "确定退出${groupName.toDecodeExt()}吗",
                        "退团提醒",
                        "确认退出",
                        { mViewModel.sportGroupMemberDelete() },
                        "点错了"
                    )
                }
            }
        }
    }
}

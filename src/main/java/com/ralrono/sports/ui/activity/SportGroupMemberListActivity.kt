/*
 * Lists the members of one running group, whose id comes from the "id" extra, with pull-to-refresh
 * and load-more paging. Every request goes through getSportsGroupMemberList. Each result posted to
 * sportsGroupRuleUserList is passed to loadListSuccess on the one adapter.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.adapter.SportsGroupRuleMemberAdapter
import com.ralrono.sports.ui.viewmodel.SportGroupMemberViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportGroupMemberListActivity : BaseActivity<SportGroupMemberViewModel, SportsListLayoutBinding>() {

    private val sportGroupMemberAdapter: SportsGroupRuleMemberAdapter by lazy {
        SportsGroupRuleMemberAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("成员列表") {
            finish()
        }
        initRecycle()

        val bundle = intent.extras
        bundle?.let {
            // A missing "id" key gives null, which toString turns into the text "null" rather than
            // a Kotlin null.
            mViewModel.groupId = it.getString("id").toString()
            // The first load starts only when extras exist. It runs after initRecycle, so the list
            // and refresh handlers are already in place.
            onLoadRetry()
        }
    }


    private fun initRecycle() {
        mDataBind.listSmartRefresh.run {
            this.refresh {
                // The flag is true on refresh and false on load-more, and onLoadRetry adds a
                // second true.
                mViewModel.getSportsGroupMemberList(true)
            }.loadMore {
                mViewModel.getSportsGroupMemberList(false)
            }
        }

        mDataBind.listRecyclerView.run {
            this.vertical().divider {
                setDivider(10, true)
                setMargin(10, 10, true)
                setIncludeVisible(true)
                setColor(getColorExt(R.color.white))
                setOrientation(DividerOrientation.HORIZONTAL)
            }.adapter = sportGroupMemberAdapter
        }
    }

    override fun onRequestSuccess() {
        mViewModel.sportsGroupRuleUserList.observe(this@SportGroupMemberListActivity) {
            sportGroupMemberAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        }
    }

    /**
     * Errors go to the same adapter and refresh layout that loadListSuccess uses.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        sportGroupMemberAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }

    /**
     * Retry uses the same arguments as the first load started in initView.
     */
    override fun onLoadRetry() {
        mViewModel.getSportsGroupMemberList(true, true)
    }
}

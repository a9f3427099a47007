/*
 * Lists sport group rules with pull-to-refresh and load-more, either for one group (id argument)
 * or for a data type (data_type argument), depending on which factory built the fragment.
 * lazyLoadData copies the arguments into the view model before the first request, and pages reach
 * the adapter through sportsGroupRuleList. A tap opens the rule detail screen, but when a group id
 * is set it first checks membership through the view model's sportGroupJoined count. Global events
 * reload the list after a rule edit and recheck membership after a group edit.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.data.response.SportGroupRuleBean
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ui.activity.SportsGroupRuleDetailActivity
import com.ralrono.sports.ui.adapter.SportsGroupRuleAdapter
import com.ralrono.sports.ui.viewmodel.SportGroupRuleViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportGroupRuleFragment :
    BaseFragment<SportGroupRuleViewModel, SportsListLayoutBinding>() {
    companion object {
        /**
         * Sets only id, so dataType falls back to 0 when lazyLoadData reads it.
         */
        fun newInstance(groupId: String): SportGroupRuleFragment {
            val fragment = SportGroupRuleFragment()
            val bundle = Bundle()
            bundle.putString("id", groupId)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Sets only data_type, so lazyLoadData reads id with its empty-string default.
         */
        fun newInstance(dataType: Int): SportGroupRuleFragment {
            val fragment = SportGroupRuleFragment()
            val bundle = Bundle()
            bundle.putInt("data_type", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val sportsGroupRuleAdapter: SportsGroupRuleAdapter by lazy { SportsGroupRuleAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycle()
    }

    private fun initRecycle() {
        mDataBind.listSmartRefresh.refresh {
            mViewModel.getSportsGroupRuleList(true)
        }.loadMore {
            mViewModel.getSportsGroupRuleList(false)
        }
        val groupRuleRv = mDataBind.listRecyclerView.vertical().divider {
            setDivider(10, true)
            setMargin(10, 10, true)
            includeVisible = true
            setColor(getColorExt(R.color.white))
            orientation = DividerOrientation.HORIZONTAL
        }
        sportsGroupRuleAdapter.setOnItemClickListener { _, _, position ->
            //有groupId时需先加团才能查看详情
            if (!Kits.Empty.check(mViewModel.groupId)) {
                // The !! throws if sportGroupJoined holds no value yet; any count above zero is
                // treated as joined.
                if (mViewModel.sportGroupJoined.value!! > 0) {
                    val bean: SportGroupRuleBean = sportsGroupRuleAdapter.data[position]
                    val bundle = Bundle().apply {
                        putString("id", bean.id)
                    }
                    toStartActivity(SportsGroupRuleDetailActivity::class.java, bundle)
                } else {
                    showDialogMessage("您还没加入团,请先加团")
                }
            } else {
                val bean: SportGroupRuleBean = sportsGroupRuleAdapter.data[position]
                val bundle = Bundle()
                // With dataType 1 the detail screen is keyed by the bean's ruleId; with any other
                // value, including the default 0, it is keyed by the bean's id.
                if (mViewModel.dataType == 1) {
                    bundle.putString("id", bean.ruleId)
                } else {
                    bundle.putString("id", bean.id)
                }
                toStartActivity(SportsGroupRuleDetailActivity::class.java, bundle)
            }
        }
        groupRuleRv.adapter = sportsGroupRuleAdapter
    }

    override fun initObserver() {
        with(eventViewModel) {
            editGroupRuleEvent.observe(this@SportGroupRuleFragment) {
                if (it) {
                    // A rule edit reloads the list through the same call as a retry.
                    onLoadRetry()
                }
            }
            // A group edit reruns the membership check instead of reloading the rules, and the tap
            // gate reads the sportGroupJoined count.
            editMyGroupEvent.observe(this@SportGroupRuleFragment) {
                if (it) {
                    mViewModel.checkSportsGroupMember()
                }
            }
        }
    }

    override fun lazyLoadData() {
        // If arguments is null, this leaves groupId as the text "null" and dataType unchanged.
        // Otherwise the next block overwrites groupId, using an empty string when id is missing.
        mViewModel.groupId = arguments?.getString("id").toString()
        arguments?.run {
            mViewModel.groupId = getString("id", "")
            mViewModel.dataType = getInt("data_type", 0)
        }
        onLoadRetry()
    }

    override fun onRequestSuccess() {
        mViewModel.sportsGroupRuleList.observe(this) {
            sportsGroupRuleAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        }

    }

    /**
     * Unlike the news list, this passes every request error to the list, whatever its request
     * code.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        sportsGroupRuleAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }

    /**
     * 重新加载
     */
    override fun onLoadRetry() {
        // The refresh hook calls the same method with a single true argument, and load-more calls
        // it with false.
        mViewModel.getSportsGroupRuleList(true, true)
    }

}

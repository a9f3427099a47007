/*
 * Shows a paged, pull-to-refresh list of topics. onLoadRetry and pull-to-refresh set page to 1
 * before calling getData, and load-more increments page first. The topicBean observer replaces the
 * list on page 1, appends on later pages and reports to the list whether more pages remain. When
 * page 1 has records it also calls getSchoolData, and the headbean result is then inserted at the
 * top. A type popup sets parentTypeCode and reloads, and item clicks open SHTopicDetailActivity.
 */
package com.ralrono.secondhand.ui.home

import android.content.Context
import android.os.Bundle
import com.example.commonlibrary.base.RecyclerItemCallback
import com.example.commonlibrary.util.CommonUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.PublishChildType
import com.ralrono.secondhand.data.bean.PublishType
import com.ralrono.secondhand.data.bean.TopicDetailBean
import com.ralrono.secondhand.databinding.FragmentShHomeBinding
import com.ralrono.secondhand.ui.activity.SHTopicDetailActivity
import com.ralrono.secondhand.ui.activity.ShSearchTopicActivity
import com.ralrono.secondhand.ui.adapter.TopicListAdapter
import com.ralrono.secondhand.util.SHTagUtils
import com.ralrono.secondhand.viewmodel.HomeViewModel
import com.ralrono.secondhand.widget.TopicTypePopupWindow
import com.zhixinhuixue.library.common.ext.dp
import me.hgj.mvvmhelper.base.BaseDbFragment
import me.hgj.mvvmhelper.ext.colorExt
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SHHomeFragment : BaseDbFragment<HomeViewModel, FragmentShHomeBinding>() {
    /**
     * Each entry pairs a display name with a type code and child types; the selected entry's
     * typeCode goes into mViewModel.parentTypeCode.
     */
    private val publishTypes = listOf(
        PublishType("所有帖子", "", listOf(PublishChildType("我要转让", "0101"), PublishChildType("我要求购", "0102"))),
        PublishType("转让帖", "01", listOf(PublishChildType("我要转让", "0101"), PublishChildType("我要求购", "0102"))),
        PublishType("招领贴", "02", listOf(PublishChildType("失物招领", "0201"), PublishChildType("发帖寻物", "0202"))),
    )
    /**
     * Lazy, so it is created with mActivity on first use in initRecycle.
     */
    private val topicListAdapter: TopicListAdapter by lazy {
        TopicListAdapter(mActivity)
    }
    private var topicTypePopupWindow :TopicTypePopupWindow? =null
    override fun initView(savedInstanceState: Bundle?) {
        initRecycle()
        mDataBind.include.tvShTitle.text = "青葱跳蚤"
        // A null selection only dismisses the popup; a non-null one updates the label and type
        // code and reloads from page 1.
        topicTypePopupWindow  = TopicTypePopupWindow(activity as Context, publishTypes) {
            if (it != null){
                mDataBind.tvTypeList.text = it.typeName
                mViewModel.parentTypeCode.set(it.typeCode)
                onLoadRetry()
            }
            topicTypePopupWindow?.dismiss()
        }
    }

    private fun initRecycle() {
        mDataBind.layoutCommonRefresh.refreshView.apply {
            setColorSchemeColors(
                CommonUtil.getColor(android.R.color.holo_blue_light),
                CommonUtil.getColor(android.R.color.holo_red_light),
                CommonUtil.getColor(android.R.color.holo_orange_light)
            )
            setProgressBackgroundColorSchemeColor(
                CommonUtil.getColor(android.R.color.white)
            )
            // Unlike onLoadRetry, no loading dialog is shown; the spinner is stopped in the
            // topicBean observer.
            setOnRefreshListener {
                mViewModel.page = 1
                mViewModel.getData()
            }
        }
        topicListAdapter.recItemClick =
            object : RecyclerItemCallback<TopicDetailBean, TopicListAdapter.HomeItemViewHolder>() {
                override fun onItemClick(
                    position: Int,
                    model: TopicDetailBean?,
                    tag: Int,
                    holder: TopicListAdapter.HomeItemViewHolder
                ) {
                    if (model == null) return
                    when (tag) {
                        SHTagUtils.ITEM_TAG_ITEM_CLICK -> {
                            val bundle = Bundle()
                            // topicFrom is 1 for the headbean item inserted by initObserver.
                            bundle.putInt("topic_from", model.topicFrom)
                            bundle.putString("id",model.id)
                            toStartActivity(SHTopicDetailActivity::class.java,bundle)
                        }
                    }
                }
            }
        mDataBind.layoutCommonRefresh.recycleView.apply {
            vertical()
            divider {
                setColor(R.color.sh_color_eaebee.colorExt)
                setDivider(2.dp)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = topicListAdapter
            // The observer's loadMoreFinish calls decide whether further load-more events are
            // still wanted.
            setLoadMoreListener {
                mViewModel.page++
                mViewModel.getData()
            }
        }
        // Triggers the first load once the list and its callbacks are set up.
        onLoadRetry()
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDataBind.textView2,
            mDataBind.include.shIvBack,
            mDataBind.tvTypeList
        ) {
            when (it.id) {
                R.id.textView2 -> {
                    toStartActivity(ShSearchTopicActivity::class.java)
                }
                R.id.sh_iv_back -> activity?.finish()
                R.id.tv_type_list ->{
                    // The popup is null until initView creates it, so a tap before then does
                    // nothing.
                    topicTypePopupWindow?.let { popup ->
                        CommonUtil.showAsDropDown(popup, mDataBind.tvTypeList, 0, 0)
                    }
                }
            }
        }


    }

    override fun initObserver() {
        // Applied only on page 1. Because getSchoolData runs after setData, this item lands at
        // index 0 ahead of the first page. It copies createdDate into postTime and marks topicFrom
        // as 1, which later reaches the detail bundle.
        mViewModel.headbean.observe(this) {
            if (it != null && mViewModel.page == 1) {
                it.postTime =  it.createdDate
                it.topicFrom = 1
                topicListAdapter.dataSource.add(0, it)
                topicListAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.topicBean.observe(this) {
            mDataBind.layoutCommonRefresh.refreshView.isRefreshing = false
            // A null result on page 1 shows the empty UI and clears the list; on later pages it
            // ends load-more with true as the first argument.
            if (it == null) {
                dismissLoadingExt()
                if (mViewModel.page == 1) {
                    showEmptyUi()
                    topicListAdapter.clearData()
                } else {
                    mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(true, false)
                }
            } else {
                dismissLoadingExt()
                // Total page count with a page size of 10
                val totalPage = (it.total + 10 - 1) / 10
                if (it.records.isNotEmpty()) {
                    if (mViewModel.page == 1) {
                        topicListAdapter.setData(it.records)
                        mViewModel.getSchoolData()
                    } else {
                        topicListAdapter.addData(it.records)
                    }
                        // For example, with total 25 (3 pages), page 2 leaves load-more open,
                        // while page 3 closes it because 3 < 3 is false.
                        if (mViewModel.page < totalPage) {
                            mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(false, true)
                        } else {
                            mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(false, false)
                        }
                } else {
                    // Empty records on page 1 clear the list without calling showEmptyUi, unlike
                    // the null case.
                    if (mViewModel.page == 1) {
                        topicListAdapter.clearData()
                    } else {
                        mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(true, false)
                    }
                }
            }
        }

    }

    /**
     * Also called after a type is chosen in the popup, so every type change restarts from page 1
     * with the loading dialog.
     */
    override fun onLoadRetry() {
        mViewModel.page = 1
        showLoadingExt()
        mViewModel.getData()
    }

}

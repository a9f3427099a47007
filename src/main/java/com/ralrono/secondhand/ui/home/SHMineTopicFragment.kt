/*
 * Shows one paged list of the user's topic records for a single state, with pull-to-refresh and
 * load-more. The state string arrives in the fragment arguments and is copied into the view model
 * in initView. initRecycle then builds the list and loads the first page through onLoadRetry.
 * Refresh, retry and load-more each set mViewModel.page before calling getData, and the topicBean
 * observer reads that same page to decide whether to replace, append or clear rows. Row actions
 * show a loading UI that the codeMsg observer hides.
 */
package com.ralrono.secondhand.ui.home

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Observer

import com.example.commonlibrary.base.RecyclerItemCallback
import com.example.commonlibrary.util.CommonUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.TopicBeanRecord
import com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding
import com.ralrono.secondhand.ui.activity.SHTopicDetailActivity
import com.ralrono.secondhand.ui.adapter.MyTopicListAdapter
import com.ralrono.secondhand.util.SHTagUtils
import com.ralrono.secondhand.viewmodel.TopiceMineViewModel

import me.hgj.mvvmhelper.base.BaseDbFragment
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.getColorExt
import com.zhixinhuixue.library.common.ext.dp
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SHMineTopicFragment : BaseDbFragment<TopiceMineViewModel, LayoutRefreshRecyclerviewBinding>() {

    //帖子列表适配器
    private val topicListAdapter by lazy { MyTopicListAdapter(mActivity) }

    companion object {
        /**
         * Stores the state under the "position" key, which initView reads back. An empty string is
         * accepted and is what the first tab passes.
         */
        fun newInstance(cardState: String): SHMineTopicFragment {
            val args = Bundle()
            val fragment = SHMineTopicFragment()
            args.putString("position", cardState)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取传递过来的值
        arguments?.apply {
            // Must run before initRecycle, because the header check in the list setup reads
            // cardState.
            mViewModel.cardState.set(getString("position"))
        }

        initRecycle()
    }

    private fun initRecycle() {
        //刷新控件
        mDataBind.refreshView.setColorSchemeColors(
            CommonUtil.getColor(android.R.color.holo_blue_light),
            CommonUtil.getColor(android.R.color.holo_red_light),
            CommonUtil.getColor(android.R.color.holo_orange_light)
        )
        mDataBind.refreshView.setProgressBackgroundColorSchemeColor(CommonUtil.getColor(android.R.color.white))
        //监听
        mDataBind.refreshView.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the adapter data instead of appending
            // to it.
            mViewModel.page = 1
            mViewModel.getData()
        }
        topicListAdapter.setRecItemClick(object :
            RecyclerItemCallback<TopicBeanRecord, MyTopicListAdapter.MyTopicListViewHolder>() {
            override fun onItemClick(
                position: Int,
                model: TopicBeanRecord?,
                tag: Int,
                holder: MyTopicListAdapter.MyTopicListViewHolder?
            ) {
                // Rows without a model are ignored for every tag.
                model ?: return
                when (tag) {
                    SHTagUtils.ITEM_TAG_ITEM_CLICK -> {
                        //详情
                        when {
                            else -> {
                                val bundle = Bundle()
                                bundle.putString("id", model.id)
                                // The detail screen gets only the record id, under the "id" key.
                                toStartActivity(
                                    SHTopicDetailActivity::class.java,
                                    bundle,
                                )
                            }
                        }
                    }
                    // This and the two actions below show the loading UI before calling the view
                    // model. The only code shown that hides it is the codeMsg observer, so it
                    // stays up until codeMsg emits.
                    SHTagUtils.ITEM_TAG_TOP_CLICK -> {
                        //展示帖子
                        showLoadingUi()
                        mViewModel.topShowCard(model.id)
                    }


                    SHTagUtils.ITEM_TAG_RESEND_CLICK -> {
                        //重新发布
                        showLoadingUi()
                        mViewModel.resend(model.id)
                    }
                    SHTagUtils.ITEM_TAG_FINISH_CLICK -> {
                        showLoadingUi()
                        mViewModel.cardFinish(model.id)

                    }

                }

            }

        })
        //列表
        mDataBind.recycleView.apply {
            //布局管理
            vertical()
            //分隔符
            divider {
                setColor(getColorExt(R.color.sh_color_eaebee))
                setDivider(2.dp)
                orientation = DividerOrientation.VERTICAL
            }


            //使用默认的加载更多
            useDefaultLoadMore()

            adapter = topicListAdapter

            // Only the "-1" state list, which is the last tab in SHMineFragment, gets the extra
            // header hint view.
            if (mViewModel.cardState.get() == "-1") {
                val headerView =
                    LayoutInflater.from(context).inflate(R.layout.delete_layout_head_hint, this, false)
                addHeaderView(headerView)
            }

            // 底部加载更多监听.
            setLoadMoreListener {
                // The page is increased before the request, so the observer sees a page above 1
                // and appends the result.
                mViewModel.page += 1
                mViewModel.getData()
            }


        }
        //页面初始化默认打开
        onLoadRetry()
    }

    override fun initObserver() {

        //帖子列表数据
        mViewModel.topicBean.observe(this, Observer { topicBean ->
            //刷新ui
            mDataBind.refreshView.isRefreshing = false
            // A null result clears the list on page 1. On a later page it ends load-more with the
            // same (true, false) call used for an empty later page.
            if (topicBean == null) {
                if (mViewModel.page == 1) {
                    //清空数据
                    topicListAdapter.clearData()
                    return@Observer
                } else {
                    mDataBind.recycleView.loadMoreFinish(true, false)
                    return@Observer
                }
            } else {
                //总页数
                val totalPage = (topicBean.total + 10 - 1) / 10
                // totalPage above assumes 10 records per page and rounds up. For example, total 25
                // gives (25 + 9) / 10 = 3, so pages 1 and 2 report more to load and page 3 does
                // not. A total of 0 gives 0 pages.
                if (topicBean.records.isNotEmpty()) {

                    //当前页是否首页（首页替换数据）
                    if (mViewModel.page == 1) {
                        topicListAdapter.setData(topicBean.records)
                    } else {
                        topicListAdapter.addData(topicBean.records)

                    }
                    //判断是否更多和是否为最后一页
                    if (mViewModel.page < totalPage) {
                        // More can be loaded only while the current page is below totalPage.
                        mDataBind.recycleView.loadMoreFinish(false, true)
                    } else {
                        mDataBind.recycleView.loadMoreFinish(false, false)
                    }

                } else {
                    //列表为空
                    //当前页是否首页
                    if (mViewModel.page == 1) {
                        topicListAdapter.clearData()
                    } else {
                        //没有更多了
                        mDataBind.recycleView.loadMoreFinish(true, false)
                    }
                }
            }
        })

        //网络请求
        mViewModel.codeMsg.observe(this, Observer {
            // Any codeMsg emission hides the loading UI that the row actions started.
            showSuccessUi()
        })


    }

    /**
     * This also performs the initial load at the end of initRecycle. It always restarts from page
     * 1.
     */
    override fun onLoadRetry() {
        //请求首页数据
        mViewModel.page = 1
        mViewModel.getData()
    }





}

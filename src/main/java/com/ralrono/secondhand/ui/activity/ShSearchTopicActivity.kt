/*
 * Searches topics by title and shows the results in a paged list with pull-to-refresh. Typing
 * stores the trimmed text in the view model's title, and a search from the keyboard or the search
 * button runs onLoadRetry only when that title is non-empty. Refresh resets the page to 1 and
 * load-more increments it, and both then call getData. Results arrive through topicBean, whose
 * observer replaces or appends adapter data depending on the view model's page field, which ties
 * each request to how its reply is applied.
 */
package com.ralrono.secondhand.ui.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.example.commonlibrary.base.RecyclerItemCallback
import com.example.commonlibrary.util.CommonUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.TopicDetailBean
import com.ralrono.secondhand.databinding.ActivityShSearchLayoutBinding
import com.ralrono.secondhand.ui.adapter.TopicListAdapter
import com.ralrono.secondhand.util.SHTagUtils
import com.ralrono.secondhand.viewmodel.HomeViewModel
import com.zhixinhuixue.library.common.ext.dp
import me.hgj.mvvmhelper.base.BaseDbActivity
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class ShSearchTopicActivity : BaseDbActivity<HomeViewModel, ActivityShSearchLayoutBinding>() {

    /**
     * Built lazily on first use in initRecycle, with this activity passed to the adapter.
     */
    private val topicListAdapter by lazy {
        TopicListAdapter(this)
    }

    override fun showToolBar(): Boolean {
        //是否显示
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.include.tvShTitle.text= "搜索"
        initRecycle()
    }

    /**
     * 初始化recycle
     */
    private fun initRecycle() {
        //刷新
        mDataBind.layoutCommonRefresh.refreshView.run {
            setColorSchemeColors(
                CommonUtil.getColor(android.R.color.holo_blue_light),
                CommonUtil.getColor(android.R.color.holo_red_light),
                CommonUtil.getColor(android.R.color.holo_orange_light)
            )
            setProgressBackgroundColorSchemeColor(CommonUtil.getColor(android.R.color.white))
            // Resetting page to 1 before fetching makes the observer replace the list rather than
            // append to it.
            setOnRefreshListener {
                mViewModel.page = 1
                showLoadingUi()
                mViewModel.getData()
            }
        }
        topicListAdapter.setRecItemClick(object : RecyclerItemCallback<TopicDetailBean,
                TopicListAdapter.HomeItemViewHolder>() {
            override fun onItemClick(
                position: Int,
                model: TopicDetailBean?,
                tag: Int,
                holder: TopicListAdapter.HomeItemViewHolder
            ) {
                if (model == null) {
                    return
                }
                // Only the whole-item click tag opens the topic detail screen, and any other tag
                // is ignored.
                if (tag == SHTagUtils.ITEM_TAG_ITEM_CLICK) {
                    //话题详情
                    var bundle = Bundle()
                    bundle.putString("id", model.id)
                    toStartActivity(SHTopicDetailActivity::class.java, bundle)
                }
            }
        })
        mDataBind.layoutCommonRefresh.recycleView.run {
            vertical()
            divider {
                setColor(getColorExt(R.color.sh_color_eaebee))
                setDivider(2.dp)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = topicListAdapter
            // The page is incremented before fetching so the observer appends the reply. Here page
            // is never rolled back, even when the reply is null or empty.
            setLoadMoreListener {
                mViewModel.page++
                mViewModel.getData()
            }
        }
    }

    override fun initObserver() {
        //话题数据回调
        mViewModel.topicBean.observe(this, Observer {
            // Stops the refresh spinner on every reply, whether a refresh or a load-more started
            // the request.
            mDataBind.layoutCommonRefresh.refreshView.isRefreshing = false
            // A null reply on page 1 shows the empty state and clears the list. On later pages it
            // ends load-more and marks that there is no more data.
            if (it == null) {
                if (mViewModel.page == 1) {
                    //空的时候显示
                    showEmptyUi()
                    topicListAdapter.clearData()
                } else {
                    mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(true, false)
                }
            } else {
                showSuccessUi()
                // Ceiling division with a page size of 10. A total of 25 gives (25 + 9) / 10 = 3
                // pages, a total of 30 gives 39 / 10 = 3, and a total of 0 gives 0.
                var pageCount = (it.total + 10 - 1) / 10
                if (!it.records.isEmpty()) {
                    if (mViewModel.page == 1) {
                        topicListAdapter.setData(it.records)
                    } else {
                        topicListAdapter.addData(it.records)
                    }
                    // With 3 pages, pages 1 and 2 leave load-more open, and page 3 finishes with
                    // no more data.
                    if (mViewModel.page < pageCount) {
                        //完成本次数据的加载
                        mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(false, true)
                    } else {
                        //完成本次数据的加载,而且没有更多的数据可以加载
                        mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(false, false)
                    }
                } else {
                    // Empty records on page 1 clear the list, but the success state stays shown
                    // rather than the empty one.
                    if (mViewModel.page == 1) {
                        topicListAdapter.clearData()
                    } else {
                        //数据为空,而且没有更多的数据可以加载
                        mDataBind.layoutCommonRefresh.recycleView.loadMoreFinish(true, false)
                    }
                }
            }
        })
    }

    override fun onBindViewClick() {
        //标题搜索
        mDataBind.textView2.afterTextChange { s ->
            run {
                // Keeps title in sync with each edit, so the search checks below read title rather
                // than the text field.
                mViewModel.title.set(s.trim().toString())
            }
        }
        // Returning true consumes the search action, while other actions return false so default
        // handling still runs.
        mDataBind.textView2.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索键
                if (mViewModel.title.get().isEmpty()) {
                    "请输入关键字".toast()
                } else {
                    onLoadRetry()
                }
                true
            } else {
                false
            }
        }
        // A single listener serves both the search text and the back button, branching on view id.
        setOnclickNoRepeat(mDataBind.textView46, mDataBind.include.shIvBack) {
            when (it.id) {
                R.id.textView46 -> {
                    if (mViewModel.title.get().isEmpty()) {
                        "请输入关键字".toast()
                    } else {
                        onLoadRetry()
                    }
                }
                R.id.sh_iv_back -> {
                    finish()
                }
            }
        }
    }

    /**
     * Starts a new search from page 1, so the observer replaces whatever list was shown before.
     */
    override fun onLoadRetry() {
        mViewModel.page = 1
        showLoadingUi()
        mViewModel.getData()
    }
}

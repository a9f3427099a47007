/*
 * Shows a pull-to-refresh, load-more list of sports news for one type id, which initView copies
 * from the arguments into the view model before any request. The first load, refresh and retry all
 * call getSportsNewsList(true, …) and load-more calls it with false. Results reach the adapter
 * through listData. Tapping a row opens the detail screen with that item, and a global news event
 * carrying this type id reloads the list.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ui.activity.SportsNewsDetailActivity
import com.ralrono.sports.ui.adapter.SportsNewsListAdapter
import com.ralrono.sports.ui.viewmodel.SportsNewsViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class NewsListFragment : BaseFragment<SportsNewsViewModel, SportsListLayoutBinding>() {
    companion object {
        /**
         * Stores typeId under the same key that initView reads back, so the two keys must stay
         * equal.
         */
        fun newInstance(typeId: String): NewsListFragment {
            val fragment = NewsListFragment()
            val bundle = Bundle()
            bundle.putString("sports_news_type_id", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val newsListAdapter: SportsNewsListAdapter by lazy { SportsNewsListAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments or no such key, toString on the null result gives the text "null" as
        // the type id.
        mViewModel.typeId = arguments?.getString("sports_news_type_id").toString()
        mDataBind.listSmartRefresh.refresh {
            mViewModel.getSportsNewsList(true)
        }.loadMore {
            mViewModel.getSportsNewsList(false)
        }
        mDataBind.listRecyclerView.grid(1).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
            setColor(getColorExt(R.color.white))
        }.adapter = newsListAdapter
        newsListAdapter.setOnItemClickListener { _, _, position ->
            val newsBean = newsListAdapter.data[position]
            val bundle = Bundle()
            // The whole bean is passed as one JSON string rather than field by field.
            bundle.putString("sports_news_bean_json_str", newsBean.toJsonStr())
            toStartActivity(SportsNewsDetailActivity::class.java, bundle)
        }
    }

    override fun initObserver() {
        eventViewModel.viewNewsEvent.observe(this) {
            // Every news list observes the same event, and this check lets only the list whose
            // type id matches reload.
            if (it == mViewModel.typeId) {
                mViewModel.getSportsNewsList(true)
            }
        }
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    override fun onRequestSuccess() {
        mViewModel.listData.observe(this) {
            newsListAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only failures of the news page request are shown on this list; errors from any other
        // request made through this view model are ignored here.
        if (loadStatus.requestCode == "sportKnowledge/selectPage") {
            newsListAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
        }
    }

    /**
     * 重新加载
     */
    override fun onLoadRetry() {
        mViewModel.getSportsNewsList(true, true)
    }
}

/*
 * Shows a paged list of sport history records for one sport type, filled in by
 * SportsHistoryViewModel.getList: pull-to-refresh calls it with true, load-more with false. The
 * sport type travels in the "running_type" argument and is copied into the view model in
 * onLoadRetry before each full reload, and lazyLoadData starts the first load through that same
 * method. Results come back through listData and are handed to the adapter with the refresh
 * layout. A failed "sportUserRecord/selectPage" request is shown through loadListError. Tapping a
 * row opens the detail screen with that record's id.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.ui.activity.SportsHistoryDetailActivity
import com.ralrono.sports.ui.adapter.SportsHistoryAdapter
import com.ralrono.sports.ui.viewmodel.SportsHistoryViewModel
import com.ralrono.sports.R
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportsHistoryFragment :
    BaseFragment<SportsHistoryViewModel, SportsListLayoutBinding>() {
    companion object {
        //通过此方法传递值
        fun newInstance(sportType: Int): SportsHistoryFragment {
            val fragment = SportsHistoryFragment()
            val bundle = Bundle()
            // This key must match the one read back in onLoadRetry, or the sport type is never
            // applied.
            bundle.putInt("running_type", sportType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts empty; loadListSuccess fills it, and the click handler reads rows from its data.
     */
    private val historyAdapter: SportsHistoryAdapter by lazy { SportsHistoryAdapter(arrayListOf()) }


    override fun initView(savedInstanceState: Bundle?) {
        //初始化recyclerView
        mDataBind.listSmartRefresh.refresh {
            mViewModel.getList(true)
        }.loadMore {
            mViewModel.getList(false)
        }
        // grid(1) gives one column, so rows stack like a list but use grid-style dividers.
        mDataBind.listRecyclerView.grid(1).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
            color = getColorExt(R.color.white)
        }.adapter = historyAdapter

        historyAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The position indexes the adapter's current data, so it always points at the row that
            // was tapped.
            bundle.putString("id", historyAdapter.data[position].id)
            SportsHistoryDetailActivity::class.java.toStartActivity(bundle)
        }
    }


    override fun lazyLoadData() {
        // The first load goes through the retry path so the sport type is set before the request.
        onLoadRetry()
    }

    /**
     * 请求成功  非列表请求成功都可以在这里
     */
    override fun onRequestSuccess() {
        mViewModel.listData.observe(this, {
            historyAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only the list request is handled here; errors with other request codes are ignored.
        when (loadStatus.requestCode) {
            "sportUserRecord/selectPage" -> {
                historyAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
            }
        }
    }

    override fun onLoadRetry() {
        // If there are no arguments, sportType keeps whatever value it already had.
        arguments?.also {
            mViewModel.sportType.set(it.getInt("running_type"))
        }
        mViewModel.getList(true,true)
    }

}

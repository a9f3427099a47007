/*
 * Shows the locally stored sport records for one sport type in a paged swipe list, and lets the
 * user delete a record by swiping or upload the checked records. The sport type arrives through
 * newInstance arguments and is written into the view model before the record flow is collected.
 * Upload runs as a chain: the submit button calls getQiNiuTOKen with the checked records, a
 * submitLiveData emission deletes those records locally by localId, and the following
 * deleteLiveData emission refreshes the adapter. The submit button is enabled only while at least
 * one record is checked.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.databinding.SportsListLayoutNoRefreshBinding
import com.ralrono.sports.ext.getIsAuthentication
import com.ralrono.sports.ext.mmkv
import com.ralrono.sports.ui.activity.SportsHistoryDetailActivity
import com.ralrono.sports.ui.adapter.OnCheckedDataChangeListener
import com.ralrono.sports.ui.adapter.OnItemClickListener
import com.ralrono.sports.ui.adapter.SportsLocalHistoryAdapter
import com.ralrono.sports.ui.adapter.SportsLocalHistoryViewHolder
import com.ralrono.sports.ui.viewmodel.SportsHistoryViewModel
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhixinhuixue.library.common.ext.dp2px
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsLocalHistoryFragment :
    BaseFragment<SportsHistoryViewModel, SportsListLayoutNoRefreshBinding>() {


    /**
     * The swipe handler, the load-state listener and both submit paths all read this one adapter's
     * data or checkedData.
     */
    internal val localHistoryAdapter: SportsLocalHistoryAdapter by lazy { SportsLocalHistoryAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // This is the same key that newInstance writes. It is set before the flow collection
            // below starts.
            mViewModel.sportType.set(it.getInt("running_type"))
        }
        // The creator adds one delete item, and only to the right menu, so the listener below
        // handles only the right direction.
        mDataBind.listRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)

        mDataBind.listRecyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction: Int = menuBridge.direction // 左侧还是右侧菜单。
            // -1 is the right-side menu
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The list is taken when the menu is tapped, but the item is picked by
                // adapterPosition only when the dialog is confirmed.
                val records = localHistoryAdapter.data
                showDialogMessage("确定删除该条记录吗", "删除提醒", "确定删除",
                    {
                        // Removal runs only on confirm. The cancel button passes no action, so it
                        // just closes the dialog.
                        mViewModel.removeData(records[adapterPosition])
                    }, "我再想想")
            }
        }
        mDataBind.listRecyclerView.adapter = localHistoryAdapter


        // Records are collected only when the stored user auth info is non-empty. Otherwise the
        // adapter never receives data.
        if (!Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
            lifecycleScope.launch {
                // collectLatest cancels submitting an older PagingData as soon as a newer one is
                // emitted.
                mViewModel.localRecords.collectLatest {
                    localHistoryAdapter.submitData(it)
                }
            }
        }

        localHistoryAdapter.addLoadStateListener {
            // Only the refresh state is inspected, and an Error state leaves the current UI
            // unchanged.
            when (it.refresh) {
                is LoadState.Loading -> {
                    showLoadingUi()
                }

                is LoadState.NotLoading -> {
                    // This runs after each refresh, including the one triggered by a delete, so
                    // removing the last record shows the empty UI.
                    if (Kits.Empty.check(localHistoryAdapter.data)) {
                        showEmptyUi()
                    } else {
                        showSuccessUi()
                        // The submit button is shown only once at least one record has loaded.
                        mDataBind.sportTvSubmitRecord.visibility = View.VISIBLE
                    }
                }

                is LoadState.Error -> {
                }
            }
        }
        localHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: SportsLocalHistoryViewHolder?, position: Int?, bean: SportUserRecord?) {
                val bundle = Bundle()
                bundle.putString("id", bean?.localId.toString())
                // The record's localId is sent as a string, with is_local set to true.
                bundle.putBoolean("is_local", true)
                toStartActivity(SportsHistoryDetailActivity::class.java, bundle)
            }
        })
        localHistoryAdapter.setOnCheckedDataChangeListener(object : OnCheckedDataChangeListener {
            override fun onDataChanged(checkedDataList: MutableList<SportUserRecord>) {
                // Unchecking the last item disables the button again.
                mDataBind.sportTvSubmitRecord.isEnabled = !Kits.Empty.check(checkedDataList)
            }

        })
    }

    override fun initObserver() {
        mViewModel.deleteLiveData.observe(this) {
            // Reloading the paged data fires the load-state listener above again.
            localHistoryAdapter.refresh()
        }

    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mDataBind.sportTvSubmitRecord) { view ->
            when (view.id) {
                R.id.sport_tv_submit_record -> {
                    val checkedData = localHistoryAdapter.checkedData
                    // Unauthenticated users get only a toast, and no token request is made.
                    if (mmkv.getIsAuthentication()) {
                        mViewModel.getQiNiuTOKen(checkedData)
                    } else {
                        toast("认证后的用户才可以上传数据")
                    }
                }
            }
        }
    }

    override fun onRequestSuccess() {
        // checkedData is read again when the emission arrives. For example, checked records with
        // localIds 4, 7 and 9 produce deleteData([4, 7, 9]), which leads to a refresh through
        // deleteLiveData.
        mViewModel.submitLiveData.observe(this) {
            toast("提交完成")
            val checkedData = localHistoryAdapter.checkedData
            val checkedIdList = ArrayList<Long>()
            for (bean in checkedData) {
                checkedIdList.add(bean.localId)
            }
            // The delete call is skipped when nothing is checked.
            if (!checkedIdList.isNullOrEmpty()) {
                mViewModel.deleteData(checkedIdList)
            }


        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only errors from this request code are shown. All others are ignored here.
        if (loadStatus.requestCode == "sportUserRecord/add") {
            toast(loadStatus.errorMessage)
        }

    }

    /**
     * Builds a 70dp-wide, full-height delete button. The left menu is never filled, so there is no
     * left swipe menu.
     */
    private val mSwipeMenuCreator: SwipeMenuCreator =
        SwipeMenuCreator { leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, viewType: Int ->

            val deleteItem = SwipeMenuItem(context)
                .setBackground(R.drawable.shape_right_corner_f24848_12)
                .setText("删除")
                .setTextColor(CommonUtil.getColor(R.color.whiteColor))
                .setWidth(dp2px(70f))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            rightMenu?.addMenuItem(deleteItem) // 添加一个按钮到右侧菜单。

        }

    override fun lazyLoadData() {
        // onLoadRetry is empty, so loading is driven only by the collection started in initView.
        onLoadRetry()
    }

    override fun onLoadRetry() {
    }


    companion object {
        /**
         * Stores sportType under running_type, which initView reads back.
         */
        fun newInstance(sportType: Int) =
            SportsLocalHistoryFragment().apply {
                val bundle = Bundle()
                bundle.putInt("running_type", sportType)
                arguments = bundle
            }
    }
}

/*
 * Runs a search for sports groups by name or number and lists the matching groups in a paged list
 * with pull-to-refresh and load-more. The text field keeps the view model's groupNameForSearch up
 * to date, and the keyboard's search key or the search button start a fresh query through
 * onLoadRetry. Results arrive through the view model's hotSportGroup LiveData, which fills the
 * adapter. Load errors go to onRequestError, while errors of the XML loading type and empty
 * results show the inline searchEmptyLayout. Tapping a row opens the group's detail screen with
 * that group's id.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsGroupSearchActivityBinding
import com.ralrono.sports.ui.adapter.SportsHotGroupAdapter
import com.ralrono.sports.ui.viewmodel.GroundHomeViewModel
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.hideKeyboard
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import com.ralrono.sports.R

class SportsGroupSearchActivity : BaseActivity<GroundHomeViewModel, SportsGroupSearchActivityBinding>() {
    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Starts with an empty list; loadListSuccess fills it page by page and the click handler reads
     * rows from its data.
     */
    private val sportsGroupHomeHot: SportsHotGroupAdapter by lazy { SportsHotGroupAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycle()
        mDataBind.sportsGroupSearchEt.afterTextChange {
            // Stores the trimmed text, so "  abc " is searched as "abc" and input made only of
            // spaces counts as empty at the search button.
            mViewModel.groupNameForSearch = it.trim().toString()
        }
        mDataBind.sportsGroupSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                onLoadRetry()
                // Returning true consumes the action so the editor does nothing more with it.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
    private fun initRecycle() {
        // Pull-to-refresh asks for the first page (true) and load-more asks for the next page
        // (false) of the same query.
        mDataBind.listSmartRefresh.refresh {
            mViewModel.getHotSportsGroupForSearch(true)
        }.loadMore {
            mViewModel.getHotSportsGroupForSearch(false)
        }
        mDataBind.listRecyclerView.vertical().divider {
            setDivider(10, true)
            setIncludeVisible(true)
            setColor(getColorExt(R.color.white))
            setOrientation(DividerOrientation.HORIZONTAL)
        }.adapter=sportsGroupHomeHot
        sportsGroupHomeHot.setOnItemClickListener { adapter, view, position ->
            val sportsGroup=sportsGroupHomeHot.data[position]
            val bundle=Bundle()
            bundle.putString("id",sportsGroup.id)
            toStartActivity(SportsGroupDetailActivity::class.java,bundle)
        }
    }
    override fun initImmersionBar() {
        // titleBar pads the header below the status bar, and keyboardEnable lets the layout move
        // up when the soft keyboard opens.
        ImmersionBar.with(this)
            .titleBar(mDataBind.constraintLayout6)
            .keyboardEnable(true)
            .init()
    }

    override fun onRequestSuccess() {
        mViewModel.hotSportGroup.observe(this) {
            // Each list result hides the empty layout, so a later successful search clears an
            // earlier empty or error state.
            mDataBind.searchEmptyLayout.visibility = View.GONE
            sportsGroupHomeHot.loadListSuccess(it, mDataBind.listSmartRefresh)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        sportsGroupHomeHot.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }

    override fun showEmptyUi() {
        mDataBind.searchEmptyLayout.visibility = View.VISIBLE
        // The status manager is set to success rather than an empty state, so the inline
        // searchEmptyLayout is what the user sees.
        uiStatusManger.showSuccess()
    }

    private fun showErrorUi(loadStatus: LoadStatusEntity) {
        mDataBind.searchEmptyLayout.visibility = View.VISIBLE
        uiStatusManger.showSuccess()
    }

    override fun onLoadRetry() {
        // Both keyboard helpers are called before the query starts, so the keyboard is closed
        // while results load.
        hideOffKeyboard()
        mDataBind.sportsGroupSearchEt.hideKeyboard()
        // Refresh-type request (first argument true), the same as pull-to-refresh.
        mViewModel.getHotSportsGroupForSearch(true, true)
    }

    override fun initObserver() {
        mViewModel.loadingChange.showError.observe(this) {
            // Only errors with loadingType LOADING_XML switch in the empty layout; the base screen passes
            // every error to onRequestError.
            if (it.loadingType == LoadingType.LOADING_XML) {
                showErrorUi(it)
            }
        }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mDataBind.sportFroupIvBack, mDataBind.sportsGroupSearchTv) {
            when (it.id) {
                R.id.sport_froup_iv_back -> finish()
                R.id.sports_group_search_tv -> {
                    // groupNameForSearch holds the trimmed text, so a blank query shows a prompt
                    // and sends no request.
                    if (mViewModel.groupNameForSearch.isEmpty()) {
                        "请输入跑团名称/跑团号".toast()
                    } else {
                        onLoadRetry()
                    }
                }
            }
        }
    }
}

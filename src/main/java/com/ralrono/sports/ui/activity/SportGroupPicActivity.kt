/*
 * Shows a two-column grid of group pictures that the user can page through and pick from. The
 * initial load goes through onLoadRetry, while pull-to-refresh and load-more each call
 * getGroupPicList with their own flag. Results come back from the view model's sportsGroupPicList
 * and feed the single adapter instance, and errors go to the same adapter. A tap stores the chosen
 * item in eventViewModel.sportsGroupPicBean and closes the screen.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.adapter.SportsGroupPicAdapter
import com.ralrono.sports.ui.viewmodel.SportGroupPicViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportGroupPicActivity: BaseActivity<SportGroupPicViewModel, SportsListLayoutBinding>(){

    /**
     * Starts empty and is created once, so the click listener, the success path and the error path
     * all work on the same data list.
     */
    private val sportsGroupPicAdapter by lazy {
        SportsGroupPicAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("运动图库",  onBack = {
            finish()
        })
        initRecycle()
        // The first load reuses the retry path, so opening the screen and retrying after an error
        // send the same request.
        onLoadRetry()

    }
    private fun initRecycle() {
        mDataBind.listSmartRefresh.run {
            // Refresh passes true and load-more passes false, so the view model can tell a reload
            // from fetching further items.
            refresh {
                mViewModel.getGroupPicList(true)
            }
            loadMore {
                mViewModel.getGroupPicList(false)
            }
        }
        // Two columns with 10-unit white horizontal dividers and margins.
        mDataBind.listRecyclerView.grid(2).divider {
            setDivider(10,true)
            setMargin(10,10,true)
            setIncludeVisible(true)
            setColor(getColorExt(R.color.white))
            orientation = DividerOrientation.HORIZONTAL
        }.also { rv ->
            // Picking a picture hands it back through the shared event view model
            sportsGroupPicAdapter.setOnItemClickListener { _, _, position ->
                val bean = sportsGroupPicAdapter.data[position]
                eventViewModel.sportsGroupPicBean.value = bean
                // The value is set before finishing, so whoever observes the shared event sees the
                // pick once this screen closes.
                finish()
            }
            rv.adapter= sportsGroupPicAdapter
        }
    }

    override fun onRequestSuccess() {
        mViewModel.sportsGroupPicList.observe(this, Observer {
            // The refresh layout is passed along so the helper can settle the refresh or load-more
            // state together with the new items.
            sportsGroupPicAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        sportsGroupPicAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }
    override fun onLoadRetry() {
        // Only this path passes the extra true argument; refresh passes a single true.
        mViewModel.getGroupPicList(true, true)
    }
}

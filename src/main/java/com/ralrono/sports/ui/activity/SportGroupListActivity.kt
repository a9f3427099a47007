/*
 * Shows one of three kinds of running-group lists on a single screen, picked by the "data_type"
 * extra that is stored on the view model. That dataType sets the toolbar title and, on item click,
 * chooses which id goes to SportsGroupDetailActivity. Refresh, load-more and retry all go through
 * getGroupListRoute, while location updates go through getNearBySportsGroup. Results from three
 * LiveData sources all feed the same adapter.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.permissionx.guolindev.PermissionX
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsListLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.adapter.SportsHotGroupAdapter
import com.ralrono.sports.ui.viewmodel.GroundHomeViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportGroupListActivity : BaseActivity<GroundHomeViewModel, SportsListLayoutBinding>() {

    private val sportsGroupHomeHot by lazy {
        SportsHotGroupAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        bundle?.let {
            // Without extras, dataType keeps the view model's own default. It is set here because
            // the when below reads it.
            mViewModel.dataType = it.getInt("data_type")
        }

        var title = ""

        // A value outside 0..2 leaves the title empty. Only type 2 also creates a PermissionX
        // instance on the view model.
        when (mViewModel.dataType) {
            0 -> {
                title = "我的跑团"
            }
            1 -> {
                title = "热门跑团"
            }
            2 -> {
                title = "附近跑团"
                mViewModel.permissionx = PermissionX.init(this)
            }
        }

        mToolbar.initBack(title) {
            finish()
        }

        // The refresh layout and adapter are set up before onLoadRetry sends the first request.
        initRecycle()
        onLoadRetry()
    }

    override fun initObserver() {
        // Each new location value requests the nearby list again with both flags true, the same
        // pair onLoadRetry passes.
        mViewModel.aMapLocation.observe(this) {
            mViewModel.getNearBySportsGroup(true, true)
        }
    }

    private fun initRecycle() {
        mDataBind.listSmartRefresh.run {
            this.refresh {
                // The flag is true on refresh and false on load-more.
                mViewModel.getGroupListRoute(true)
            }.loadMore {
                mViewModel.getGroupListRoute(false)
            }
        }

        mDataBind.listRecyclerView.run {
            this.vertical().divider {
                setDivider(10, true)
                setMargin(10, 10, true)
                setIncludeVisible(true)
                setColor(getColorExt(R.color.white))
                setOrientation(DividerOrientation.HORIZONTAL)
            }.adapter = sportsGroupHomeHot.apply {
                setOnItemClickListener { _, _, position ->
                    val bean = data[position]

                    // "My groups" items carry the group id separately from the record id
                    val bundle = Bundle()
                    if (mViewModel.dataType == 0) {
                        bundle.putString("id", bean.groupId)
                    } else {
                        bundle.putString("id", bean.id)
                    }

                    toStartActivity(SportsGroupDetailActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * All three sources share one adapter and refresh layout, so whichever list posts last is the
     * one the screen shows.
     */
    override fun onRequestSuccess() {
        mViewModel.mySportGroup.observe(this@SportGroupListActivity) {
            sportsGroupHomeHot.loadListSuccess(it, mDataBind.listSmartRefresh)
        }

        mViewModel.nearbySportGroup.observe(this@SportGroupListActivity) {
            sportsGroupHomeHot.loadListSuccess(it, mDataBind.listSmartRefresh)
        }

        mViewModel.hotSportGroup.observe(this@SportGroupListActivity) {
            sportsGroupHomeHot.loadListSuccess(it, mDataBind.listSmartRefresh)
        }
    }

    /**
     * A failed request of any list kind is reported through the same adapter and refresh layout.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        sportsGroupHomeHot.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }

    override fun onLoadRetry() {
        mViewModel.getGroupListRoute(true, true)
    }
}

/*
 * Shows a summary of sport records with one request made when the view is set up. The result
 * becomes three titled sections, each holding exactly one record and using that record's
 * createTime as its subtitle. A total-distance line is also shown, and any request error is
 * toasted.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.example.commonlibrary.util.DataUtil
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.SportRecordTitle
import com.ralrono.sports.databinding.SprotStatisticsLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.adapter.SportsRecodTitleAdapter
import com.ralrono.sports.ui.viewmodel.SportStatisticsViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SportStatisticsActivity : BaseActivity<SportStatisticsViewModel, SprotStatisticsLayoutBinding>() {

    private val recordTitleAdapter by lazy {
        SportsRecodTitleAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("数据统计",  onBack = {
            finish()
        })
        // A single-column grid, so the three sections stack vertically with 10-unit white gaps.
        mDataBind.sportStatisticsRecycle.grid(1).divider {
            orientation = DividerOrientation.GRID
            setIncludeVisible(true)
            setDivider(10, true)
            setColor(getColorExt(R.color.white))
        }.setAdapter(recordTitleAdapter)
        mViewModel.getList()
    }

    override fun onRequestSuccess() {
        mViewModel.statisticsData.observe(this, Observer {
            // The list is rebuilt in a fixed order on each emission: mini, then earliest, then
            // fast.
            val list = mutableListOf<SportRecordTitle>()
            list.add(
                SportRecordTitle("最近距离", it.mini.createTime,
                    mutableListOf(it.mini))
            )
            list.add(
                SportRecordTitle("时间最早", it.earliest.createTime,
                    mutableListOf(it.earliest))
            )
            list.add(
                SportRecordTitle("跑的最快",it.fast.createTime,
                    mutableListOf(it.fast))
            )
            // setNewInstance replaces the whole list rather than appending, so a repeated emission
            // still shows three sections.
            recordTitleAdapter.setNewInstance(list)
            // totalDistance is converted to Float before formatting, and the text is the label,
            // then the formatted value, then KM.
            val totalDistance =   DataUtil.formatDistance(it.totalDistance.toFloat())
            mDataBind.sportTotalTv.text = "总里程$totalDistance" + "KM"
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Every error is shown, whatever its request code.
        loadStatus.errorMessage.toast()
    }
}

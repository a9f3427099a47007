/*
 * Shows a paged, pull-to-refresh list of sports records filtered by sport type and year, and
 * reloads it from the view model whenever a filter changes. initView sets up the toolbar dropdown,
 * the refresh and load-more callbacks and a one-column grid, then makes the first request through
 * onLoadRetry. The filter values live in the view model's sportType and yearStr fields, which are
 * set just before each getList call. Results reach the adapter through the listData observer set
 * in onRequestSuccess, and errors reach it through onRequestError.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsRunningRecordListLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.adapter.SportsRecodYearAdapter
import com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel
import com.ralrono.sports.widget.DropDownPopupWindow
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class SpotsRunningRecordActivity : BaseActivity<SpotsRunningRecordViewModel, SportsRunningRecordListLayoutBinding>() {

    var dropDownPopupWindow: DropDownPopupWindow? = null
    private val recordYearAdapter: SportsRecodYearAdapter by lazy {
        SportsRecodYearAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mToolbar.initBack("所有运动") { finish() }

        //标题右侧下拉箭头，点击弹出运动类型选择
        mToolbar.setCenterDrawable(null, null, getDrawableExt(R.drawable.sport_svg_to_down_white), null)
        mToolbar.setCenterClickListener {
            // The popup is built on the first tap and reused on later taps; its callback shows the
            // chosen name as the title, stores the sport type and reloads the list.
            if (Kits.Empty.check(dropDownPopupWindow)) {
                dropDownPopupWindow = DropDownPopupWindow(this) { selType, sportType ->
                    mToolbar.setCenterTitle(selType)
                    mViewModel.sportType = sportType
                    mViewModel.getList(true, true)
                }
            }
            mToolbar.height
            CommonUtil.showAsDropDown(dropDownPopupWindow, mToolbar, 0, 0)
        }

        mDataBind.listSmartRefresh
            .refresh {
                mViewModel.getList(true)
            }.loadMore {
                mViewModel.getList(false)
            }
        mDataBind.listRecyclerView.grid(1).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
            setColor(getColorExt(R.color.white))
        }.adapter = recordYearAdapter
        // Runs after the adapter is attached, so the first result has a list to fill.
        onLoadRetry()
    }

    override fun onRequestSuccess() {
        mViewModel.listData.observe(this) {
            // Each listData value goes to the adapter together with the refresh layout.
            recordYearAdapter.loadListSuccess(it, mDataBind.listSmartRefresh)
        }

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        recordYearAdapter.loadListError(loadStatus, mDataBind.listSmartRefresh)
    }

    override fun onLoadRetry() {
        mViewModel.getList(true, true)
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mDataBind.sportRecordTvTime) {
            if (it.id == R.id.sport_record_tv_time) {
                MaterialDialog(this).show {
                    datePicker { _, datetime ->
                        mViewModel.yearStr.set(datetime.year.toString())
                        mViewModel.getList(true, true)
                    }
                }
            }
        }
    }
}

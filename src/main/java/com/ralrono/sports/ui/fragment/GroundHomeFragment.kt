/*
 * Runs the running-group home screen: three lists show the user's own groups, nearby groups and
 * hot groups, and taps lead to detail, full-list, search, create and QR-scan screens. lazyLoadData
 * asks the view model for the user's groups and the hot groups. The nearby list is requested only
 * when the view model's aMapLocation emits, or on a full retry. onRequestSuccess wires the view
 * model's LiveData into the adapters, and empty or failed loads go through setHomeErrorData by
 * request code. The scan launcher is registered in onCreate, and the PermissionX helper is stored
 * on the view model in initView; scan() needs both.
 */
package com.ralrono.sports.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.google.zxing.activity.CaptureActivity
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.databinding.SportsFragmentGroundBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ui.activity.SportGroupListActivity
import com.ralrono.sports.ui.activity.SportsCreateGroupActivity
import com.ralrono.sports.ui.activity.SportsGroupDetailActivity
import com.ralrono.sports.ui.activity.SportsGroupSearchActivity
import com.ralrono.sports.ui.adapter.SportsHomeGroupAdapter
import com.ralrono.sports.ui.adapter.SportsHotGroupAdapter
import com.ralrono.sports.ui.viewmodel.GroundHomeViewModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.horizontal
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class GroundHomeFragment : BaseFragment<GroundHomeViewModel, SportsFragmentGroundBinding>() {
    /**
     * Adapter for the user's own groups; its items are opened by groupId, while the nearby and hot
     * adapters use id.
     */
    private val sportsGroupHomeMine: SportsHomeGroupAdapter by lazy {
        SportsHomeGroupAdapter(arrayListOf())
    }
    private val sportsGroupHomeNearby: SportsHomeGroupAdapter by lazy {
        SportsHomeGroupAdapter(arrayListOf())
    }
    private val sportsGroupHomeHot: SportsHotGroupAdapter by lazy {
        SportsHotGroupAdapter(arrayListOf())
    }

    /**
     * 声明一个 ActivityResultLauncher
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    /**
     * The result launcher is registered here because the Activity Result API requires registration
     * before the fragment is started; registering later throws IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 用于接收扫码结果
         */
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Cancelled scans, and results without the "qr_scan_result" extra, are ignored.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.extras?.getString("qr_scan_result")?.let { result ->
                    if (result.contains("run/groupCode/id")) {
                        // The id is everything after the last '=': "…run/groupCode/id=42" gives
                        // "42". With no '=', lastIndexOf returns -1, so the whole string becomes
                        // the id.
                        val groupId = result.substring(result.lastIndexOf("=") + 1)
                        val bundle = Bundle()
                        bundle.putString("id", groupId)
                        toStartActivity(
                            SportsGroupDetailActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls the proxy's methods from its click bindings.
        mDataBind.click =  GroupHomeClickProxy()
        ImmersionBar.with(this)
            .titleBar(mDataBind.constraintLayout6)
            .init()

        // scan() reads this helper through a null-safe call, so scanning does nothing until this
        // line has run.
        mViewModel.permissionx = PermissionX.init(this)

        initRecycle()

        mViewModel.checkPermissionList()

    }

    override fun lazyLoadData() {
        mViewModel.getMineGroupData()
        mViewModel.getHotSportsGroup()
    }

    /**
     * Unlike lazyLoadData, a retry also requests the nearby list directly instead of waiting for a
     * location update.
     */
    override fun onLoadRetry() {
        mViewModel.getNearBySportsGroup()
        mViewModel.getMineGroupData()
        mViewModel.getHotSportsGroup()
    }

    private fun initRecycle() {
        // The transparent divider only adds spacing between the horizontally scrolling cards.
        mDataBind.sportGroupRecyMyGroup.horizontal().divider {
            setDivider(10, true)
            setColor(getColorExt(R.color.transparent))
            setIncludeVisible(true)
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = sportsGroupHomeMine.apply {
            setOnItemClickListener { _, view, position ->
                val bundle = Bundle()
                // Uses groupId because items in the user's own list expose the group under that
                // field.
                bundle.putString("id", data[position].groupId)
                toStartActivity(
                    SportsGroupDetailActivity::class.java,
                    bundle
                )
            }
        }

        mDataBind.sportGroupRecyNearbyGroup.horizontal().divider {
            setDivider(10, true)
            setColor(getColorExt(R.color.transparent))
            setIncludeVisible(true)
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = sportsGroupHomeNearby.apply {
            setOnItemClickListener { _, view, position ->
                val bundle = Bundle()
                bundle.putString("id", data[position].id)
                toStartActivity(
                    SportsGroupDetailActivity::class.java,
                    bundle
                )
            }
        }

        // The hot list scrolls vertically and does not call setIncludeVisible, unlike the two
        // horizontal lists.
        mDataBind.sportGroupRecyHotGroup.vertical().divider {
            setDivider(10, true)
            setColor(getColorExt(R.color.transparent))
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = sportsGroupHomeHot.apply {
            setOnItemClickListener { _, view, position ->
                val bundle = Bundle()
                bundle.putString("id", data[position].id)
                toStartActivity(
                    SportsGroupDetailActivity::class.java,
                    bundle
                )
            }
        }

    }

    override fun initObserver() {
        // Editing any group reloads all three lists, and a false value is ignored.
        eventViewModel.editGroupEvent.observe(this) {
            if (it) {
                onLoadRetry()
            }
        }
        // Editing only the user's membership refreshes just the user's own list.
        eventViewModel.editMyGroupEvent.observe(this) {
            if (it) {
                mViewModel.getMineGroupData()
            }
        }
        // The emitted location is not passed on; each emission only triggers another nearby
        // request.
        mViewModel.aMapLocation.observe(this) {
            mViewModel.getNearBySportsGroup()
        }
    }


    override fun onRequestSuccess() {
        mViewModel.mySportGroup.observe(this) {
            // The card is made visible again because an empty or failed load of the user's groups
            // hides it.
            mDataBind.sportGroupClMyGroupView.visibility = View.VISIBLE
            // setNewInstance replaces the adapter's whole list with the new page, so earlier items
            // are not kept.
            sportsGroupHomeMine.setNewInstance(it.pageData)
        }
        mViewModel.nearbySportGroup.observe(this) {
            sportsGroupHomeNearby.setNewInstance(it.pageData)
        }
        mViewModel.hotSportGroup.observe(this) {

            sportsGroupHomeHot.setNewInstance(it.pageData)
        }
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        setHomeErrorData(loadStatus)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        setHomeErrorData(loadStatus)
    }

    private fun setHomeErrorData(loadStatus: LoadStatusEntity) {
        // The request codes are the endpoint paths. An empty or failed load of the user's groups
        // hides that card, nearby and hot loads show a toast, and any other code does nothing.
        when (loadStatus.requestCode) {
            "sportGroupMember/selectPageByUserId" -> {
                mDataBind.sportGroupClMyGroupView.visibility = View.GONE
            }
            "sportGroup/nearByGroup" -> {
                toast("附近跑团无数据")
            }
            "sportGroup/selectPageByNum" -> {
                toast("热门跑团无数据")
            }
            else -> {

            }
        }
    }

    /**
     * 停止定位
     */
    override fun onDestroy() {
        super.onDestroy()
        // The location client is stopped before both references are cleared, so no further
        // location updates reach the view model after the fragment is destroyed.
        if (null != mViewModel.mLocationClient) {
            mViewModel.mLocationClient?.stopLocation()
            mViewModel.mLocationClient=null
            mViewModel.mLocationOption=null
        }
    }

    inner class GroupHomeClickProxy {
        /**
         * 创建跑团
         */
        fun createGroup() {
            toStartActivity(SportsCreateGroupActivity::class.java)
        }

        /**
         * 附近跑团
         */
        fun nearbyGroupViewMore() {
            val bundle = Bundle()
            // data_type tells SportGroupListActivity which list to show: 0 for the user's groups,
            // 1 for hot groups and 2 for nearby groups.
            bundle.putInt("data_type", 2)
            toStartActivity(
                SportGroupListActivity::class.java,
                bundle
            )
        }

        /**
         * 我的跑团
         */
        fun myGroupViewMore() {
            val bundle = Bundle()
            bundle.putInt("data_type", 0)
            toStartActivity(
                SportGroupListActivity::class.java,
                bundle
            )
        }

        /**
         * 热门跑团
         */
        fun hotGroupViewMore() {
            val bundle = Bundle()
            bundle.putInt("data_type", 1)
            toStartActivity(
                SportGroupListActivity::class.java,
                bundle
            )
        }

        /**
         * 搜索跑团
         */
        fun search() {
            toStartActivity(SportsGroupSearchActivity::class.java)
        }

        /**
         * 加入跑团
         */
        fun addGroup() {
            val bundle = Bundle()
            // Joining a group opens the same nearby list (type 2) as nearbyGroupViewMore.
            bundle.putInt("data_type", 2)
            toStartActivity(
                SportGroupListActivity::class.java,
                bundle
            )
        }

        /**
         * 扫码
         */
        fun scan() {

            // Without stored auth info the user is sent to the login route and the scanner is not
            // opened.
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                toast("请先登录")
                ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation()
            } else {
                // PermissionX shows an explanation dialog before asking for the camera permission.
                // If the permission was denied permanently, it offers a dialog that leads to the
                // app settings.
                mViewModel.permissionx?.apply {
                    permissions(Manifest.permission.CAMERA)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "需要您同意以下权限才能扫码",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要去应用程序设置当中手动开启权限并设置为始终允许才能正常使用",
                                "去设置",
                                "不用了"
                            )
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                // The scanner is started through the launcher from onCreate, so
                                // its result returns to the handler there, which opens the group
                                // detail screen.
                                startActivityLaunch.launch(Intent(context, CaptureActivity::class.java))
                            } else {
                                toast("您拒绝了如下权限：$deniedList")
                            }
                        }
                }
            }
        }
    }


}

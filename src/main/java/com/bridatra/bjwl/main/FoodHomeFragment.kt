/*
 * Drives the food home screen: it settles on a current school, loads the home index, the school
 * configuration and a paged store list through FoodHomeViewModel, and shows banners, a notice,
 * recommended stores, up to three promotion panels and the store list. Control starts in initView,
 * which either restores a saved school and waits for homeSchoolList to confirm it, or opens the
 * school picker; initHomeSchoolData then caches the school in ApiCache and calls refreshData.
 * Responses arrive through the LiveData observers registered in onRequestSuccess. The
 * school-config observer calls setSchoolErrandsConfig, which rebuilds the category popup and
 * requests labels, canteens and the first store page. Canteen, category, label-tab and sort
 * choices write their filter into the view model and reload stores from page one, while a local
 * broadcast and QR scan results open order, payment, bicycle, group or web screens.
 */
package com.bridatra.bjwl.main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.example.commonlibrary.util.SpUtils
import com.example.commonlibrary.widget.AppWebViewActivity
import com.example.commonlibrary.widget.CountDownView
import com.example.commonlibrary.widget.NotationDialog
import com.google.android.material.tabs.TabLayout
import com.google.zxing.activity.CaptureActivity
import com.bridatra.bjwl.R
import com.bridatra.bjwl.api.ApiCache
import com.bridatra.bjwl.bicycle.BicycleMainActivity
import com.bridatra.bjwl.canteen.CanteenTableActivity
import com.bridatra.bjwl.databinding.FoodHomeGragmentLayoutBinding
import com.bridatra.bjwl.group.GroupBuyActivity
import com.bridatra.bjwl.home.FoodHomeViewModel
import com.bridatra.bjwl.home.StoreListActivity
import com.bridatra.bjwl.home.bean.StoreListInfo
import com.bridatra.bjwl.home.view.CanteenPopupWindow
import com.bridatra.bjwl.home.view.CatgeryPopupWindow
import com.bridatra.bjwl.home.view.FoodHomeDialog
import com.bridatra.bjwl.login.LoginActivity
import com.bridatra.bjwl.login.bean.UserAuthInfo
import com.bridatra.bjwl.main.bean.CanteensInfo
import com.bridatra.bjwl.main.bean.LabelInfo
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig
import com.bridatra.bjwl.msg.HistoryMsgActivity
import com.bridatra.bjwl.mvvm.FoodHomePouBean
import com.bridatra.bjwl.mvvm.HomeEventData
import com.bridatra.bjwl.mvvm.HomeIndexResultBean
import com.bridatra.bjwl.mvvm.Recommend
import com.bridatra.bjwl.mvvm.StringPopuBean
import com.bridatra.bjwl.mvvm.adapter.FoodHomeBannerAdapter
import com.bridatra.bjwl.mvvm.adapter.FoodHomeStoreAdapter
import com.bridatra.bjwl.mvvm.adapter.HomeFoodGroupEventAdapter
import com.bridatra.bjwl.mvvm.adapter.HomeFoodRecommendAdapter
import com.bridatra.bjwl.mvvm.adapter.HomeHalfPriceEventAdapter
import com.bridatra.bjwl.mvvm.adapter.HomeKillEventAdapter
import com.bridatra.bjwl.order.FoodOrderInfoActivity
import com.bridatra.bjwl.pay.ScanPayActivity
import com.bridatra.bjwl.periphery.PeripheryActivity
import com.bridatra.bjwl.school.bean.SchoolInfo
import com.bridatra.bjwl.search.SearchActivity
import com.bridatra.bjwl.seckill.SeckillFoodActivity
import com.bridatra.bjwl.seller.activity.SellerInfoActivity
import com.bridatra.bjwl.setting.SetSchoolActivity
import com.bridatra.bjwl.shopper.ShopperActivity
import com.bridatra.bjwl.web.BannerActivity
import com.bridatra.bjwl.web.CommonWebActivity
import com.bridatra.bjwl.web.PlatformWebActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.ui.activity.SportsGroupDetailActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zhixinhuixue.library.common.ext.dp2px
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.horizontal
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * Fragment for the food home tab; the work is spread over the BaseFragment hooks overridden below
 * (initView, onRequestSuccess, onBindViewClick, onRequestError, onRequestEmpty) plus onCreate and
 * onDestroyView.
 */
class FoodHomeFragment : BaseFragment<FoodHomeViewModel, FoodHomeGragmentLayoutBinding>() {
    companion object {
        /**
         * Returns a fresh fragment with an empty argument Bundle; nothing in this class reads
         * arguments back.
         */
        fun newInstance(): FoodHomeFragment = run {
            val args = Bundle()
            val fragment = FoodHomeFragment()
            fragment.arguments = args
            fragment
        }
    }
    /**
     * Created lazily with no data; the home index observer later pushes banners into it through
     * refreshBannerAdapter.
     */
    private val bannerAdapter: FoodHomeBannerAdapter by lazy {  FoodHomeBannerAdapter(null, mActivity) }
    /**
     * Adapter for the paged store list: it starts empty, foodStoreLiveData pages are added through
     * loadListSuccess, and the error and empty callbacks clear it on a refresh.
     */
    private val foodHomeStoreAdapter: FoodHomeStoreAdapter by lazy { FoodHomeStoreAdapter(arrayListOf()) }
    //分类选择
    private var catgeryPopupWindow : CatgeryPopupWindow? = null
    //食堂选择
    private var canteenPopupWindow : CanteenPopupWindow? = null

    /**
     * School picker launcher. AndroidX requires registerForActivityResult to be called before the
     * fragment is started, so it is assigned in onCreate, ahead of initView, the text_school click
     * and the homeSchoolList observer, which all launch it.
     */
    private lateinit var chooseSchoolStartActivityLaunch: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Acts only on RESULT_OK with a non-empty Intent carrying a non-empty "schoolInfo"
        // parcelable; a cancelled picker leaves the current school and label as they were.
        chooseSchoolStartActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && !Kits.Empty.check(it.data)) {
                val schoolInfo : SchoolInfo? = it.data!!.getParcelableExtra("schoolInfo")
                if (Kits.Empty.check(schoolInfo)) return@registerForActivityResult
                initHomeSchoolData(schoolInfo)
            }
        }
    }

    /**
     * Reloads what depends on the chosen school: unread message count, the getChinaPayAcInfo
     * request, the home index and the school config. Stores are not requested here; they follow
     * when the school-config observer runs setSchoolErrandsConfig.
     */
    private fun refreshData(){
        mViewModel.getMsgCount()
        mViewModel.getChinaPayAcInfo()
        //获取首页数据
        mViewModel.foodGetHomeDataIndex()
        //获取学校配置信息
        mViewModel.foodGetSchoolConfig()
    }
    //消息红点通知
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    //注册更新消息红点通知
    private lateinit var mRefreshMsgReceiver: RefreshMsgReceiver

    /**
     * Order matters: the filter, banner and store list are wired before any data can arrive, then
     * the school is restored or requested, and only then is the message receiver registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Lays the title bar out below the status bar for the immersive screen.
        ImmersionBar.with(this).titleBar(mDataBind.relativeTitle).init()
        // Ties the banner's looping to the host activity's lifecycle.
        mDataBind.foodHomeBanner.addBannerLifecycleObserver(this.mActivity)
        //初始化过滤布局
        initFilter()
        //banner 的初始化
        initBanner()

        //初始化配置
        initRecycle()

        //获取默认的学校
        val schoolInfo : SchoolInfo? =
            try {
                // The saved school is a JSON string; an empty string or any parse exception yields
                // null, which sends the user to the school picker below.
                val schoolJson = SpUtils.getHomeSchool()
                if (!Kits.Empty.check(schoolJson)) ApiCache.gson.fromJson(schoolJson, SchoolInfo::class.java) else null
            }catch (e: Exception){
                null
            }
        // A restored school is not applied yet: getAllSchoolList fetches the offered schools, and
        // the homeSchoolList observer calls initHomeSchoolData only if the saved id is still among
        // them.
        if (!Kits.Empty.check(schoolInfo)){
            mViewModel.schoolInfo = schoolInfo
            mViewModel.getAllSchoolList()
        }else {
            // Without a saved school the label asks the user to pick one and SetSchoolActivity
            // opens with isSwitch set; its result comes back through the launcher's callback.
            mDataBind.textSchool.text = getStringExt(R.string.please_check_school)
            val intent = Intent(appContext, SetSchoolActivity::class.java)
            intent.putExtra("isSwitch", true)
            chooseSchoolStartActivityLaunch.launch(intent)
        }
        //注册接受更新消息的
        registerReceiver()
    }

    //初始化排序筛选
    private fun initFilter() {
        //RadioButton 的点击
        mDataBind.foodHomeIncludeFilterLayout.homeRgSecondTab.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                // Maps the checked radio button to the sort key sent with store requests; any
                // other id leaves sort as it was but still reloads.
                R.id.home_rb_score -> mViewModel.sort = "score"
                R.id.home_rb_month -> mViewModel.sort = "monthSale"
            }
            // Every sort change reloads the store list from the first page.
            mViewModel.getHomeStoreData(true)
        }
        // Checking the month-sales button after the listener is attached fires the listener when
        // that button was not already checked, so sort starts as "monthSale" and a first store
        // reload is requested.
        mDataBind.foodHomeIncludeFilterLayout.homeRgSecondTab.check(R.id.home_rb_month)
    }

    //消息通知注册
    private fun registerReceiver() {
        // Makes a new receiver on each call and registers it with the activity's
        // LocalBroadcastManager for the "refreshMsgCount" action only; onDestroyView unregisters
        // this same instance.
        mRefreshMsgReceiver = RefreshMsgReceiver()
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this.mActivity)
        val intentFilter = IntentFilter()
        intentFilter.addAction("refreshMsgCount")
        mLocalBroadcastManager.registerReceiver(mRefreshMsgReceiver, intentFilter)
    }
    //消息通知取消注册
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the receiver created in registerReceiver, so broadcasts after the view is
        // gone no longer reach the view model or the dialog code; both fields are lateinit, so
        // initView must have run for this view.
        mLocalBroadcastManager.unregisterReceiver(mRefreshMsgReceiver)
    }

    //初始化默认的学校
    private fun initHomeSchoolData(schoolInfo: SchoolInfo?){
        // Makes the given school the current one; null is ignored.
        if (schoolInfo == null) return
        //首页初始化默认选择的学校
        ApiCache.getInstance().putString("schoolName", schoolInfo.name)
        // The view model's schoolInfo supplies the school id for banner, event, store and QR
        // navigation throughout this class.
        mViewModel.schoolInfo = schoolInfo
        val schoolId = schoolInfo.id
        mDataBind.textSchool.text = schoolInfo.name
        // Background: an empty color falls back to the gradient drawable; otherwise the string
        // goes to Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else.
        if (Kits.Empty.check(schoolInfo.color)){
            mDataBind.foodHomeLlParents.setBackgroundResource(R.drawable.shape_gradient_19bb81_1dd794)
        }else {
            val color = schoolInfo.color
            if (color != null && !Kits.Empty.check(color)) {
                mDataBind.foodHomeLlParents.setBackgroundColor(Color.parseColor(color))
            }
        }
        // The school is cached in ApiCache both as full JSON and as its id, next to the name
        // stored above; the homeSchoolList observer removes all three keys when the school is no
        // longer offered.
        ApiCache.getInstance().putString("schoolStr", schoolInfo.toJsonStr())
        ApiCache.getInstance().putString("schoolId", schoolId)
        // Switching school resets the canteen label to its neutral text and colour and clears the
        // canteen and label filters, so the new school's stores are not filtered by ids that
        // belong to the old school.
        mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.text = "食堂"
        mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.setTextColor(getColorExt(R.color.text_default_color))
        mViewModel.setCanteen(null)

        mViewModel.setMLabel(null)
        // The reload comes last so every request sees the new school and the cleared filters.
        refreshData()
    }

    private fun initRecycle() {
        // Pull-to-refresh reloads the whole page through refreshData, while load-more asks only
        // for the next store page by passing false, in contrast to the true used whenever a filter
        // changes.
        mDataBind.swipeRefreshView.refresh {
            refreshData()//刷新
        }.loadMore {
            mViewModel.getHomeStoreData(false)//加载更多
        }
        //子店铺列表
        mDataBind.storeRecycleView.vertical().divider { setDivider(10, true) }.adapter = foodHomeStoreAdapter.apply {
            // Navigation depends on the store type: takeaway opens SellerInfoActivity with the
            // store id and the open animation, direct opens ShopperActivity keyed by the school id
            // only once a school is set, and any other type does nothing.
            setOnItemClickListener { _, _, position ->
                val storeInfo = this.data[position] as StoreListInfo
                //外卖店铺跳转到商家，直营店铺跳转到shopper
                when(storeInfo.type){
                    "takeaway" ->{
                        val intent = Intent(mActivity, SellerInfoActivity::class.java)
                        intent.putExtra("store", storeInfo.id)
                        startActivity(intent)
                        mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out)
                    }

                    "direct" ->{
                        if (!Kits.Empty.check(mViewModel.schoolInfo)) {
                            val intent = Intent(mActivity, ShopperActivity::class.java)
                            intent.putExtra("school", mViewModel.schoolInfo!!.id)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // Shown whenever the adapter has no rows, including after the error and empty callbacks
        // clear it on a refresh.
        foodHomeStoreAdapter.setEmptyView(R.layout.layout_sport_empty)
    }

    //首页banner的初始化
    private fun initBanner() {
        // Banner setup: the adapter is installed with false as its second argument, pages rotate
        // every 5000 ms with auto-loop on, and a centred circle indicator with 8dp spacing uses
        // the two colour resources for the selected and normal dots.
        mDataBind.foodHomeBanner.apply {
            setAdapter(bannerAdapter, false)
            //设置循环
            setLoopTime(5000)
            setLoopTime(5000)
            isAutoLoop(true)
            setIndicator(CircleIndicator(context))
            setIndicatorSelectedColorRes(R.color.home_store_title_color)
            setIndicatorNormalColorRes(R.color.defaultBgColor)
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            setIndicatorSpace(dp2px(8f))
            setIndicatorWidth(20, 20)
            // Clicks route on the banner bean's type; a null type, or a type not listed below,
            // does nothing.
            setOnBannerListener { data, _ ->
                //banner 点击事件
                val bean = data as com.bridatra.bjwl.mvvm.Banner
                if (bean.type == null) return@setOnBannerListener
                when(bean.type){
                    "GGXCX" -> {
                        // Several types open a WeChat mini program through the OpenSDK: create the
                        // API object, fill a WXLaunchMiniProgram.Req with the program's user name
                        // and path, ask for the release build and send it.
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        if (mViewModel.schoolInfo != null){
                            // The school id is appended straight to bean.path with no separator
                            // added, so a path of /pages/index?a=1& with school 7 becomes
                            // /pages/index?a=1&school=7; without a school the path is sent
                            // unchanged.
                            req.path = "${bean.path}school=${mViewModel.schoolInfo!!.id}" // 填写小程序的路径
                        }else{
                            req.path = bean.path // 填写小程序的路径
                        }
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "YDWCZ" -> {
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        // Fixed path with no school parameter.
                        req.path = "/packagesCredit/pages/indexy/index" // 填写小程序的路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "YDXCX" -> {
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        req.path = "/packagesCredit/pages/indexydmini/index" // 填写小程序的路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "YDCZ" -> {
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        // With a known school the id goes in as ?school=<id>; without one the bare
                        // index path is used.
                        if (mViewModel.schoolInfo != null){
                            req.path = "/packagesCredit/pages/index/index?school=${mViewModel.schoolInfo!!.id}" // 填写小程序的路径
                        }else{
                            req.path = "/packagesCredit/pages/index/index" // 填写小程序的路径
                        }
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)

                    }
                    "WJDC" -> {
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        if (mViewModel.schoolInfo != null){
                            // Adds the school id together with formType=2; without a school the
                            // path keeps a trailing question mark and no parameters.
                            req.path = "/packagesQuestionnaire/pages/index/index?school=${mViewModel.schoolInfo!!.id}&formType=2" // 填写小程序的路径
                        }else{
                            req.path = "/packagesQuestionnaire/pages/index/index?" // 填写小程序的路径
                        }
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "GPXD" -> {
                        //跳转微信小程序
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        if (mViewModel.schoolInfo != null){
                            // Same pattern as above: the school id is the only query parameter
                            // when a school is set.
                            req.path = "/packagesEatup/pages/index/index?school=${mViewModel.schoolInfo!!.id}" // 填写小程序的路径
                        }else{
                            req.path = "/packagesEatup/pages/index/index?" // 填写小程序的路径
                        }
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "GPJL" -> {
                        //跳转微信小程序
                        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
                        if (mViewModel.schoolInfo != null){
                            // Same pattern again, for the index0 page of its own package.
                            req.path = "/packagesjinli/pages/index/index0?school=${mViewModel.schoolInfo!!.id}" // 填写小程序的路径
                        }else{
                            req.path = "/packagesjinli/pages/index/index0?" // 填写小程序的路径
                        }
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                        api.sendReq(req)
                    }
                    "H5" -> {
                        // Web banners need a signed-in user: when UserAuthInfo.userAuthInfo is
                        // null the login screen opens instead and the banner page is not shown.
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setOnBannerListener
                        }
                        // BannerActivity receives the banner's path, name, image and school, plus
                        // isBanner set to true.
                        val intent = Intent(mActivity, BannerActivity::class.java)
                        intent.putExtra("path", bean.path)
                        intent.putExtra("title", bean.name)
                        intent.putExtra("image", bean.image)
                        intent.putExtra("school", bean.school)
                        intent.putExtra("isBanner", true)
                        mActivity.startActivity(intent)
                    }

                    "GROUPBUY" ->{
                        // The school id is read with !!, so this branch, like SECKILL and
                        // MARKET_STORE below, needs a current school to be set.
                        val intent = Intent(mActivity, GroupBuyActivity::class.java)
                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                        intent.putExtra("name", "超值拼团")
                        mActivity.startActivity(intent)
                    }
                    "SECKILL" ->{
                        //限时抢购
                        val intent = Intent(mActivity, SeckillFoodActivity::class.java)
                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                        intent.putExtra("name", "限时抢购")
                        mActivity.startActivity(intent)
                    }
                    "FOOD_STORE", "HAGGLE" ->{
                        // For these two types bean.path carries the store id rather than a route,
                        // and is passed as the store extra.
                        val intent = Intent(mActivity, SellerInfoActivity::class.java)
                        intent.putExtra("store", bean.path)
                        mActivity.startActivity(intent)
                        mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out)
                    }
                    "MARKET_STORE" ->{
                        // Opens the direct store screen for the current school, read with !!.
                        val intent = Intent(mActivity, ShopperActivity::class.java)
                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                        mActivity.startActivity(intent)
                    }
                    "RIM_STORE" -> toStartActivity(PeripheryActivity::class.java)
                    "XCXMINI" -> {
                        //跳转微信小程序
                        if (!Kits.Empty.check(bean.path) && bean.path.contains("runErrands")){
                            // Only paths containing runErrands are launched, with a mini program
                            // user name different from the other branches; any other path for this
                            // type does nothing.
                            val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_ERRANDS_MINI_PROGRAM_ID" // 填写小程序的原始id
                            req.path = bean.path
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
                            api.sendReq(req)
                        }
                    }
                    "SXZDGS" ->{
                        // Opens PlatformWebActivity with the banner path as its only extra.
                        val intent = Intent(mActivity, PlatformWebActivity::class.java)
                        intent.putExtra("path", bean.path)
                        mActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Every observer is registered here with the fragment as owner; several of them start further
     * requests, which gives the chain school config, then categories, labels, canteens and stores.
     */
    override fun onRequestSuccess() {
        //请求学校配置相关请求成功以后的配置
        mViewModel.mSchoolConfigInfo.observe(this) {
            //判断是否需要预约时间周期
            val  appointInvalid = it.order_config?.let { if (Kits.Empty.check(it.order_appoint_invalid)) 0 else it.order_appoint_invalid!!.toInt() }?:0
            // appointInvalid is 0 when order_config is null or its order_appoint_invalid is empty,
            // and otherwise that string read as an Int; for example "3" stores 3.
            ApiCache.getInstance().putInt("appointInvalid",  appointInvalid)
            // These three start as false, false and empty and are written to ApiCache even when no
            // delivery config arrives.
            var isSupport = false
            var isShowTakeDialog = false
            var deliveryString = ""
            //配送方式配置
            it.delivery_config?.let { deliveryInfo ->
                if (deliveryInfo.isNotEmpty()) {
                    // Looks for the first delivery entry whose code equals TAKE, ignoring case,
                    // and whose foodsConfigType is 1; finding it sets isSupport, copies showTip
                    // into isShowTakeDialog and ends the scan. For example, entries [DELIVER, take
                    // with type 1 and showTip true] give true and true.
                    for (put in deliveryInfo) {
                        if ("TAKE".equals(put.code, true) && put.foodsConfigType == 1) {
                            isSupport = true
                            try {
                                isShowTakeDialog = put.showTip
                            }catch (e :Exception){
                            }
                            break
                        }
                    }
                    // The whole non-empty delivery list is serialised, whether or not a TAKE entry
                    // matched; a null or empty list leaves the empty string.
                    deliveryString = deliveryInfo.toJsonStr()
                }
            }
            ApiCache.getInstance().putBoolean("isShowTakeDialog", isShowTakeDialog)
            ApiCache.getInstance().putBoolean("isSupportTake", isSupport)
            ApiCache.getInstance().putString(ApiCache.DELIVERY_TYPE_STR, deliveryString)

            var deliveryPayTypeString = ""
            // Pay types are stored as JSON, or as an empty string when absent.
            it.pay_types?.let {
                deliveryPayTypeString = it.toJsonStr()
            }
            ApiCache.getInstance().putString("payArray", deliveryPayTypeString);
            //外卖配置相关的
            setSchoolErrandsConfig(it.config, it.direct_state)
            // The config is also cached as JSON under schoolConfigInfo_config, after
            // setSchoolErrandsConfig has rebuilt the category filter from it and requested fresh
            // store data.
            val schoolConfigInfo_config : String = it.config.toJsonStr()
            ApiCache.getInstance().putString("schoolConfigInfo_config", schoolConfigInfo_config);
            // The three fee fields default to 0 and are read from config only when it is present,
            // so a school without config stores zeros.
            var addDeliveryFee  =  0
            var expressFee =  0
            var limitAmount =  0
            if (!Kits.Empty.check(it.config)){
                addDeliveryFee = it.config!!.addDeliveryFee
                expressFee = it.config!!.expressFee
                limitAmount = it.config!!.limitAmount
            }
            ApiCache.getInstance().putInt("addDeliveryFee", addDeliveryFee)
            ApiCache.getInstance().putInt("expressFee", expressFee)
            ApiCache.getInstance().putInt("limitAmount", limitAmount)

            // The default shop background image passes through CommonUtil.getString before SpUtils
            // saves it.
            SpUtils.putSchoolDefaultBgImage(CommonUtil.getString(it.defaultShopBgImage))
        }
        //设置食堂
        mViewModel.canteensInfoList.observe(this) {
            // An empty canteen list leaves the previous popup and filter untouched. Otherwise the
            // filter resets to all canteens and a synthetic, already checked 全部 entry with id "0"
            // is inserted at index 0 of the emitted list itself.
            if (!Kits.Empty.check(it)) {
                mViewModel.setCanteen(null)
                mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.text = "全部"
                it.add(0, CanteensInfo(null, "0", null, "全部", null, 0, false, null, true))

                //设置 CanteenPopupWindow 的显示
                val inflate: View = LayoutInflater.from(mActivity).inflate(R.layout.popu_canteen_layout, null)
                if (canteenPopupWindow != null ) {
                    canteenPopupWindow = null
                }
                // A new popup is built for each emission. A pick checks only that row, maps id "0"
                // back to a null canteen filter, shows the chosen name in the theme colour, then
                // refreshes the rows, reloads stores from page one and dismisses; for example
                // index 0 clears the filter and index 2 sets that canteen's id.
                canteenPopupWindow = CanteenPopupWindow(mActivity, inflate, it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) { position ->
                    canteenPopupWindow?.data?.let { list ->
                        for ((i, info) in list.withIndex()) {
                            if (i == position) {
                                info.isChecked = true
                                mViewModel.setCanteen(if (info.id == "0") null else info.id)
                                mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.text = info.name
                                mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.setTextColor(getColorExt(R.color.main_theme_color))
                            } else {
                                info.isChecked = false
                            }
                        }
                    }
                    canteenPopupWindow?.adapter?.notifyDataSetChanged()
                    mViewModel.getHomeStoreData(true)
                    canteenPopupWindow!!.dismiss()
                }
                // However the popup closes, the canteen arrow goes back to its down icon; the
                // click handler switches it to the up icon when showing.
                canteenPopupWindow!!.setOnDismissListener {
                    mDataBind.foodHomeIncludeFilterLayout.homeIvCanteenIcon.setImageDrawable(getDrawableExt(R.drawable.home_icon_shop_row_down))
                }
            }
        }


        //显示未读消息的红点通知
        mViewModel.msgNewCount.observe(this){ count ->
            try {
                // Counts above 99 display as 99, so 150 shows "99"; zero or less hides the badge
                // with INVISIBLE, which keeps its layout space.
                if (count > 0){
                    mDataBind.viewMsgCount.text = (if (count > 99) 99 else count).toString()
                    mDataBind.viewMsgCount.visibility = View.VISIBLE
                }else{
                    mDataBind.viewMsgCount.visibility = View.INVISIBLE
                }
            }catch (e: Exception){
                // Any exception while updating the badge falls back to hiding it.
                mDataBind.viewMsgCount.visibility = View.INVISIBLE
            }
        }
        //备选学校列表的回调
        mViewModel.homeSchoolList.observe(this){ it ->
            var flag = false
            // Sets flag when the saved school's id equals an entry's id exactly, case included.
            // The !! needs schoolInfo to be set, which initView does before it requests this list.
            it.forEach {
                if (mViewModel.schoolInfo!!.id.equals(it.id, false)) {
                    flag = true
                    return@forEach
                }
            }
            // A match applies the saved school; otherwise the cached name, id and JSON are removed
            // from ApiCache and the picker opens, as on a first launch.
            if (flag) initHomeSchoolData(mViewModel.schoolInfo)
            else { //选择的学校不在列表中清除设置的默认学校，重新打开设置学校界面
                ApiCache.getInstance().removeString("schoolStr")
                ApiCache.getInstance().removeString("schoolId")
                ApiCache.getInstance().removeString("schoolName")
                mDataBind.textSchool.text = getStringExt(R.string.please_check_school)
                val intent = Intent(appContext, SetSchoolActivity::class.java)
                intent.putExtra("isSwitch", true)
                chooseSchoolStartActivityLaunch.launch(intent)
            }
        }

        //首页基本信息数据
        mViewModel.mHomeIndexResultBeanStr.observe(this){
            // The home index arrives as a JSON string; a parse exception is swallowed and leaves
            // homeIndex null, and then nothing on the page is updated.
            var homeIndex: HomeIndexResultBean? = null
            try {
                homeIndex =  gson.fromJson(it, HomeIndexResultBean::class.java)
            }catch (e: Exception){}
            if (!Kits.Empty.check(homeIndex)){
                // A missing or empty banner list keeps the banners already shown; a non-empty one
                // replaces them and restarts the loop.
                val banner = homeIndex?.banners
                //显示banner 数据
                if (!banner.isNullOrEmpty())  {
                    //设置数据显示到界面上
                    bannerAdapter.refreshBannerAdapter(banner)
                    //设置数据显示开始
                    mDataBind.foodHomeBanner.start()
                }
                //公告
                val noticeList  = homeIndex?.notices
                // Only the first notice is shown. Selecting the TextView and making it focusable
                // lets a marquee ellipsize scroll, and a repeat limit of -1 makes it scroll
                // without end.
                if (noticeList.isNullOrEmpty()){
                    mDataBind.foodHomeNoticeViewParents.visibility = View.GONE
                }else{
                    val item = noticeList[0]
                    mDataBind.foodHomeNoticeViewParents.visibility = View.VISIBLE
                    mDataBind.foodHomeNoticeTv.text = item.content
                    mDataBind.foodHomeNoticeTv.isSelected = true
                    mDataBind.foodHomeNoticeTv.isFocusable = true
                    mDataBind.foodHomeNoticeTv.isFocusableInTouchMode = true
                    mDataBind.foodHomeNoticeTv.setMarqueeRepeatLimit(-1);
                }
                val recommend = homeIndex?.recommend
                if (recommend.isNullOrEmpty()){
                    mDataBind.foodHomeRecommendViewParents.visibility = View.GONE
                }else{
                    // The divider is added only while the list has none, so repeated home-index
                    // emissions do not stack decorations.
                    if (mDataBind.foodHomeRecommendRecycle.itemDecorationCount == 0){
                        mDataBind.foodHomeRecommendRecycle.divider { setDivider(8, true) }
                    }
                    // A new adapter is made on each emission from a mutable copy of the recommend
                    // list; its clicks follow the store list rules, takeaway to SellerInfoActivity
                    // and direct to ShopperActivity when a school is set.
                    mDataBind.foodHomeRecommendRecycle.horizontal().adapter = HomeFoodRecommendAdapter(recommend.toMutableList()).apply {
                        setOnItemClickListener { _, _, position ->
                            val storeInfo = this.data[position] as Recommend
                            //外卖店铺跳转到商家，直营店铺跳转到shopper
                            when(storeInfo.type){
                                "takeaway" ->{
                                    val intent = Intent(mActivity, SellerInfoActivity::class.java)
                                    intent.putExtra("store", storeInfo.id)
                                    startActivity(intent)
                                    mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out)
                                }

                                "direct" ->{
                                    if (!Kits.Empty.check(mViewModel.schoolInfo)) {
                                        val intent = Intent(mActivity, ShopperActivity::class.java)
                                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                    mDataBind.foodHomeRecommendViewParents.visibility = View.VISIBLE
                }

                // getHomeEventData builds at most three entries (seckill, half price, group), so
                // the else branch only ever receives three; the count picks one of three mutually
                // exclusive panel layouts.
                val eventDataList  = homeIndex!!.getHomeEventData()
                when(eventDataList.size){
                    // With no event all three panels are hidden.
                    0 -> {
                        mDataBind.foodHomeSingleViewParents.visibility = View.GONE
                        mDataBind.foodHomeDoubleViewParents.visibility = View.GONE
                        mDataBind.foodHomeTrebleViewParents.visibility = View.GONE
                    }
                    1 ->{
                        showSingleEventView(eventDataList)
                    }
                    2 ->{
                        showDoubleEventView(eventDataList)
                    }
                    else-> {
                        showTrebleEventView(eventDataList)
                    }
                }
            }
        }
        // Rebuilds the label tabs on every emission. Tabs and listeners are cleared first so
        // listeners do not pile up, the label filter is reset, and a 全部 entry with id "0" is
        // inserted at index 0 of the emitted list.
        mViewModel.homeLabelDataList.observe(this){
            mDataBind.appbarTabLayout.removeAllTabs()
            mDataBind.appbarTabLayout.clearOnTabSelectedListeners()
            mViewModel.setMLabel(null)
            it.add(0, LabelInfo("0", "", "全部", false))
            for (labelInfo in it) {
                mDataBind.appbarTabLayout.addTab(mDataBind.appbarTabLayout.newTab().setText(
                    labelInfo.name))
            }
            // The first tab is selected before the listener is attached, so this selection starts
            // no store reload.
            val byIndex = mDataBind.appbarTabLayout.getTabAt(0)
            if (byIndex != null) {
                byIndex.select()
            }
            mDataBind.appbarTabLayout.addOnTabSelectedListener(object  : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    try {
                        //更改指示器的LayoutParams
                        val indicatorParams = mDataBind.appbarTabLayoutIndicator.layoutParams as ViewGroup.MarginLayoutParams
                        // Moves the indicator view's left margin to the selected tab's left edge.
                        indicatorParams.leftMargin = tab!!.view.left
                        mDataBind.appbarTabLayoutIndicator.layoutParams = indicatorParams
                        // Tab positions line up with the list because both were built from it,
                        // synthetic entry included: position 0 maps id "0" to a null label filter,
                        // position 1 sets it[1].id, and stores reload from page one.
                        mViewModel.setMLabel(if (it[tab.position].id == "0") null else it[tab.position].id)
                        mViewModel.getHomeStoreData(true)
                    } catch (e: Exception) {
                        //防止异常崩溃
                        mViewModel.setMLabel(if (it[tab!!.position].id == "0") null else it[tab.position].id)
                        // If moving the indicator throws, the catch still sets the label filter
                        // and reloads here.
                        mViewModel.getHomeStoreData(true)
                    }
                }
                //没选中的
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                //重复选中
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Each store page, first or later, goes through loadListSuccess together with the swipe
        // layout, the counterpart of loadListError in the error and empty callbacks.
        mViewModel.foodStoreLiveData.observe(this) {
            foodHomeStoreAdapter.loadListSuccess(it, mDataBind.swipeRefreshView)
        }
        // Each popup bean shows a FoodHomeDialog; its action callback branches on jumpType and
        // ignores other values.
        mViewModel.foodHomePouBeanLiveData.observe(this, Observer<FoodHomePouBean>{
            val foodHomeDialog  = FoodHomeDialog(mActivity, it){ pouBean ->
                when (pouBean.jumpType) {
                    2 -> {
                        // jumpType 2 asks for confirmation first and only then opens the mini
                        // program through jumpToMini with the bean's jumpUrl.
                        showDialogMessage("是否打开微信跳转示例小程序?", "跳转通知", "去小程序", {
                            jumpToMini(CommonUtil.getString(pouBean.jumpUrl))
                        }, "稍后")
                    }
                    3 -> {
                        // jumpType 3 opens the URL in AppWebViewActivity with ?school=<id> and,
                        // for a signed-in user only, &userId=<id>; for example /act with school 5
                        // and user 9 gives /act?school=5&userId=9. An empty URL shows a toast
                        // instead.
                        if (!Kits.Empty.check(pouBean.jumpUrl)) {
                            val userId = UserAuthInfo.userAuthInfo?.userInfo?.id
                            val userIdParam = if (userId == null) "" else "&userId=$userId"
                            AppWebViewActivity.launch(mActivity, "${pouBean.jumpUrl}?school=${mViewModel.schoolInfo?.id}$userIdParam")
                        } else {
                            "无跳转链接".toast()
                        }
                    }
                }
            }
            foodHomeDialog.show()
        })
    }

    /**
     * Handles only failures of the store list request, data/food/shop. On a refresh the adapter is
     * emptied so stores from the previous filter disappear; a blank message becomes 暂无数据 before
     * loadListError updates the list and the swipe layout.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "data/food/shop") {
            if (loadStatus.isRefresh) {
                foodHomeStoreAdapter.setList(null)
            }
            if (Kits.Empty.check(loadStatus.errorMessage)) loadStatus.errorMessage = "暂无数据"
            foodHomeStoreAdapter.loadListError(loadStatus, mDataBind.swipeRefreshView)
        }
    }

    /**
     * An empty store result is handled exactly like an error, so an empty first page clears the
     * list and shows the same default message.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "data/food/shop") {
            if (loadStatus.isRefresh) {
                foodHomeStoreAdapter.setList(null)
            }
            if (Kits.Empty.check(loadStatus.errorMessage)) loadStatus.errorMessage = "暂无数据"
            foodHomeStoreAdapter.loadListError(loadStatus, mDataBind.swipeRefreshView)
        }
    }

    /**
     * One click handler covers six views and dispatches on the view id.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat(mDataBind.textSchool, mDataBind.imageMsg, mDataBind.foodHomeSearchView, mDataBind.foodHomeScane,
            mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen, mDataBind.foodHomeIncludeFilterLayout.homeTvCategory){
            when(it.id){
                R.id.food_home_scane -> {
                    // Scanning needs a signed-in user; otherwise the login screen opens.
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        startQrCode()
                    }
                }
                R.id.food_home_search_view ->{
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        // Search opens with searchType HOME, again only for a signed-in user.
                        val intent = Intent(appContext, SearchActivity::class.java)
                        intent.putExtra("searchType",  "HOME")
                        startActivity(intent)
                    }
                }
                R.id.home_tv_canteen ->{
                    // The app bar collapses first, and the popup drops from the title bar offset
                    // by the tab layout plus the shop-type row heights, so it opens under the
                    // filter bar. Nothing happens until a canteen list has built the popup.
                    mDataBind.appbarScrollingViewBehavior.setExpanded(false)
                    if (canteenPopupWindow != null) {
                        val height = mDataBind.appbarTabLayout.height + mDataBind.foodHomeIncludeFilterLayout.clLayoutShopType.height
                        CommonUtil.showAsDropDown(canteenPopupWindow as PopupWindow, mDataBind.relativeTitle, 0, height)
                        mDataBind.foodHomeIncludeFilterLayout.homeIvCanteenIcon.setImageDrawable(getDrawableExt(R.drawable.home_icon_shop_row_up))
                    }
                }
                R.id.home_tv_category ->{
                    mDataBind.appbarScrollingViewBehavior.setExpanded(false)
                    // Same placement as the canteen popup; this popup exists once
                    // setSchoolErrandsConfig has called initCategoryPopu.
                    if (catgeryPopupWindow != null) {
                        val height = mDataBind.appbarTabLayout.height + mDataBind.foodHomeIncludeFilterLayout.clLayoutShopType.height
                        CommonUtil.showAsDropDown(catgeryPopupWindow as PopupWindow, mDataBind.relativeTitle, 0, height)
                    }
                }
                R.id.image_msg ->{
                    // Message history also needs a signed-in user.
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        toStartActivity(HistoryMsgActivity::class.java)
                    }
                }
                R.id.text_school ->{
                    // Tapping the school name reopens the picker; a chosen school comes back
                    // through the launcher's callback into initHomeSchoolData.
                    val intent = Intent(appContext, SetSchoolActivity::class.java)
                    intent.putExtra("isSwitch", true)
                    chooseSchoolStartActivityLaunch.launch(intent)
                }
            }
        }
    }

    /**
     * Builds the category popup from the view model's categoryDialogStr, which
     * setSchoolErrandsConfig fills just before calling this. A pick checks only that row and
     * captures its type and tab name, and the popup is dismissed whatever was picked.
     */
    private fun initCategoryPopu() {
        if (catgeryPopupWindow != null ) catgeryPopupWindow = null
        val inflate: View = LayoutInflater.from(mActivity).inflate(R.layout.popu_canteen_layout, null)
        catgeryPopupWindow = CatgeryPopupWindow(mActivity, inflate,  mViewModel.categoryDialogStr,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) { position ->
            var checkedCategory = 0
            var checkedTabName : String = ""
            catgeryPopupWindow?.data?.let { list ->
                for ((i, info) in list.withIndex()) {
                    if (i == position) {
                        info.isChecked = true
                        checkedCategory = info.type
                        checkedTabName = info.tabName
                    } else {
                        info.isChecked = false
                    }
                }
            }
            // A nonzero type that differs from the current category updates the label, category
            // and canteen filter and refetches labels, canteens and the first store page; for
            // example with category 1, picking type 2 refreshes while picking 1 only closes.
            if (checkedCategory != 0){
                //类型变化时刷新
                if (checkedCategory != mViewModel.getCategory()){
                    mDataBind.foodHomeIncludeFilterLayout.homeTvCategory.text = checkedTabName
                    mViewModel.setCategory(checkedCategory)
                    //全部 刷新食堂列表
                    mViewModel.setCanteen(null)
                    mDataBind.foodHomeIncludeFilterLayout.homeTvCanteen.text = "全部"
                    mViewModel.foodGetSchoolLabel()
                    //重新获取食堂
                    mViewModel.foodGetCanteen()
                    mViewModel.getHomeStoreData(true)
                }
            }
            catgeryPopupWindow?.adapter?.notifyDataSetChanged()
            catgeryPopupWindow!!.dismiss()
        }
    }


    /** 设置外卖配置*/
    private fun setSchoolErrandsConfig(schoolConfig: SchoolErrandsConfig?, hasDirect :Boolean){
        //重置过滤条件
        mViewModel.setCategory(1)
        // The category choices are rebuilt from scratch for each config, after the category has
        // been reset to 1.
        mViewModel.categoryDialogStr.clear()
        var tabName = "校外店铺"
        // Missing config: a single checked 校内店铺 entry of type 1, isSupportErrands stored as false,
        // and the category button's visibility left as it was.
        if (Kits.Empty.check(schoolConfig)) {
            mViewModel.categoryDialogStr.add(StringPopuBean("校内店铺", 1, true))
            ApiCache.getInstance().putBoolean("isSupportErrands", false);
            tabName = "校内店铺"
        }else{
            // Otherwise errands support comes from config.errands, and foods with outFoods pick
            // the entries: both give two choices with the button shown; only foods gives 校内店铺 with
            // the button hidden; only outFoods switches the category to 2 and gives 校外店铺; neither
            // leaves the list empty.
            ApiCache.getInstance().putBoolean("isSupportErrands", schoolConfig!!.errands);
            val foods = schoolConfig.foods//校内店铺
            val outFoods  = schoolConfig.outFoods//校外店铺
            if (foods && outFoods) {
                mViewModel.categoryDialogStr.add(StringPopuBean("校内店铺", 1, true))
                mViewModel.categoryDialogStr.add(StringPopuBean("校外店铺", 2, false))
                mDataBind.foodHomeIncludeFilterLayout.homeTvCategory.visibility = View.VISIBLE
                tabName = "校内店铺"
            } else if (foods && !outFoods) {
                mViewModel.categoryDialogStr.add(StringPopuBean("校内店铺", 1, true))
                mDataBind.foodHomeIncludeFilterLayout.homeTvCategory.visibility = View.GONE
                tabName = "校内店铺"
            } else if (!foods && outFoods) {
                mViewModel.setCategory(2)
                mViewModel.categoryDialogStr.add(StringPopuBean("校外店铺", 2, true))
                mDataBind.foodHomeIncludeFilterLayout.homeTvCategory.visibility = View.GONE
            } else {
                tabName = "校内店铺"
            }
        }
        // The button text follows the case above; it stays 校外店铺 only when outFoods alone is set.
        mDataBind.foodHomeIncludeFilterLayout.homeTvCategory.text = tabName

        // Order matters: the popup is rebuilt from the new list and the category is set before
        // labels, canteens and the first store page are requested with those filters.
        initCategoryPopu()
        mViewModel.foodGetSchoolLabel()
        mViewModel.foodGetCanteen()
        mViewModel.getHomeStoreData(true)
    }

    /**
     * Handles the refreshMsgCount broadcast: without an orderNo it only refetches the unread
     * count, with one it shows the dialog from showNobODY. Missing extras pass through
     * CommonUtil.getString.
     */
    inner class RefreshMsgReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("refreshMsgCount" == intent?.action){
                val orderNo : String = CommonUtil.getString(intent?.getStringExtra("orderNo"))
                val title : String = CommonUtil.getString(intent?.getStringExtra("title"))
                val summary : String = CommonUtil.getString(intent?.getStringExtra("summary"))
                if (Kits.Empty.check(orderNo)) mViewModel.getMsgCount()
                else showNobODY(orderNo, title, summary)
            }
        }
    }

    /**
     * Shows a NotationDialog with the summary and two buttons; confirming opens
     * FoodOrderInfoActivity for orderNo, cancelling does nothing.
     */
    private fun showNobODY(orderNo :String, title : String, summary: String){
        val dialog = NotationDialog(mActivity, object : NotationDialog.DialogClickListener {
            override fun actionConfirm() {
                val intent = Intent(mActivity, FoodOrderInfoActivity::class.java)
                intent.putExtra("orderNo", orderNo)
                startActivity(intent)
            }
            override fun actionCancel() {
            }
        })
        dialog.initViews(summary, "查看详情", "我再等等")
        // The window type is raised to an overlay only when allowed: from Android O,
        // TYPE_APPLICATION_OVERLAY needs canDrawOverlays; before O, TYPE_SYSTEM_ALERT is used
        // below M, which has no runtime check, or when the permission is granted. Otherwise the
        // dialog keeps its default window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(mActivity)) dialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mActivity)) {
            dialog.window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
        dialog.show()
    }

    //打开微信小程序
    fun jumpToMini(url: String){
        // Builds the path as url, then ?schoolIdStr=<school id>, then &userId=<user id> when
        // signed in; for example /pages/a with school 5 and user 9 gives
        // /pages/a?schoolIdStr=5&userId=9. The question mark is always added, so url is expected
        // to come without a query string.
        val userId = UserAuthInfo.userAuthInfo?.userInfo?.id
        val userIdParam = if (userId == null) "" else "&userId=$userId"
        val schoolParam = "?schoolIdStr=${mViewModel.schoolInfo?.id}"
        val wx = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始id
        req.path = url + schoolParam + userIdParam // 填写小程序的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 填0为正式版、1测试版、2体验版
        wx.sendReq(req)
    }

    //扫码
    fun startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission a toast says where to grant it when the system asks for a
            // rationale, the permission is requested with request code 11003, and the scanner does
            // not open on this tap.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                Toast.makeText(mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show()
            }
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.CAMERA), 11003)
            return
        }
        val intent = Intent(mActivity, CaptureActivity::class.java)
        // Request code 11002 is the one onActivityResult checks for scan results.
        startActivityForResult(intent, 11002)
    }

    //扫描判断
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan with code 11002 is handled; the text in qr_scan_result is routed
        // by substring checks, and the first match wins.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                // 扫描到的内容
                val qrResult = bundle.getString("qr_scan_result")
                if (qrResult == null) return
                // Canteen table codes: the table id is everything after the last slash, so
                // a/qrcode/canteen/T12 gives T12.
                if (qrResult.contains("qrcode/canteen")) {
                    val intent = Intent(mActivity, CanteenTableActivity::class.java)
                    intent.putExtra("table", qrResult.substring(qrResult.lastIndexOf("/") + 1))
                    startActivity(intent)
                } else if (qrResult.contains("qrcode/pay")) {
                    // Payment codes: the store id is the part after the last slash, and the school
                    // id is added when a school is set.
                    val intent = Intent(mActivity, ScanPayActivity::class.java)
                    intent.putExtra("store", qrResult.substring(qrResult.lastIndexOf("/") + 1))
                    mViewModel.schoolInfo?.let { intent.putExtra("school", it.id) }
                    startActivity(intent)
                } else if (qrResult.contains(com.example.commonlibrary.global.ApiCache.SCAN_BICYCLE_DOMAIN_NAME) && qrResult.contains("code")) {
                    // Bicycle codes match the scan domain constant plus the word code; bikeId is
                    // everything after the first '=', so x?code=88 gives 88.
                    val bikeId = qrResult.substring(qrResult.indexOf("=") + 1)
                    val intent = Intent(mActivity, BicycleMainActivity::class.java)
                    intent.putExtra("bikeId", bikeId)
                    startActivity(intent)
                }else if (qrResult.contains("run/groupCode/id")){
                    // Group codes take the id after the last '='.
                    val id = qrResult.substring(qrResult.lastIndexOf("=")+1)
                    val params = Bundle()
                    params.putString("id",id)
                    toStartActivity(SportsGroupDetailActivity::class.java,params)
                } else {
                    // Any other text opens CommonWebActivity with the raw scan result as content.
                    val intent = Intent(mActivity, CommonWebActivity::class.java)
                    intent.putExtra("content", qrResult)
                    startActivity(intent)
                }
            }
        }
    }


    /////显示店铺相关返回的活动信息
    private fun showSingleEventView(eventDataList: MutableList<HomeEventData>) {
        // Single panel: only this layout is shown. An empty horizontalImage selects the list
        // variant with up to 4 items in a 4-column grid; otherwise the image card loads with a
        // corner value of 8 and the whole card becomes clickable.
        mDataBind.foodHomeSingleViewParents.visibility = View.VISIBLE
        mDataBind.foodHomeDoubleViewParents.visibility = View.GONE
        mDataBind.foodHomeTrebleViewParents.visibility = View.GONE
        val homeEventData = eventDataList[0]
        val horizontalImage =
            if (Kits.Empty.check(homeEventData.horizontalImage)) "" else homeEventData.horizontalImage
        if (Kits.Empty.check(horizontalImage)){
            mDataBind.foodHomeSingleIvParents.visibility = View.GONE
            mDataBind.foodHomeSingleMultiDataParents.visibility = View.VISIBLE
            mDataBind.foodHomeSingleMultiDataTitle.text = homeEventData.name
            initEventRecycle(mDataBind.foodHomeSingleMultiDataRecycle ,homeEventData, 4)
            // The countdown shows only for a seckill event with time left, as decided in
            // setKillCutDown.
            setKillCutDown(  mDataBind.foodHomeSingleMultiDataCut, homeEventData)
        }else{
            mDataBind.foodHomeSingleMultiDataParents.visibility = View.GONE
            mDataBind.foodHomeSingleIvParents.visibility = View.VISIBLE
            mDataBind.foodHomeSingleIvTitle.text = homeEventData.name
            PicUtil.loadCornersPicByGlide(horizontalImage, mDataBind.foodHomeSingleIvEvents, 8)
            initEvenClick(mDataBind.foodHomeSingleIvParents, homeEventData)
            setKillCutDown(mDataBind.foodHomeSingleIvCut, homeEventData)
        }
    }

    //item点击跳转
    private fun initEvenClick(view: View, eventBean: HomeEventData) {
        // Card clicks route on activityType, and each type needs a signed-in user, otherwise the
        // login screen opens. KILL and GROUP_BUY pass the school id read with !!, so a school must
        // be set; HALF_PRICE opens StoreListActivity with no extras.
        view.setOnClickListener {

            when(eventBean.activityType){
                "KILL" ->{
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        val intent = Intent(mActivity, SeckillFoodActivity::class.java)
                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                        intent.putExtra("name", "限时抢购")
                        mActivity.startActivity(intent)
                    }
                }
                "HALF_PRICE" ->{
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        toStartActivity(StoreListActivity::class.java)
                    }
                }
                "GROUP_BUY" ->{
                    if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                        toStartActivity(LoginActivity::class.java)
                    }else{
                        val intent = Intent(mActivity, GroupBuyActivity::class.java)
                        intent.putExtra("school", mViewModel.schoolInfo!!.id)
                        intent.putExtra("name", "超值拼团")
                        mActivity.startActivity(intent)
                    }
                }
            }
        }
    }
    //限时抢购半价专区超值拼购的item
    private fun initEventRecycle(
        mRecyclerView: RecyclerView,eventBean: HomeEventData,itemCount: Int
    ){
        // The grid and divider are set only on the first call for a RecyclerView, so its column
        // count stays the itemCount of that first call.
        if (mRecyclerView.itemDecorationCount == 0) mRecyclerView.grid(itemCount).divider { setDivider(8, true) }
        when(eventBean.activityType){
            "KILL" ->{
                // Lists are cut to itemCount rows, so 6 seckill items with itemCount 4 show the
                // first 4; shorter lists are shown whole.
                val replaceList = if (eventBean.killList.size > itemCount) eventBean.killList.subList(0, itemCount) else eventBean.killList
                mRecyclerView.adapter = HomeKillEventAdapter(arrayListOf()).apply {
                    setList(replaceList)
                    // Any item opens the same screen as the card for its type, not a screen for
                    // that single item.
                    setOnItemClickListener { _, _, _ ->
                        if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                            toStartActivity(LoginActivity::class.java)
                        }else{
                            val intent = Intent(mActivity, SeckillFoodActivity::class.java)
                            intent.putExtra("school", mViewModel.schoolInfo!!.id)
                            intent.putExtra("name", "限时抢购")
                            mActivity.startActivity(intent)
                        }
                    }
                }
            }
            "HALF_PRICE" ->{
                val replaceList = if (eventBean.halfPriceList.size > itemCount) eventBean.halfPriceList.subList(0, itemCount) else eventBean.halfPriceList
                mRecyclerView.adapter = HomeHalfPriceEventAdapter(arrayListOf()).apply {
                    setList(replaceList)
                    setOnItemClickListener { _, _, _ ->
                        if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                            toStartActivity(LoginActivity::class.java)
                        }else{
                            toStartActivity(StoreListActivity::class.java)
                        }
                    }
                }
            }
            "GROUP_BUY" ->{
                val replaceList = if (eventBean.groupList.size > itemCount) eventBean.groupList.subList(0, itemCount) else eventBean.groupList
                // The group adapter takes a mutable copy of the rows in its constructor, where the
                // other two adapters start empty and use setList.
                mRecyclerView.adapter = HomeFoodGroupEventAdapter(replaceList.toMutableList()).apply {
                    setOnItemClickListener { _, _, _ ->
                        if (Kits.Empty.check(UserAuthInfo.userAuthInfo)){
                            toStartActivity(LoginActivity::class.java)
                        }else{
                            val intent = Intent(mActivity, GroupBuyActivity::class.java)
                            intent.putExtra("school", mViewModel.schoolInfo!!.id)
                            intent.putExtra("name", "超值拼团")
                            mActivity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }



    /**
     * Double panel: each of the two events on its own chooses a two-column list, when middleImage
     * is empty, or an image card, and each gets its own countdown.
     */
    private fun showDoubleEventView(eventDataList: MutableList<HomeEventData>) {
        mDataBind.foodHomeSingleViewParents.visibility = View.GONE
        mDataBind.foodHomeDoubleViewParents.visibility = View.VISIBLE
        mDataBind.foodHomeTrebleViewParents.visibility = View.GONE

        val homeEventData = eventDataList[0]
        val middleImageUrl = if (Kits.Empty.check(homeEventData.middleImage)) "" else homeEventData.middleImage
        if (Kits.Empty.check(middleImageUrl)){
            mDataBind.foodHomeDoubleView1IvParents.visibility = View.GONE
            mDataBind.foodHomeDoubleView1MultiDataParents.visibility = View.VISIBLE
            mDataBind.foodHomeDoubleView1MultiDataTitle.text = homeEventData.name
            initEventRecycle(mDataBind.foodHomeDoubleView1MultiDataRecycle, homeEventData , 2)
            setKillCutDown(mDataBind.foodHomeDoubleView1MultiDataCut, homeEventData)
        }else{
            mDataBind.foodHomeDoubleView1MultiDataParents.visibility = View.GONE
            mDataBind.foodHomeDoubleView1IvParents.visibility = View.VISIBLE
            mDataBind.foodHomeDoubleView1IvEventsTitle.text = homeEventData.name
            PicUtil.loadCornersPicByGlide(middleImageUrl, mDataBind.foodHomeDoubleView1IvEvents, 8)
            initEvenClick(mDataBind.foodHomeDoubleView1IvParents,homeEventData )
            setKillCutDown(mDataBind.foodHomeDoubleView1IvEventsCut, homeEventData )
        }

        val homeEventData2 = eventDataList[1]
        val middleImageUrl2 = if (Kits.Empty.check(homeEventData2.middleImage)) "" else homeEventData2.middleImage
        if (Kits.Empty.check(middleImageUrl2)){
            mDataBind.foodHomeDoubleView2IvParents.visibility = View.GONE
            mDataBind.foodHomeDoubleView2MultiDataParents.visibility = View.VISIBLE
            mDataBind.foodHomeDoubleView2MultiDataTitle.text = homeEventData2.name
            initEventRecycle(mDataBind.foodHomeDoubleView2MultiDataRecycle, homeEventData2 , 2)
            setKillCutDown(mDataBind.foodHomeDoubleView2MultiDataCut, homeEventData2)
        }else{
            mDataBind.foodHomeDoubleView2MultiDataParents.visibility = View.GONE
            mDataBind.foodHomeDoubleView2IvParents.visibility = View.VISIBLE
            mDataBind.foodHomeDoubleView2IvEventsTitle.text = homeEventData2.name
            PicUtil.loadCornersPicByGlide(middleImageUrl2, mDataBind.foodHomeDoubleView2IvEvents, 8)
            initEvenClick(mDataBind.foodHomeDoubleView2IvParents,homeEventData2 )
            setKillCutDown(mDataBind.foodHomeDoubleView2IvEventsCut, homeEventData2 )
        }
    }
    /**
     * Treble panel: the first event always shows its verticalImage with the large default
     * drawable, a click handler and its countdown; the second and third choose between a
     * middleImage card and a two-item list as in the double panel, without countdowns.
     */
    private fun showTrebleEventView(eventDataList: MutableList<HomeEventData>) {
        mDataBind.foodHomeSingleViewParents.visibility = View.GONE
        mDataBind.foodHomeDoubleViewParents.visibility = View.GONE
        mDataBind.foodHomeTrebleViewParents.visibility = View.VISIBLE

        val homeEventData = eventDataList[0]
        val verticalImageUrl = if (Kits.Empty.check(homeEventData.verticalImage)) "" else homeEventData.verticalImage
        //初始化第一个控件的内容
        mDataBind.foodHomeTreble1TvTab.text = homeEventData.name
        initEvenClick(mDataBind.foodHomeTreble1IvEvents, homeEventData )
        setKillCutDown(mDataBind.foodHomeTreble1Cut, homeEventData )

        PicUtil.loadCornersPicByGlide(verticalImageUrl, mDataBind.foodHomeTreble1IvEvents, 8, R.drawable.food_home_kill_default_larg_img)



        val homeEventData2 = eventDataList[1]
        val middleImageUrl2 = if (Kits.Empty.check(homeEventData2.middleImage)) "" else homeEventData2.middleImage
        if (Kits.Empty.check(middleImageUrl2)){
            mDataBind.foodHomeTreble2IvViewParents.visibility = View.GONE
            mDataBind.foodHomeTreble2MultiDataParents.visibility = View.VISIBLE
            mDataBind.foodHomeTreble2MultiDataTab.text = homeEventData2.name
            initEventRecycle(mDataBind.foodHomeTreble2MultiDataRecycle, homeEventData2 , 2)
        }else{
            mDataBind.foodHomeTreble2IvViewParents.visibility = View.VISIBLE
            mDataBind.foodHomeTreble2MultiDataParents.visibility = View.GONE
            mDataBind.foodHomeTreble2IvTab.text = homeEventData2.name
            PicUtil.loadCornersPicByGlide(middleImageUrl2, mDataBind.foodHomeTreble2IvView, 8)
            initEvenClick(mDataBind.foodHomeTreble2IvViewParents,homeEventData2 )
        }

        val homeEventData3 = eventDataList[2]
        val middleImageUrl3 = if (Kits.Empty.check(homeEventData3.middleImage)) "" else homeEventData3.middleImage
        if (Kits.Empty.check(middleImageUrl3)){
            mDataBind.foodHomeTreble3IvViewParents.visibility = View.GONE
            mDataBind.foodHomeTreble3MultiDataParents.visibility = View.VISIBLE
            mDataBind.foodHomeTreble3MultiDataTab.text = homeEventData3.name
            initEventRecycle(mDataBind.foodHomeTreble3MultiDataRecycle, homeEventData3 , 2)
        }else{
            mDataBind.foodHomeTreble3IvViewParents.visibility = View.VISIBLE
            mDataBind.foodHomeTreble3MultiDataParents.visibility = View.GONE
            mDataBind.foodHomeTreble3IvTab.text = homeEventData3.name

            PicUtil.loadCornersPicByGlide(middleImageUrl3, mDataBind.foodHomeTreble3IvView, 8)
            initEvenClick(mDataBind.foodHomeTreble3IvViewParents,homeEventData3 )
        }
    }

    /**限时秒杀的CutDown事件*/
    private fun setKillCutDown(countDownView : CountDownView , homeEventData: HomeEventData){
        // Non-seckill events hide the countdown. A seckill event shows it only when timeCountDiff
        // is above zero: the view gets the base_color_ff6060 background, is initialised with that
        // diff and started, while zero or less hides it.
        if (homeEventData.activityType != "KILL") {
            countDownView.visibility = View.GONE
            return
        } else {
            if (homeEventData.timeCountDiff > 0L) {
                countDownView.visibility = View.VISIBLE
                countDownView.setBgColor(R.color.base_color_ff6060)
                countDownView.initTime(homeEventData.timeCountDiff)
                countDownView.start()
            } else {
                countDownView.visibility = View.GONE
            }
        }
    }

    /**
     * 获取首页的活动
     */
    private fun HomeIndexResultBean.getHomeEventData(): MutableList<HomeEventData> {
        // Turns the bean's seckill, half-price and group data into display entries in that fixed
        // order, each taking its images from the matching activityImageConfig entry. Seckill is
        // added when kill.list is non-empty and carries kill.diff for the countdown.
        val kill = kill
        val halfPrice = halfPrice
        val group = group
        val mActivityImageConfig = activityImageConfig
        //限时秒杀
        val eventList = mutableListOf<HomeEventData>()
        if (!Kits.Empty.check(kill.list)) {
            val mEvent = HomeEventData()
            mEvent.name = "限时秒杀"
            mEvent.activityType = "KILL"
            mEvent.timeCountDiff = kill.diff
            mActivityImageConfig.KILL.let {
                mEvent.horizontalImage = it.horizontalImage
                mEvent.verticalImage = it.verticalImage
                mEvent.middleImage = it.middleImage
            }
            mEvent.killList = kill.list
            eventList.add(mEvent)
        }


        // Whether half-price data exists is also written to ApiCache through putSchoolHalfConfig,
        // true or false, each time the home index is parsed.
        if (!halfPrice.isNullOrEmpty()) {
            ApiCache.getInstance().putSchoolHalfConfig(true)
            val mEvent = HomeEventData()
            mEvent.name = "半价专区"
            mEvent.activityType = "HALF_PRICE"
            mActivityImageConfig.HALF_PRICE.let {
                mEvent.horizontalImage = it.horizontalImage
                mEvent.verticalImage = it.verticalImage
                mEvent.middleImage = it.middleImage
            }
            mEvent.halfPriceList = halfPrice
            eventList.add(mEvent)
        } else ApiCache.getInstance().putSchoolHalfConfig(false)


        // Group buys are added last, so with all three present the treble layout shows seckill
        // first and group third.
        if (!group.isNullOrEmpty()) {
            val mEvent = HomeEventData()
            mEvent.name = "拼团特惠"
            mEvent.activityType = "GROUP_BUY"
            mActivityImageConfig.GROUP.let {
                mEvent.horizontalImage = it.horizontalImage
                mEvent.verticalImage = it.verticalImage
                mEvent.middleImage = it.middleImage
            }
            mEvent.groupList = group
            eventList.add(mEvent)
        }
        // The result holds 0 to 3 entries, and the home index observer picks the panel layout from
        // that count.
        return eventList
    }
}

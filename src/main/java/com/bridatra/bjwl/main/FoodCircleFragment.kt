/*
 * Shows a five-column grid of module entries and routes each tap to a screen or action, chosen by
 * the module's integer code. The adapter passes the tapped item's code to the listener. Every
 * branch first ignores rapid repeat taps through NoFastClickUtils, then sends users with no
 * UserAuthInfo to LoginActivity. Code 2 does not navigate directly: it asks the view model to
 * fetch take info, and the result comes back through takeInfoLiveData, observed in
 * onRequestSuccess, which picks TakeReadActivity or TakeIngActivity. Boolean flags read from
 * ApiCache gate codes 2 and 4.
 */
package com.bridatra.bjwl.main

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.NoFastClickUtils
import com.example.commonlibrary.util.SpUtils
import com.bridatra.bjwl.R
import com.bridatra.bjwl.api.ApiCache
import com.bridatra.bjwl.databinding.FoodCircleFragmentLayoutBinding
import com.bridatra.bjwl.errands.ErrandsActivity
import com.bridatra.bjwl.home.adapter.HomeModuleAdapter
import com.bridatra.bjwl.home.bean.HomeModuleInfo
import com.bridatra.bjwl.login.LoginActivity
import com.bridatra.bjwl.login.bean.UserAuthInfo
import com.bridatra.bjwl.periphery.PeripheryActivity
import com.bridatra.bjwl.take.TakeIngActivity
import com.bridatra.bjwl.take.TakeReadActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.secondhand.ui.activity.SecondhandMainActivity
import com.ralrono.sports.base.BaseFragment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast

/**
 * 食话圈
 */
class FoodCircleFragment : BaseFragment<FoodCircleViewModel, FoodCircleFragmentLayoutBinding>() {
    /**
     * Built lazily, so mActivity is read only when initRecycle first touches the adapter. Each
     * HomeModuleInfo pairs a label with the code the click listener switches on, and list order
     * sets grid order, so the code-4 entry comes first.
     */
    private val homeModuleAdapter: HomeModuleAdapter by lazy {
        HomeModuleAdapter(
            mActivity,
            mutableListOf(
                HomeModuleInfo("跑腿", 4),
                HomeModuleInfo("优选", 3),
                HomeModuleInfo("跳蚤", 7),
                HomeModuleInfo("捎饭", 2),
                HomeModuleInfo("骑行", 6),
                HomeModuleInfo("周边", 5),
            )
        )
    }

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance(): FoodCircleFragment {
            val args = Bundle()
            val fragment = FoodCircleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands circleTitleBarParents to ImmersionBar as the title bar view for its status-bar
        // handling.
        ImmersionBar.with(this).titleBar(mDataBind.circleTitleBarParents).init()
        initRecycle()
    }



    private fun initRecycle() {
        // With five columns and six modules, the first row is full and the second row holds one
        // entry.
        mDataBind.recycleClassifyTab.grid(5).divider {
            setIncludeVisible(true)
        }.setAdapter(homeModuleAdapter)
        // The listener receives the module code, not the adapter position. The when has no else
        // branch, so a code with no branch here does nothing.
        homeModuleAdapter.setModuleItemClickListener {
            when(it){
                2->{
                    // A tap that NoFastClickUtils rejects is dropped silently, with no toast.
                    if(NoFastClickUtils.isNoFastClick()){
                        // return@setModuleItemClickListener leaves only this click lambda, so
                        // nothing after the login redirect runs for this tap.
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }
                        // When the flag is true, no screen opens here; navigation happens later,
                        // when takeInfoLiveData emits in onRequestSuccess.
                        if(ApiCache.getInstance().getBoolean("isSupportTake")){
                            mViewModel.foodGetTakeInfo()
                        }else{
                            toast(getStringExt(R.string.text_not_support))
                        }
                    }
                }
                3->{
                    if(NoFastClickUtils.isNoFastClick()){
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }
                        ARouter.getInstance().build("/favor/main/view/FavorMainActivity").navigation()
                    }
                }
                4->{//校园跑腿
                    if(NoFastClickUtils.isNoFastClick()){
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }
                        // The school check comes before the feature flag, so an empty home school
                        // id stops with a toast even when errands are supported.
                        if (Kits.Empty.check(SpUtils.getHomeSchoolId())) {
                            toast(getStringExt(R.string.please_check_school))
                            return@setModuleItemClickListener
                        }
                        if(ApiCache.getInstance().getBoolean("isSupportErrands")){
                            toStartActivity(ErrandsActivity::class.java)
                        }else{
                            toast(getStringExt(R.string.text_not_support))
                        }
                    }
                }
                5->{//周边
                    if(NoFastClickUtils.isNoFastClick()){
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }
                        toStartActivity(PeripheryActivity::class.java)
                    }
                }
                6-> {//骑行
                    if (NoFastClickUtils.isNoFastClick()) {
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }

                        //去小程序
                        showDialogMessage("是否打开微信跳转单车小程序?","跳转通知","去小程序",{
                            // This runs as the dialog's "去小程序" action. It builds the WeChat API
                            // object from a fixed id string and requests the release build of the
                            // mini program.
                            val iwxapi = WXAPIFactory.createWXAPI(mActivity, "WECHAT_APP_ID")
                            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                            req.userName = "MINI_PROGRAM_ID" // 填小程序原始id
                            req.path = "" ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版

                            // The return value of sendReq is ignored, so nothing here reports
                            // whether WeChat actually opened.
                            iwxapi.sendReq(req)
                        },"稍后")


                    }
                }
                7->{//跳蚤市场
                    if(NoFastClickUtils.isNoFastClick()) {
                        if (UserAuthInfo.userAuthInfo == null) {
                            mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                            return@setModuleItemClickListener
                        }
                        toStartActivity(SecondhandMainActivity::class.java)
                    }
                }
            }
        }
    }

    override fun onRequestSuccess() {
        // The fragment is the lifecycle owner, so values are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        mViewModel.takeInfoLiveData.observe(this) {

            // An empty takeFoodRecord opens TakeReadActivity with the school, info, min and max
            // extras. Otherwise TakeIngActivity opens with only the school extra. Both use the
            // stored home school id.
            if (Kits.Empty.check(it.takeFoodRecord)) {
                val intent = Intent(mActivity, TakeReadActivity::class.java)
                intent.putExtra("school", SpUtils.getHomeSchoolId())
                intent.putExtra("info", it.info)
                intent.putExtra("min", it.min)
                intent.putExtra("max", it.max)
                startActivity(intent)
            } else {
                val intent = Intent(mActivity, TakeIngActivity::class.java)
                intent.putExtra("school", SpUtils.getHomeSchoolId())
                startActivity(intent)
            }
        }
    }
}

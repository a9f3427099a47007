/*
 * Shows the sports profile screen. Setup binds the view model and a click handler, then asks the
 * view model to load the sports user info, and it reloads that info whenever the shared login
 * event reports true. After a successful request it draws the avatar from the loaded info. If the
 * info or its avatar is empty, it falls back to the login profile that CommonUtil stores. A failed
 * "sportUser/info" request also falls back to that profile. Three of the click actions check for
 * stored login data before they open their screens.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.data.response.SportUserInfo
import com.ralrono.sports.databinding.SportsFragmentUserBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ui.activity.SportStatisticsActivity
import com.ralrono.sports.ui.activity.SportUserInfoActivity
import com.ralrono.sports.ui.activity.SportsMineRuleActivity
import com.ralrono.sports.ui.activity.SportsRegisterActivity
import com.ralrono.sports.ui.activity.SpotsRunningRecordActivity
import com.ralrono.sports.ui.viewmodel.SportsHomeViewModel

import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsUserFragment : BaseFragment<SportsHomeViewModel, SportsFragmentUserBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mDataBind.click = SportsMineClickProxy()
        // First load. The result comes back through sportsUserInfo and is drawn in
        // onRequestSuccess.
        mViewModel.sportUserInfo()
    }

    override fun initObserver() {
        eventViewModel.loginEvent.observe(this) {
            // A false login event leaves the current view untouched. Only true triggers a refetch.
            if (it) {
                mViewModel.sportUserInfo()
            }
        }
    }

    inner class SportsMineClickProxy {

        fun toAuthentication() {
            // When sportsUserInfo holds nothing, the click opens the register screen. Any loaded
            // value opens the info screen instead.
            if (Kits.Empty.check(mViewModel.sportsUserInfo.value)) {
                // 跳转体育注册界面
                toStartActivity(SportsRegisterActivity::class.java)
            } else {
                toStartActivity(SportUserInfoActivity::class.java)
            }
        }

        fun viewRunningRecord() {
            // When no login data is stored, the handler finishes the host activity and opens the
            // login route through ARouter. The next two handlers repeat this guard.
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                toast("请先登录")
                activity?.finish()
                ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation()
            } else {
                toStartActivity(SpotsRunningRecordActivity::class.java)
            }
        }

        fun viewRunningStatistics() {
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                toast("请先登录")
                activity?.finish()
                ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation()
            } else {
                toStartActivity(SportStatisticsActivity::class.java)
            }
        }

        fun myGroupRunning() {
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                toast("请先登录")
                activity?.finish()
                ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation()
            } else {
                toStartActivity(SportsMineRuleActivity::class.java)
            }
        }

        fun myMessage() {

        }

    }

    /**
     * Fills avatar, school name and nickname from the stored login profile, not from sports info.
     * It runs when sports info is empty or its request failed.
     */
    private fun initNoDataView() {
        val userInfo = CommonUtil.getUserAuthInfo().userInfo
        val usrPhoto = userInfo.avatar
        // If the profile has no avatar, the bundled default user drawable is shown.
        if (Kits.Empty.check(usrPhoto)) {
            mDataBind.imageView2.setImageDrawable(getDrawableExt(R.drawable.ic_focus_user))
        } else {
            PicUtil.loadCirclePic(activity, usrPhoto, mDataBind.imageView2)
        }
        mDataBind.textView14.text = userInfo.schoolName
        mDataBind.textView15.text = userInfo.nickname
    }

    override fun onRequestSuccess() {
        // The avatar is redrawn from each new sportsUserInfo value that arrives after a successful
        // request.
        mViewModel.sportsUserInfo.observe(this) {
            // Either test sends the screen to the login-profile fallback.
            if (it?.equals("") == true || Kits.Empty.check(it)) {
                // 初始化，还没数据的
                initNoDataView()
            } else {
                try {
                    // The sports info exists but has no avatar, so the login profile avatar is
                    // loaded in its place.
                    if (Kits.Empty.check(it.avatar)) {
                        PicUtil.loadCirclePic(
                            activity,
                            CommonUtil.getUserAuthInfo().userInfo.avatar,
                            mDataBind.imageView2
                        )
                    } else {
                        PicUtil.loadCirclePic(activity, it.avatar, mDataBind.imageView2)
                    }
                } catch (e: Exception) {
                    // Any exception while loading the picture leaves the default user drawable.
                    mDataBind.imageView2.setImageDrawable(getDrawableExt(R.drawable.ic_focus_user))
                }
            }
        }

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only the sports info request triggers the fallback. Errors from other request codes are
        // ignored here.
        if (loadStatus.requestCode == "sportUser/info") {
            // 初始化，还没数据的
            initNoDataView()
        }
    }

}

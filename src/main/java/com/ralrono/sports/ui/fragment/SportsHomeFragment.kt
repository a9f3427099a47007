/*
 * Shows the sports home screen: it checks whether the user is authenticated and then builds one
 * tab page per sport tab. initView requests user info and saves the "id" argument as groupRuleId.
 * If the info is empty or the "sportUser/info" request fails, the user is prompted, the register
 * screen opens, common tabs are requested and the authenticated flag is stored as false. Otherwise
 * school-specific tabs are requested and the user is cached as JSON. Both paths deliver tabs
 * through sportsTabInfo, which rebuilds the ViewPager2 pages and reattaches the TabLayoutMediator.
 * A true login event requests user info again.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.commonlibrary.util.Kits
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.databinding.SportsFragmentHomeBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.mmkv
import com.ralrono.sports.ext.putIsAuthentication
import com.ralrono.sports.ext.putUserJsonString
import com.ralrono.sports.ui.activity.SportsRegisterActivity
import com.ralrono.sports.ui.viewmodel.SportsHomeViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsHomeFragment :
    BaseFragment<SportsHomeViewModel, SportsFragmentHomeBinding>() {
    companion object {
        //通过此方法传递值
        fun newInstance(ruleId: String = ""): SportsHomeFragment {
            val fragment = SportsHomeFragment()
            val bundle = Bundle()
            // An empty rule id is stored when none is given.
            bundle.putString("id", ruleId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Kept so the mediator from an earlier tab list can be detached before a new one is attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(mDataBind.sportsHomeTabbar)
            .init()
        mViewModel.sportUserInfo()
        // Read later in the tab observer, which copies it onto every tab before its page is
        // created.
        mViewModel.groupRuleId = arguments?.getString("id") ?: ""


    }

    /**
     * 请求成功  非列表请求成功都可以在这里
     */
    override fun onRequestSuccess() {
        mViewModel.sportsUserInfo.observe(this, {
            when {
                // With a null value the safe call yields false, so Kits.Empty.check alone decides
                // whether the user counts as unauthenticated.
                it?.equals("") == true || Kits.Empty.check(it) -> {
                    toast("请先认证")
                    SportsRegisterActivity::class.java.toStartActivity()
                    // Falls back to the common tab list so the screen still gets tabs without a
                    // profile.
                    mViewModel.sportCommonGetTab()
                    mmkv.putIsAuthentication(false)
                }
                else -> {
                    mViewModel.getSportTab(it.schoolId, it.college)
                    // Caches the user profile as JSON alongside the authenticated flag.
                    mmkv.putUserJsonString(it.toJsonStr())
                    mmkv.putIsAuthentication(true)
                }

            }
        })
        mViewModel.sportsTabInfo.observe(this, {
            val titles: ArrayList<String> = arrayListOf()
            val fragments: ArrayList<Fragment> = arrayListOf()
            // titles and fragments are filled in the same loop, so the same position in each
            // refers to the same tab.
            for (info in it) {
                titles.add(info.name)
                info.groupRuleId = mViewModel.groupRuleId
                // Each page fragment is created up front, and createFragment hands back these same
                // instances.
                fragments.add(SportsFreeToRunFragment.newInstance(info))
            }
            // A new adapter on every emission replaces all pages with the latest tab list.
            mDataBind.sportsHomeViewpager.adapter =
                object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int {
                        return fragments.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }
                }

            // Without detaching, the old mediator would stay attached to the same tab layout and
            // pager.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                mDataBind.sportsHomeTablayout,
                mDataBind.sportsHomeViewpager,
                true
            ) { tab, position -> tab.text = titles[position] }.also { it.attach() }
        })
    }

    override fun initObserver() {
        eventViewModel.loginEvent.observe(this, {
            // A false login event is ignored.
            if (it) {
                mViewModel.sportUserInfo()
            }
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "sportUser/info" -> {
                toast("请先认证")
                SportsRegisterActivity::class.java.toStartActivity()
                mViewModel.sportCommonGetTab()
                // Unlike the empty-info branch, the failure path also clears the cached user JSON.
                mmkv.putUserJsonString("")
                mmkv.putIsAuthentication(false)
            }
        }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDataBind.sportsHomeIvBack
        ) {
            when (it.id) {
                R.id.sports_home_iv_back -> {
                    // The back button closes the host activity; nothing happens if the fragment
                    // has no activity.
                    activity?.finish()
                }
            }
        }
    }

}

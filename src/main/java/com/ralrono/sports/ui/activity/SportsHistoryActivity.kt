/*
 * Shows the user's workout records in a ViewPager2 with a tab strip. Users who are not
 * authenticated see only the local-records page and no tabs. Authenticated users get two pages,
 * the uploaded records first and the local records second, which matches the order of tabTitle.
 * Each page fragment gets the running_type extra passed in from the intent.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsActivityHistoryBinding
import com.ralrono.sports.ext.getIsAuthentication
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.mmkv
import com.ralrono.sports.ui.fragment.SportsHistoryFragment
import com.ralrono.sports.ui.fragment.SportsLocalHistoryFragment
import me.hgj.mvvmhelper.base.BaseViewModel

class SportsHistoryActivity: BaseActivity<BaseViewModel,SportsActivityHistoryBinding>() {
    /**
     * Tab labels indexed by page position: uploaded records at 0 and pending (local) records at 1.
     */
    private val tabTitle = arrayOf("已上传","待上传")
    override fun initView(savedInstanceState: Bundle?) {
      mToolbar.initBack("运动记录"){
          finish()
      }
        // Swiping is turned off, so only the tabs change the page.
        mDataBind.sportsHistoryViewpager.isUserInputEnabled = false
        // This is null when the intent has no extras, and the !! below then throws; if extras
        // exist but the key is missing, getInt returns 0.
        val runningType =intent.extras?.getInt("running_type")
        val list: MutableList<Fragment> = ArrayList()
        if (!mmkv.getIsAuthentication()) {
            list.add(SportsLocalHistoryFragment.newInstance(runningType!!))
            mDataBind.sportsHistoryTabLayout.visibility = View.GONE
        } else {
            mDataBind.sportsHistoryTabLayout.visibility = View.VISIBLE
            list.add(SportsHistoryFragment.newInstance(runningType!!))
            list.add(SportsLocalHistoryFragment.newInstance(runningType))
        }
        // Hands out the fragments built above by position, so the page count is 1 or 2 depending
        // on authentication.
        mDataBind.sportsHistoryViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }
            override fun createFragment(position: Int): Fragment {
                return list[position]
            }
        }
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes; each
        // tab is labelled from tabTitle by its position.
        TabLayoutMediator(
            mDataBind.sportsHistoryTabLayout,
            mDataBind.sportsHistoryViewpager,
            true
        ) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
    }
}

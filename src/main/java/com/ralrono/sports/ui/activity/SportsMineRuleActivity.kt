/*
 * Shows two tabbed pages, each a SportGroupRuleFragment built with argument 0 or 1, in a
 * ViewPager2 whose tabs get their labels from tabTitle through TabLayoutMediator.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsActivityHistoryBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.fragment.SportGroupRuleFragment
import me.hgj.mvvmhelper.base.BaseViewModel

class SportsMineRuleActivity: BaseActivity<BaseViewModel, SportsActivityHistoryBinding>() {
    /**
     * Tab labels in page order: label i names the fragment at position i, so this array must stay
     * as long as fragmentList.
     */
    private val tabTitle: Array<String> = arrayOf("我发起的", "我参加的")

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("我的约跑") { finish() }

        // Swiping is turned off, so pages change only when a tab is tapped.
        mDataBind.sportsHistoryViewpager.isUserInputEnabled = false
        // Both fragments are created up front, and createFragment hands back these same instances
        // instead of building new ones.
        val fragmentList = listOf<Fragment>(
            SportGroupRuleFragment.newInstance(0),
            SportGroupRuleFragment.newInstance(1),
        )
        mDataBind.sportsHistoryViewpager.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount() = fragmentList.size

                override fun createFragment(position: Int) = fragmentList[position]
            }
        // 关联ViewPage2
        TabLayoutMediator(
            mDataBind.sportsHistoryTabLayout,
            mDataBind.sportsHistoryViewpager,
            true
        ) { tab, i -> tab.text = tabTitle[i] }.attach()
    }
}

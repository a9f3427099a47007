/*
 * Main screen that holds four pages in a ViewPager2, switched only from the bottom navigation bar.
 * Each menu item maps to a fixed page index from 0 to 3. Swiping is turned off and every page is
 * kept alive off screen, so switching tabs keeps each page's state.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SportsActivityMainBinding
import com.ralrono.sports.ui.adapter.SportsMainAdapter
import me.hgj.mvvmhelper.base.BaseViewModel

class SportsMainActivity : BaseActivity<BaseViewModel, SportsActivityMainBinding> (){
    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mainAdapter = SportsMainAdapter(this)
        mDataBind.mainViewPager.adapter = mainAdapter
        // The offscreen limit is set to the page count, so every page stays created and no page is
        // rebuilt when the user switches tabs.
        mDataBind.mainViewPager.offscreenPageLimit = mainAdapter.itemCount
        //设置viewpager不能滑动
        mDataBind.mainViewPager.isUserInputEnabled = false
        // Page indices are hard-wired to menu ids, so reordering the adapter's pages means
        // updating this mapping too.
        mDataBind.mainNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_group -> {
                    // Passing false jumps to the page without a scroll animation.
                    mDataBind.mainViewPager.setCurrentItem(0, false)
                }
                R.id.navigationSports -> {
                    mDataBind.mainViewPager.setCurrentItem(1, false)
                }
                R.id.navigationNews -> {
                    mDataBind.mainViewPager.setCurrentItem(2, false)
                }
                R.id.navigationUser -> {
                    mDataBind.mainViewPager.setCurrentItem(3, false)

                }
            }
            // Returning true marks the tapped item as selected in the navigation bar.
            true
        }


    }

}

/*
 * Turns a tab selection into a label filter on the fragment's view model and reloads the store
 * list; unselect and reselect do nothing.
 */
package com.bridatra.bjwl.main

import com.example.commonlibrary.util.Kits
import com.google.android.material.tabs.TabLayout
import com.bridatra.bjwl.main.bean.LabelInfo

/**
 * tab选中状态改变监听
 */
class FoodHomeTabListener(
    private val items: List<LabelInfo>,
    private val fragment: FoodHomeFragment
) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (Kits.Empty.check(items)) return
            // Position 0 clears the label filter; any other position uses the id at the same index
            // in items.
            if (it.position == 0) {
                fragment.mViewModel.setMLabel(null)
            } else {
                fragment.mViewModel.setMLabel(items[it.position].id)
            }

            fragment.mViewModel.getHomeStoreData(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

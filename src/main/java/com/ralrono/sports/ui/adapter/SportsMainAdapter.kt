/*
 * Supplies a ViewPager2 with four fragment pages; the pager calls createFragment whenever it needs
 * a page and may destroy and recreate pages, so each call returns a new instance.
 */
package com.ralrono.sports.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralrono.sports.ui.fragment.GroundHomeFragment
import com.ralrono.sports.ui.fragment.SportsHomeFragment
import com.ralrono.sports.ui.fragment.SportsNewsFragment
import com.ralrono.sports.ui.fragment.SportsUserFragment

/** The four pages of the sports main screen, in the order of its bottom navigation. */
class SportsMainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 4

    /**
     * Positions 0 to 2 map one to one; 3, and any other position, gives SportsUserFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> GroundHomeFragment()
        1 -> SportsHomeFragment()
        2 -> SportsNewsFragment()
        else -> SportsUserFragment()
    }
}

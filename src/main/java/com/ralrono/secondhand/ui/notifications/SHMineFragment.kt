/*
 * Hosts the user's topic lists as four tabs over a ViewPager2, with each page a
 * SHMineTopicFragment for one state string. initView sets the header title and hides the back
 * button. It then adds the tabs, sets the page adapter and links tabs to pages with
 * TabLayoutMediator.
 */
package com.ralrono.secondhand.ui.notifications

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.ralrono.secondhand.R
import com.ralrono.secondhand.databinding.FragmentShMineBinding
import com.ralrono.secondhand.ui.home.SHMineTopicFragment
import com.ralrono.secondhand.viewmodel.SHMienViewModel

import me.hgj.mvvmhelper.base.BaseDbFragment
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

//我的帖子页面
class SHMineFragment :
    BaseDbFragment<SHMienViewModel, FragmentShMineBinding>() {

    /**
     * The order must match the position mapping in createFragment. The mediator also reads it by
     * position for the tab labels.
     */
    val tabTitle = arrayOf(
        "全部",
        "进行中",
        "已结束",
        "已删除",
    )

    override fun initView(savedInstanceState: Bundle?) {

        mDataBind.include.tvShTitle.text = "我的帖子"
        mDataBind.include.shIvBack.visibility = View.GONE

        mDataBind.dachshundTabLayout.apply {
            tabTitle.forEach {
                addTab(newTab().setText(it))
            }
            getTabAt(0)?.select()

        }

        mDataBind.vpTopicLayout.adapter = object : FragmentStateAdapter(this@SHMineFragment) {
            override fun getItemCount(): Int = tabTitle.size

            // Position 0 passes an empty string, 1 passes "0", 2 passes "1" and 3 passes "-1".
            // Only "-1" makes the child list add its header hint.
            override fun createFragment(position: Int): Fragment = when (position) {
                1 -> SHMineTopicFragment.newInstance("0")
                2 -> SHMineTopicFragment.newInstance("1")
                3 -> SHMineTopicFragment.newInstance("-1")
                else -> SHMineTopicFragment.newInstance("")
            }
        }

        // With autoRefresh set to true, the mediator rebuilds the tabs when the adapter's data
        // changes, taking each label from tabTitle by position.
        TabLayoutMediator(mDataBind.dachshundTabLayout, mDataBind.vpTopicLayout, true) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()


    }

    override fun onBindViewClick() {

        setOnclickNoRepeat(mDataBind.include.shIvBack) {
            when (it.id) {
                R.id.sh_iv_back -> {
                    // The back view is hidden in initView, so this only runs if that view is made
                    // visible again.
                    activity?.finish()
                }
            }
        }

    }

}

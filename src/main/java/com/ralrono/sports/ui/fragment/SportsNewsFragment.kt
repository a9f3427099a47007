/*
 * Shows news categories as scrollable tabs over a ViewPager2, with the back icon hidden. initView
 * requests the category list. When newTypeLiveData emits, one NewsListFragment is built per
 * category from its id, and tab titles are taken from typeName.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.databinding.SportsFragmentHomeBinding
import com.ralrono.sports.ui.viewmodel.SportsNewsViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsNewsFragment : BaseFragment<SportsNewsViewModel, SportsFragmentHomeBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getSportsNewsType()
        mDataBind.sportsHomeIvBack.visibility = View.GONE
        mDataBind.sportsHomeTablayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    override fun onRequestSuccess() {

        // Each emission rebuilds both lists and replaces the adapter and mediator. Titles and
        // pages share an index, so the category at index 2 supplies both tab 2's text and page 2.
        mViewModel.newTypeLiveData.observe(this) {
            val tabTitle = ArrayList<String?>()
            val list = ArrayList<Fragment>()
            for (bean in it) {
                tabTitle.add(bean.typeName)
                list.add(NewsListFragment.newInstance(bean.id))
            }

            mDataBind.sportsHomeViewpager.adapter =
                object : FragmentStateAdapter(this@SportsNewsFragment) {
                    override fun getItemCount(): Int {
                        return list.size
                    }

                    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                        return list[position]
                    }
                }
            // The true argument is autoRefresh, so tabs are rebuilt when the adapter's data
            // changes.
            TabLayoutMediator(
                mDataBind.sportsHomeTablayout, mDataBind.sportsHomeViewpager, true
            ) { tab, position ->
                tab.text = tabTitle[position]
            }.attach()
        }
    }

    /**
     * Request errors produce no UI feedback in this fragment.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {

    }
}

/*
 * Hosts the sports list fragment inside group_running_fl and hands it the "id" extra, so the list
 * shows one running group; the base toolbar is hidden.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.GroupRunningActivityBinding
import com.ralrono.sports.ui.fragment.SportsHomeFragment
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 跑团-跑步列表，复用运动列表页，并传入跑步id
 */
class GroupRunningActivity : BaseActivity<BaseViewModel, GroupRunningActivityBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // A missing bundle and a missing "id" both fall back to an empty string.
        val runningId = if (extras == null) "" else extras.getString("id") ?: ""
        supportFragmentManager.beginTransaction()
            .replace(R.id.group_running_fl, SportsHomeFragment.newInstance(runningId)).commit()
    }

    override fun showToolBar(): Boolean {
        return false
    }
}

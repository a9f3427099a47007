/*
 * Shows the user's verification info by binding the view model to the layout and requesting
 * sportUserInfo on start. The observer body is empty, and only errors from the sportUser/info
 * request are shown.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SprotUserInfoLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.viewmodel.SportsHomeViewModel
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportUserInfoActivity : BaseActivity<SportsHomeViewModel, SprotUserInfoLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout direct access to the view model's data.
        mDataBind.vm = mViewModel
        mToolbar.initBack("认证信息", onBack = {
            finish()
        })
        mViewModel.sportUserInfo()
    }

    override fun onRequestSuccess() {

        mViewModel.sportsUserInfo.observe(this, Observer {

        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {

        // Putting the literal first makes a null requestCode compare as false instead of throwing,
        // so other requests fail silently.
        if("sportUser/info".equals(loadStatus.requestCode)){
            loadStatus.errorMessage.toast()
        }
    }

}

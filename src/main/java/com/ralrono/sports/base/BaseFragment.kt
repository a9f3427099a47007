/*
 * Base fragment that shows the sport empty page for both empty and error states; the message
 * passed to showErrorUi is not displayed.
 */
package com.ralrono.sports.base

import androidx.databinding.ViewDataBinding
import com.ralrono.sports.widget.SportEmptyCallback
import me.hgj.mvvmhelper.base.BaseDbFragment
import me.hgj.mvvmhelper.base.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    override fun showEmptyUi() {
        uiStatusManger.showCallback(SportEmptyCallback::class.java)
    }

    override fun showErrorUi(errMessage: String) {
        uiStatusManger.showCallback(SportEmptyCallback::class.java)
    }
}

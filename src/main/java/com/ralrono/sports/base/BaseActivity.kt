/*
 * Base activity that builds the shared title bar, styles the status bar around it, and shows the
 * sport empty page for both empty and error states. getTitleBarView must run before
 * initImmersionBar whenever showToolBar() is true, because only getTitleBarView assigns mToolbar.
 */
package com.ralrono.sports.base

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.R
import com.ralrono.sports.widget.CustomToolBar
import com.ralrono.sports.widget.SportEmptyCallback
import me.hgj.mvvmhelper.base.BaseDbActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.getDrawableExt

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbActivity<VM, DB>() {

    lateinit var mToolbar: CustomToolBar

    override fun getTitleBarView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        // This assigns the lateinit toolbar; reading mToolbar before this line throws
        // UninitializedPropertyAccessException.
        mToolbar = view.findViewById<View>(R.id.customToolBar) as CustomToolBar
        return view
    }

    override fun initImmersionBar() {
        if (showToolBar()) {
            mToolbar.setBackground(getDrawableExt(R.drawable.sports_tablebar_bg))
            ImmersionBar.with(this).titleBar(mToolbar).init()
        }

    }

    override fun showEmptyUi() {
        uiStatusManger.showCallback(SportEmptyCallback::class.java)
    }

    /**
     * errMessage is ignored, so errors look the same as an empty result.
     */
    override fun showErrorUi(errMessage: String) {
        uiStatusManger.showCallback(SportEmptyCallback::class.java)
    }
}

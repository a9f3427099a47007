/*
 * Hosts the second-hand section: a bottom navigation bound to the nav host's controller, a publish
 * button that opens SHPublishActivity, and a badge on item 2 driven by a red-dot request. onCreate
 * sets the status bar, inflates the layout, looks up navView, wires navigation and the click, and
 * then makes the request. navView is found before getIsDelete runs, so both of its callbacks have
 * a view to update.
 */
package com.ralrono.secondhand.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cy.translucentparent.StatusNavigationUtils
import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.util.CommonUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrono.secondhand.R
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory
import com.ralrono.secondhand.util.SHTagUtils
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity

class SecondhandMainActivity : AppCompatActivity() {
    var navView: BottomNavigationView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set before setContentView, so the layout is drawn under the
        // transparent bar.
        StatusNavigationUtils.setStatusBarNoFill(this)
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT)
        setContentView(R.layout.activity_secondhand_main)
        navView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // A null tint list keeps each icon's own colours, so the bar does not recolour them.
        navView?.itemIconTintList = null
        navView?.setupWithNavController(navController)
        onBindViewClick()
        getIsDelete()
    }

    fun getIsDelete() {
        SHApiDataFactory.isHaveRedDot(SHTagUtils.GET_HAS_RED_DOT_REQUEST, object : NetCallBack {
            override fun onSuccess(type: Int, data: Any?) {
                // data goes back to JSON text before toBoolean, which is true only for the text
                // "true" in any case. A boolean true gives "true" and shows the badge; a string or
                // object does not.
                CommonUtil.displayItemIcon(navView, 2, ApiCache.gson.toJson(data).toBoolean())
            }

            override fun onFail(type: Int, rtnCode: Int, msg: String?) {
                // A failed request hides the badge instead of leaving an old one showing.
                CommonUtil.displayItemIcon(navView, 2, false)
            }
        })
    }

    private fun onBindViewClick() {
        // Only the publish button is wired, and it opens SHPublishActivity.
        setOnclickNoRepeat(findViewById<View>(R.id.iv_sh_publish)) {
            if (it.id == R.id.iv_sh_publish) {
                toStartActivity(SHPublishActivity::class.java)
            }
        }
    }
}

/*
 * Shows an about screen: after inflating its layout and setting up the status bar and toolbar, it
 * writes the app's version name and wires three text views to open the version-info, agreement and
 * privacy screens.
 */
package com.bridatra.bjwl.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.cy.translucentparent.StatusNavigationUtils
import com.example.commonlibrary.util.Kits
import com.bridatra.bjwl.R
import com.bridatra.bjwl.base.BaseActivity
import com.bridatra.bjwl.privacy.AgreementActivity
import com.bridatra.bjwl.privacy.PrivacyActivity

class AboutInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_info)
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT)
        initStatusBarColor()
        initToolBar(true)
        mTitle.text = "关于我们"
        // The label is "V" plus the package version name plus the fixed "-beat" suffix, so version
        // 1.2.0 shows as V1.2.0-beat.
        findViewById<TextView>(R.id.text_platform_version_name).setText("V" + Kits.Package.getVersionName(this) + "-beat")

        // Each listener starts its target activity with an explicit intent and does not finish
        // this screen, so Back returns here.
        findViewById<TextView>(R.id.text_about_us)
                .setOnClickListener { startActivity(Intent(this, VersionInfoActivity::class.java)) }
        findViewById<TextView>(R.id.text_platform_agreement)
                .setOnClickListener { startActivity(Intent(this, AgreementActivity::class.java)) }
        findViewById<TextView>(R.id.text_platform_privacy)
                .setOnClickListener { startActivity(Intent(this, PrivacyActivity::class.java)) }
    }

}

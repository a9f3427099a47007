/*
 * Shows a group's invitation card. It passes the intent extras to getSportsGroup, and when
 * sportGroup emits, it draws the cover with 8f rounded corners, a QR code and the decoded group
 * name.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.example.commonlibrary.util.PicUtil
import com.example.commonlibrary.util.QRCodeUtil
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.databinding.SprotsGroupCodeLayoutBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.toDecodeExt
import com.ralrono.sports.ui.viewmodel.SportGroupCodeViewMode

class SportGroupCodeActivity : BaseActivity<SportGroupCodeViewMode, SprotsGroupCodeLayoutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mToolbar.initBack("跑团邀请码") { finish() }
        // With no extras, getSportsGroup is not called.
        intent.extras?.apply {
            mViewModel.getSportsGroup(this)
        }
    }

    override fun initObserver() {
        mViewModel.sportGroup.observe(this) {
            PicUtil.loadConnerColorTrans(
                this@SportGroupCodeActivity,
                it.coverUrl,
                mDataBind.sportsIvGroupCoverImg,
                8f
            )
            // The QR text is the fixed prefix plus the id, so id 42 encodes "run/groupCode/id=42".
            val bitmap = QRCodeUtil.createImage("run/groupCode/id=" + it.id)
            mDataBind.sportsIvGroupCodeImg.setImageBitmap(bitmap)
            mDataBind.sportsTvGroupName.text = it.groupName.toDecodeExt()

        }
    }
}

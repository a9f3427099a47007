/*
 * Lets the user appeal a run. The four ids of the run come from the intent into AppealViewModel,
 * and the toolbar's right button checks login, the reason text and the ids before it builds an
 * AppealRequestBean and calls submitAppeal. The outcome comes back through onRequestSuccess, which
 * watches appealSaveResult, or through onRequestError, which toasts the error message.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.AppealRequestBean
import com.ralrono.sports.databinding.SportsActivityAppealBinding
import com.ralrono.sports.ext.initBackHasRightTitle
import com.ralrono.sports.ui.viewmodel.AppealViewModel
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportAppealActivity : BaseActivity<AppealViewModel, SportsActivityAppealBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        val bundle = intent.extras
        // Without extras, the four fields keep whatever value the view model starts them with.
        bundle?.let {
            mViewModel.runningId.set(bundle.getString("id"))
            mViewModel.ruleId.set(bundle.getString("rule_id"))
            mViewModel.schoolId.set(bundle.getString("school_id"))
            mViewModel.userId.set(bundle.getString("user_id"))
        }
        mToolbar.initBackHasRightTitle("申诉", "提交") { finish() }
        mToolbar.setRightTitleClickListener {
            // 提交申诉
            if (Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                this@SportAppealActivity.showDialogMessage("请先登录")
                return@setRightTitleClickListener
            }
            if (mViewModel.appealContent.get().isEmpty()) {
                this@SportAppealActivity.showDialogMessage("请输入申诉理由")
                return@setRightTitleClickListener
            }
            if (mViewModel.runningId.get()
                    .isEmpty() || mViewModel.ruleId.get()
                    .isEmpty() || mViewModel.schoolId.get()
                    .isEmpty() || mViewModel.userId.get().isEmpty()
            ) {
                this@SportAppealActivity.showDialogMessage("运动数据异常,不可申诉")
                return@setRightTitleClickListener
            }
            mViewModel.apply {
                // The bean is assigned to the view model just before submitAppeal is called, so it
                // holds the field values from the moment of the tap.
                appealRequestBean = AppealRequestBean(
                    appealContent = appealContent.get(),
                    runningId = runningId.get(),
                    ruleId = ruleId.get(),
                    schoolId = schoolId.get(),
                    userId = userId.get()
                )
                submitAppeal()
            }
        }
    }

    override fun onRequestSuccess() {
        mViewModel.appealSaveResult.observe(this) {
            // Only a result of exactly 1 counts as success; null or any other value leaves the
            // page open with no message.
            if (it != null && it == 1) {
                toast("提交成功")
                finish()
            }

        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }
}

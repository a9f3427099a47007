/*
 * Collects a user's school, college, name, student number and sex for authentication and submits
 * them as JSON. The fields live on SportRegisterViewModel as observable values bound to the
 * layout, and RegisterClickProxy handles the taps. The school comes back through onActivityResult
 * from a screen opened with ARouter. The college list comes from getCollege and is shown in a
 * bottom dialog by the collegeData observer. A school must be chosen before a college. confirm
 * checks every field and calls confirmRegister, and the registerData observer then reports the
 * login and closes the screen.
 */
package com.ralrono.sports.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.gyf.immersionbar.ImmersionBar
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.SportsAddUserAdd
import com.ralrono.sports.databinding.SportsActivityRegisterBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBackHasRightTitle
import com.ralrono.sports.ext.showBottomListDialog
import com.ralrono.sports.ui.viewmodel.SportRegisterViewModel
import com.ralrono.sports.utils.SportTagUtils
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsRegisterActivity : BaseActivity<SportRegisterViewModel, SportsActivityRegisterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mDataBind.click = RegisterClickProxy()
        // The back arrow and the right title "稍后认证" both just close the screen, and nothing is
        // submitted.
        mToolbar.initBackHasRightTitle("", "稍后认证") { finish() }

        mToolbar.setRightTitleClickListener {
            finish()
        }
    }

    override fun onRequestSuccess() {
        //注册成功
        mViewModel.registerData.observe(this){
            eventViewModel.loginEvent.value = true
            finish()
        }

        //学院列表接口
        mViewModel.collegeData.observe(this) { result ->
            if (result.equals("") || Kits.Empty.check(result)) {
                toast("院系为空")
                return@observe
            }
            // Names are added in the same order as result, so the index the dialog returns maps
            // straight back to result[index].id.
            val items: MutableList<String> = ArrayList()
            for (college in result) {
                items.add(college.collegeName)
            }
            showBottomListDialog(items,

                listener = { dialog, index, text ->
                    mViewModel.facultyStr.set(text.toString())
                    mViewModel.facultyId.set(result[index].id)
            })
        }
    }


    override fun initImmersionBar() {
        // Only runs when the toolbar is shown. keyboardEnable(true) has ImmersionBar adjust the
        // layout so the soft keyboard does not cover the input fields.
        if (showToolBar()) {
            mToolbar.background = getDrawableExt(R.drawable.sports_tablebar_bg)
            ImmersionBar.with(this).apply {
                titleBar(mToolbar)
                keyboardEnable(true)
            }.init()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Any failed request is reported to the user as a dialog showing the error message.
        showDialogMessage(loadStatus.errorMessage)
    }


    inner class RegisterClickProxy {

        /**
         * 选择学校
         */
        fun chooseSchool(){
            // Opens the school picker for a result with type 1. The chosen school comes back in
            // onActivityResult under the same request code.
            ARouter.getInstance().build("/bjwl/setting/SetSchoolActivity")
                .withInt("type",1).navigation(this@SportsRegisterActivity,SportTagUtils.CHOOSE_SCHOOL_REQUEST_CODE)

        }

        /**
         * 选择学院
         */
        fun chooseCollege(){
            // The college list depends on the school, so both the school name and its id must
            // already be set.
            if (mViewModel.schoolStr.get().isNullOrEmpty() || mViewModel.schoolId.get().isNullOrEmpty()){
                showDialogMessage("请选择学校")
                return
            }

            mViewModel.getCollege()
        }
        //性别
        fun chooseSex(){
            // The chosen text is stored as it stands, and confirm later turns it into a gender
            // code.
            showBottomListDialog(arrayListOf("男", "女"),

                listener = { dialog, index, text ->
                    mViewModel.sexStr.set(text.toString())
                })
        }

        /**
         * 确定认证
         */
        fun confirm(){
            val xUserInfoBean = CommonUtil.getUserAuthInfo()
            // Submission needs the logged-in user's xUserId, so it stops here when no auth info is
            // stored.
            if (Kits.Empty.check(xUserInfoBean)){
                showDialogMessage("请先登录")
                return
            }
            // Checks run in this order and stop at the first missing field, so each tap shows at
            // most one message.
            if (mViewModel.schoolStr.get().isNullOrEmpty() || mViewModel.schoolId.get().isNullOrEmpty()){
                showDialogMessage("请选择学校")
                return
            }
            if (mViewModel.facultyStr.get().isNullOrEmpty() || mViewModel.facultyId.get().isNullOrEmpty()){
                showDialogMessage("请选择院系")
                return
            }
            if (mViewModel.userName.get().isNullOrEmpty()){
                showDialogMessage("姓名不能为空")
                return
            }
            if (mViewModel.studentNumber.get().isNullOrEmpty()){
                showDialogMessage("学号不能为空")
                return
            }
            if (mViewModel.sexStr.get().isNullOrEmpty()){
                showDialogMessage("性别不能为空")
                return
            }

            val sportsAddUserAdd = SportsAddUserAdd()
            sportsAddUserAdd.schoolName = mViewModel.schoolStr.get()
            sportsAddUserAdd.schoolId = mViewModel.schoolId.get()
            // The college id goes into college and its display name into collegeName.
            sportsAddUserAdd.college = mViewModel.facultyId.get()
            sportsAddUserAdd.collegeName = mViewModel.facultyStr.get()
            sportsAddUserAdd.schoolNo = mViewModel.studentNumber.get()
            sportsAddUserAdd.name = mViewModel.userName.get()
            sportsAddUserAdd.userId = xUserInfoBean.xUserId
            // Any value other than "男" maps to 2: "女" gives 2 and "男" gives 1.
            sportsAddUserAdd.gender = if (mViewModel.sexStr.get() != "男") 2 else 1
            mViewModel.confirmRegister(sportsAddUserAdd.toJsonStr())

        }
    }

    /**
     * 跳转回来
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or a cancelled pick are ignored, and the school fields stay
        // unchanged.
        if (requestCode == SportTagUtils.CHOOSE_SCHOOL_REQUEST_CODE && RESULT_OK == resultCode) {
            val schoolId = data?.getStringExtra("schoolId")
            val schoolName = data?.getStringExtra("schoolName")
            mViewModel.schoolStr.set(schoolName)
            mViewModel.schoolId.set(schoolId)
        }
    }


}

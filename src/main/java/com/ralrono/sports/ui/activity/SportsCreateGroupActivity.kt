/*
 * Lets a user create a running group, or view and edit an existing one when the launching intent
 * carries extras with an "id". initView wires the binding and click proxy and, in edit mode,
 * requests the group; initObserver then fills the ViewModel's observable fields from the location
 * fix, the cover chosen on another screen and the loaded group. submitCreate validates those
 * fields, copies them into addBean and sends either a create or an update request. Successful
 * save, update or delete results notify other screens through the shared eventViewModel and close
 * this one.
 */
package com.ralrono.sports.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.Kits.Empty
import com.example.commonlibrary.util.PicUtil
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.databinding.SportsActivityCreateGroupBinding
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.initBackHasRightTitle
import com.ralrono.sports.ext.toDecodeExt
import com.ralrono.sports.ext.toEncodeExt
import com.ralrono.sports.ui.viewmodel.CreateGroupViewModel
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsCreateGroupActivity :
    BaseActivity<CreateGroupViewModel, SportsActivityCreateGroupBinding>() {

    /**
     * Set as the layout's click variable, so the binding calls these methods.
     */
    inner class CreateGroupClickProxy {
        fun choosePic() {
            // The chosen cover comes back through eventViewModel.sportsGroupPicBean, observed in
            // initObserver, not through onActivityResult.
            toStartActivity(SportGroupPicActivity::class.java)
        }

        fun submitCreate() {
            //1 先验证登录
            val userAuthInfo = CommonUtil.getUserAuthInfo()
            // Checks run in order and stop at the first failure, so only one dialog shows; login
            // comes first because userAuthInfo is read while building the bean.
            if (Empty.check(userAuthInfo)) {
                showDialogMessage("请先登录")
            } else if (mViewModel.groupCover.get().isEmpty()) {
                showDialogMessage("请选择封面")
            } else if (mViewModel.groupName.get().isEmpty()) {
                showDialogMessage("请选择填写跑团名称")
            } else if (mViewModel.groupContent.get().isEmpty()) {
                showDialogMessage("请填写跑团简介")
            } else {
                // A fresh SportGroup is built on every submit; name and content are encoded with
                // toEncodeExt, the counterpart of the toDecodeExt applied when a loaded group is
                // shown.
                mViewModel.addBean = SportGroup()
                mViewModel.addBean?.coverUrl = mViewModel.groupCover.get()
                mViewModel.addBean?.groupName = mViewModel.groupName.get()!!.toEncodeExt()
                mViewModel.addBean?.groupContent = mViewModel.groupContent.get()!!.toEncodeExt()
                mViewModel.addBean?.userId = userAuthInfo.xUserId
                mViewModel.addBean?.userName = userAuthInfo.userInfo.nickname ?: ""
                mViewModel.addBean?.point = mViewModel.point.get()
                // An id is copied only when a group was loaded, and that decides the branch below:
                // an empty id creates a group, a non-empty id updates it.
                mViewModel.sportGroup.value?.let { mViewModel.addBean?.id = it.id }

                if (Empty.check(mViewModel.addBean?.id)) {
                    mViewModel.submitCreateData()
                } else {
                    mViewModel.sportGroupUpdate()
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        //创建权限请求
        mViewModel.permissionx = PermissionX.init(this)

        mDataBind.vm = mViewModel
        mDataBind.click = CreateGroupClickProxy()
        // Any extras bundle switches the screen to edit or view mode: groupId takes the "id"
        // string and the group is fetched.
        var  bundle =intent.extras
        if(bundle!=null){
            mViewModel.groupId ="${bundle.getString("id")}"
            mViewModel.getSportGroupInfo()
        }
        // In create mode the title and location permission check are set up here; in edit mode the
        // toolbar is configured only after the group loads.
        if(Empty.check(mViewModel.groupId)) {
            mToolbar.initBack("创建跑团") {
                finish()
            }
            //检查有无定位权限
            mViewModel.checkPermissionList()
        }


        mDataBind.sportGroupCreateEtDesc.afterTextChange {
            // Live character count, for example 37 characters shows "37/100".
            mDataBind.sportGroupCreateTvDescNum.text = "${it.length}/100"
        }
    }

    override fun initImmersionBar() {
        // Styling applies only when the base class shows a toolbar.
        if (showToolBar()) {
            mToolbar.background = getDrawableExt(R.drawable.sports_tablebar_bg)
            ImmersionBar.with(this)
                .titleBar(mToolbar)
                .keyboardEnable(true)
                .init()
        }
    }

    override fun initObserver() {
        mViewModel.aMapLocation.observe(this, Observer {


            it?.let {
                // Longitude comes first, so a fix at longitude 121.47, latitude 31.23 is stored as
                // "121.47,31.23" and later sent as the group's point.
                mViewModel.point.set("${it.longitude},${it.latitude}")
            }
        })

        eventViewModel.sportsGroupPicBean.observe(this, Observer {
            // groupCover is the value submitCreate checks, so picking a cover is what lets
            // submission pass that step.
            mViewModel.groupCover.set(it.url)
            PicUtil.loadCirclePic(
                this,
                it.url,
                mDataBind.sportGroupCreateIvChoosePic,
                R.drawable.sport_icon_circle_default
            )
        })

        mViewModel.sportGroup.observe(this, Observer {

            // Fills the form from the loaded group, replacing any location point with the stored
            // one and decoding name and content.
            mViewModel.groupCover.set(it.coverUrl)
            PicUtil.loadCirclePic(
                this,
                it.coverUrl,
                mDataBind.sportGroupCreateIvChoosePic,
                R.drawable.sport_icon_circle_default
            )

            mViewModel.point.set(it.point)
            mViewModel.groupName.set(it.groupName.toDecodeExt())
            mViewModel.groupContent.set(it.groupContent.toDecodeExt())

            // The owner gets an editable form with a dissolve action; anyone else gets a read-only
            // detail view.
            if(it.userId.equals(CommonUtil.getUserAuthInfo().xUserId)){
                mToolbar.initBackHasRightTitle("编辑跑团", "解散") {
                    // Leaving asks for confirmation because unsaved edits are lost.
                    showDialogMessage("退出后不会保存填写内容，确定退出吗？", "", positiveAction = {
                        finish()
                    }, negativeButtonText = "取消")
                }

                mToolbar.setRightTitleClickListener {
                    // Dissolving also asks first; the delete result is handled by
                    // sportGroupDeleteLiveData in onRequestSuccess.
                    showDialogMessage("确定解散该跑团?", "", positiveAction = {
                        mViewModel.getSportGroupDelete()
                    }, negativeButtonText = "取消")
                }

                mDataBind.sportGroupCreateSubmit.text = "保存"
            }else{
                mToolbar.initBack("跑团详情"){
                    finish()
                }

                // Hides submit and disables every input so a non-owner cannot change anything.
                mDataBind.sportGroupCreateSubmit.visibility=View.GONE
                mDataBind.sportGroupCreateIvChoosePic.isEnabled=false
                mDataBind.sportGroupCreateEtName.isEnabled=false
                mDataBind.sportGroupCreateEtDesc.isEnabled=false
                mDataBind.sportGroupCreateTvDescNum.visibility=View.GONE
                mDataBind.textView20.visibility=View.GONE
            }

        })
    }

    /**
     * Both observers notify other screens and then close this one.
     */
    override fun onRequestSuccess() {
        //跑团创建 编辑跑团
        mViewModel.addResultData.observe(this, Observer {


            // editGroupRuleEvent is posted only in edit mode: true after a save here, false after
            // a dissolve below; editGroupEvent is posted in every case.
            if(!Empty.check(mViewModel.groupId)){
                eventViewModel.editGroupRuleEvent.setValue(true)
            }
            eventViewModel.editGroupEvent.setValue(true)

            finish()
        })

        //跑团删除
        mViewModel.sportGroupDeleteLiveData.observe(this, Observer {


            if(!Empty.check(mViewModel.groupId)){
                eventViewModel.editGroupRuleEvent.setValue(false)
            }
            eventViewModel.editGroupEvent.setValue(true)

            finish()
        })

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only save and update failures show the server message; other request codes are ignored
        // here.
        when (loadStatus.requestCode) {
            "sportGroup/save" -> {
                showDialogMessage(loadStatus.errorMessage)
            }
            "sportGroup/update"->{
                showDialogMessage(loadStatus.errorMessage)
            }
        }
    }

    /**
     * Holds the latest picker result and is replaced on each non-empty pick.
     */
    private var selectList = mutableListOf<LocalMedia>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty picker results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val list = PictureSelector.obtainMultipleResult(data)
                    if (list.size == 0) return
                    selectList.clear()
                    selectList.addAll(list)

                    val media = selectList[0]
                    if (Kits.Empty.check(media.path)) return

                    val chooseModel = media.chooseModel
                    val path: String
                    // Picks the final file: cropped-only uses cutPath, anything compressed uses
                    // compressPath, otherwise the original path.
                    path = if (media.isCut && !media.isCompressed) {
                        // 裁剪过
                        media.cutPath
                    } else if (media.isCompressed || media.isCut && media.isCompressed) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        media.compressPath
                    } else {
                        // 原图
                        media.path
                    }

                    // Only image picks are previewed; an uncropped, uncompressed path that
                    // PictureMimeType.isContent accepts is parsed into a Uri, others load as plain
                    // paths. This sets only the preview, not groupCover.
                    if (chooseModel === PictureMimeType.ofImage()) {
                        Glide.with(this)
                            .load(if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(
                                path
                            ) else path)
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mDataBind.sportGroupCreateIvChoosePic)
                    }
                }
            }
        }

    }
}

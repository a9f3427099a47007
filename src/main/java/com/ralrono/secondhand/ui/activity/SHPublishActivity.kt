/*
 * Builds the screen where the user composes a post, chooses its type, attaches up to three images
 * and submits it through SHPublishViewModel. A popup picks one of two parent types; the tabs are
 * rebuilt from that type's children, and each tab selection writes the parent and child codes into
 * the view model and then resetView shows or hides the price, budget and date fields for that
 * child code. selectList is the one image list shared by the adapter, the gallery picker, the
 * previewer and the upload call. On confirm, the fields are checked in a fixed order, the button
 * is disabled, and the view model either submits at once or uploads the images first. Its codeMsg
 * then either closes the screen or re-enables the button.
 */
package com.ralrono.secondhand.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.example.commonlibrary.base.RecyclerItemCallback
import com.example.commonlibrary.bean.SchoolInfo
import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.GlideEngine
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.example.commonlibrary.util.SpUtils
import com.example.commonlibrary.widget.ShNoticPublishDialog
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.PictureFileUtils
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.PublishChildType
import com.ralrono.secondhand.data.bean.PublishType
import com.ralrono.secondhand.databinding.ShPublisLayoutBinding
import com.ralrono.secondhand.ui.adapter.ChoosePicAdapter
import com.ralrono.secondhand.util.SHTagUtils
import com.ralrono.secondhand.viewmodel.SHPublishViewModel
import com.ralrono.secondhand.widget.TopicTypePopupWindow
import com.zhixinhuixue.library.common.ext.dp
import java.util.Calendar
import me.hgj.mvvmhelper.base.BaseDbActivity
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.colorExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * desc 二手发帖
 **/
class SHPublishActivity : BaseDbActivity<SHPublishViewModel, ShPublisLayoutBinding>() {
    /**
     * Created at the end of initView; its callback receives the chosen parent type and rebuilds
     * the tabs through resetAllType.
     */
    private var topicTypePopupWindow: TopicTypePopupWindow? = null
    /**
     * Two parent types, each with two children. A child code starts with its parent's code, so
     * "0102" is the second child of "01". resetView matches on exactly these four child codes.
     */
    private val publishTypes = listOf(
        PublishType(
            "转让帖", "01", listOf(
                PublishChildType("我要转让", "0101"),
                PublishChildType("我要求购", "0102")
            )
        ),
        PublishType(
            "招领贴", "02", listOf(
                PublishChildType("失物招领", "0201"),
                PublishChildType("发帖寻物", "0202")
            )
        )
    )
     /**
      * The same list object is handed to the adapter, to the picker as preselected data, to the
      * previewer and to upLoadPic, so the list is changed in place rather than replaced.
      */
     val selectList = mutableListOf<LocalMedia>()
    private val choosePicAdapter by lazy { ChoosePicAdapter(this) }
    /**
     * The screen starts on the first parent type. currentChildType is overwritten on every tab
     * selection.
     */
    private var currentParentType: PublishType = publishTypes[0]
    private var currentChildType: PublishChildType = currentParentType.childType[0]
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.include2.tvShTitle.text = "发帖"
        mDataBind.viewModel = mViewModel
        val homeSchool = SpUtils.getHomeSchool()
        // The home school is stored as JSON and parsed here; its id and name feed the check on
        // school info at submit time.
        val schoolInfo = ApiCache.gson.fromJson<SchoolInfo>(homeSchool, SchoolInfo::class.java)
        mViewModel.schoolId.set(schoolInfo.id)
        mViewModel.schoolName.set(schoolInfo.name)
        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added to an empty layout, so that addition already runs onTabSelected, which fills the
        // type codes and the visible fields.
        mDataBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The filter label always shows the current parent's name, including after the
                // popup changes the parent.
                mDataBind.shTvFiltrate.text = currentParentType.typeName
                // The tab position indexes the child list directly. This works because tabs are
                // added in childType order; for example, parent "02" with tab 1 gives child
                // "0202".
                currentChildType = currentParentType.childType[tab!!.position]
                mViewModel.parentTypeCode.set(currentParentType.typeCode)
                mViewModel.childTypeCode.set(currentChildType.typeCode)
                LogUtil.e(
                    "测试分类切换",
                    mViewModel.parentTypeCode.get() + " ------" + mViewModel.childTypeCode.get()
                )
                // This must run after childTypeCode is set, because resetView reads the code from
                // the view model and not from currentChildType.
                resetView()
            }
        })
        for (childTypeBean in currentParentType.childType) {
            mDataBind.tabLayout.addTab(mDataBind.tabLayout.newTab().setText(childTypeBean.typeName))

        }
        // The first tab is normally already selected by addTab at this point, so selecting it
        // again goes to the empty onTabReselected.
        mDataBind.tabLayout.getTabAt(0)?.select()
        initRecycle()
        topicTypePopupWindow = TopicTypePopupWindow(this, publishTypes) {
            it?.let { it ->
                resetAllType(it)
            }
            topicTypePopupWindow?.dismiss()
        }
    }

    /**
     * 根据类型去显示
     */
    private fun resetView() {
        // Each branch sets the whole group of views. "0101" shows the original and selling price
        // rows and a date row labelled purchase time. "0102" shows only the budget row. "0201" and
        // "0202" show only the date row, labelled found time or lost time. Any other code leaves
        // the views as they were.
        when (mViewModel.childTypeCode.get()) {
            "0101" -> {
                mDataBind.textView22.visibility = View.VISIBLE
                mDataBind.shEtPrice.visibility = View.VISIBLE
                mDataBind.textView27.visibility = View.VISIBLE
                mDataBind.textView28.visibility = View.VISIBLE
                mDataBind.textView29.visibility = View.VISIBLE
                mDataBind.shEtSellprice.visibility = View.VISIBLE
                mDataBind.textView30.visibility = View.VISIBLE
                mDataBind.textView31.visibility = View.VISIBLE
                mDataBind.shTvBudgetTitle.visibility = View.GONE
                mDataBind.etBudgetPrice.visibility = View.GONE
                mDataBind.shTvBudgetEnd.visibility = View.GONE
                mDataBind.textView45.visibility = View.GONE
                mDataBind.textView20.visibility = View.VISIBLE
                mDataBind.shTvDate.visibility = View.VISIBLE
                mDataBind.textView25.visibility = View.VISIBLE
                mDataBind.textView20.text = "购买时间"
            }
            "0102" -> {
                mDataBind.textView22.visibility = View.GONE
                mDataBind.shEtPrice.visibility = View.GONE
                mDataBind.textView27.visibility = View.GONE
                mDataBind.textView28.visibility = View.GONE
                mDataBind.textView29.visibility = View.GONE
                mDataBind.shEtSellprice.visibility = View.GONE
                mDataBind.textView30.visibility = View.GONE
                mDataBind.textView31.visibility = View.GONE
                mDataBind.shTvBudgetTitle.visibility = View.VISIBLE
                mDataBind.etBudgetPrice.visibility = View.VISIBLE
                mDataBind.shTvBudgetEnd.visibility = View.VISIBLE
                mDataBind.textView45.visibility = View.VISIBLE
                mDataBind.textView20.visibility = View.GONE
                mDataBind.shTvDate.visibility = View.GONE
                mDataBind.textView25.visibility = View.GONE
            }
            "0201" -> {
                mDataBind.textView22.visibility = View.GONE
                mDataBind.shEtPrice.visibility = View.GONE
                mDataBind.textView27.visibility = View.GONE
                mDataBind.textView28.visibility = View.GONE
                mDataBind.textView29.visibility = View.GONE
                mDataBind.shEtSellprice.visibility = View.GONE
                mDataBind.textView30.visibility = View.GONE
                mDataBind.textView31.visibility = View.GONE
                mDataBind.shTvBudgetTitle.visibility = View.GONE
                mDataBind.etBudgetPrice.visibility = View.GONE
                mDataBind.shTvBudgetEnd.visibility = View.GONE
                mDataBind.textView45.visibility = View.GONE
                mDataBind.textView20.visibility = View.VISIBLE
                mDataBind.shTvDate.visibility = View.VISIBLE
                mDataBind.textView25.visibility = View.VISIBLE
                mDataBind.textView20.text = "拾到时间"
            }
            "0202" -> {
                mDataBind.textView22.visibility = View.GONE
                mDataBind.shEtPrice.visibility = View.GONE
                mDataBind.textView27.visibility = View.GONE
                mDataBind.textView28.visibility = View.GONE
                mDataBind.textView29.visibility = View.GONE
                mDataBind.shEtSellprice.visibility = View.GONE
                mDataBind.textView30.visibility = View.GONE
                mDataBind.textView31.visibility = View.GONE
                mDataBind.shTvBudgetTitle.visibility = View.GONE
                mDataBind.etBudgetPrice.visibility = View.GONE
                mDataBind.shTvBudgetEnd.visibility = View.GONE
                mDataBind.textView45.visibility = View.GONE
                mDataBind.textView20.visibility = View.VISIBLE
                mDataBind.shTvDate.visibility = View.VISIBLE
                mDataBind.textView25.visibility = View.VISIBLE
                mDataBind.textView20.text = "丢失时间"
            }
        }
    }

    /**
     * Called from the popup. It swaps the parent and rebuilds the tabs, and the first addTab on
     * the now-empty layout triggers onTabSelected, which refreshes the codes and the fields.
     */
    private fun resetAllType(parentType: PublishType) {
        currentParentType = parentType
        currentChildType = parentType.childType[0]
        mDataBind.tabLayout.removeAllTabs()
        for (childTypeBean in currentParentType.childType) {
            mDataBind.tabLayout.addTab(mDataBind.tabLayout.newTab().setText(childTypeBean.typeName))

        }
        // This mirrors initView; since the first tab is normally already selected here, the
        // refresh has already happened through addTab.
        mDataBind.tabLayout.getTabAt(0)?.select()
    }


    private fun initRecycle() {
        // The adapter receives the shared list itself, so later in-place changes to selectList are
        // the data it renders.
        choosePicAdapter.setData(selectList)
        choosePicAdapter.setRecItemClick(object :
            RecyclerItemCallback<LocalMedia, ChoosePicAdapter.ChoosePicViewHolder>() {
            override fun onItemClick(
                position: Int,
                model: LocalMedia?,
                tag: Int,
                holder: ChoosePicAdapter.ChoosePicViewHolder
            ) {
                // The tag tells which part of a cell was tapped: delete, the add-image cell, or an
                // existing image.
                when (tag) {
                    SHTagUtils.ITEM_TAG_DELETE_PIC -> {
                        // Removes by adapter position from the shared list.
                        selectList.removeAt(position)
                    }
                    SHTagUtils.ITEM_TAG_TYPE_CAMERA -> {
                        // The gallery opens only when both storage permissions are held. Otherwise
                        // a toast is shown and both permissions are requested with request code 1,
                        // which onRequestPermissionsResult answers by opening the same gallery.
                        if (PermissionChecker.checkSelfPermission(
                                this@SHPublishActivity,
                                "android.permission.READ_EXTERNAL_STORAGE"
                            ) && PermissionChecker.checkSelfPermission(
                                this@SHPublishActivity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        ) {
                            // Multi-select of images, at most three and at least one, with the
                            // current list preselected so earlier picks stay ticked.
                            PictureSelector.create(this@SHPublishActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(3)
                                .minSelectNum(1)
                                .selectionData(selectList)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE) // 多选
                                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
                        } else {
                            CommonUtil.getString(R.string.picture_jurisdiction).toast()
                            PermissionChecker.requestPermissions(
                                this@SHPublishActivity, arrayOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ), 1
                            )
                        }
                    }
                    SHTagUtils.ITEM_TAG_TYPE_PICTURE -> {
                        // Opens a full-screen preview of the shared list, starting at the tapped
                        // image.
                        PictureSelector.create(this@SHPublishActivity)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList)
                    }
                }
            }
        })
        // A three-column grid with 2dp white dividers, drawn also on the outer edges.
        mDataBind.recyclerView.grid(3).divider {
            mDataBind.recyclerView.isNestedScrollingEnabled = false
            setColor(R.color.white.colorExt)
            setDivider(2.dp)
            startVisible = true
            includeVisible = true
            orientation = DividerOrientation.GRID
        }
        mDataBind.recyclerView.adapter = choosePicAdapter
    }

    /**
     * All clicks go through setOnclickNoRepeat, which filters repeated taps, and one when on the
     * view id dispatches them.
     */
    override fun onBindViewClick() {
        mDataBind.apply {
            setOnclickNoRepeat(
                shTvFiltrate,
                shTvDate,
                shTvPublishCancel,
                shTvPublishConfirm,
                include2.shIvBack
            ) {
                when (it.id) {
                    R.id.sh_iv_back ->
                        finish()
                    R.id.sh_tv_filtrate -> {
                        // The type popup drops down under the filter label, shifted 16dp to the
                        // left.
                        topicTypePopupWindow?.let { popup ->
                            CommonUtil.showAsDropDown(
                                popup, shTvFiltrate, (-16).dp, 0

                            )
                        }
                    }
                    R.id.sh_tv_date -> {
                        // The picker opens on today's date. DatePicker months are zero-based,
                        // hence month + 1, and there is no zero padding: month index 2 and day 5
                        // are stored as "-3-5" after the year.
                        val calendar = Calendar.getInstance()
                        DatePickerDialog(
                            this@SHPublishActivity,
                            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                                mViewModel.happenTime.set("${year}-${month + 1}-${dayOfMonth}")
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                            .show()
                    }
                    R.id.sh_tv_publish_cancel -> {
                        finish()
                    }
                    // The checks run in a fixed order, and the first one that fails shows a dialog
                    // and stops the submit, so only one message is shown per tap.
                    R.id.sh_tv_publish_confirm -> {
                        LogUtil.e(
                            "测试分类提交",
                            mViewModel.parentTypeCode.toString() + " ------" + mViewModel.childTypeCode.toString()
                        )
                        if (mViewModel.title.get().isEmpty()) {
                            showDialogMessage("标题不能为空")
                            return@setOnclickNoRepeat
                        }
                        if (mViewModel.title.get().length < 5) {
                            showDialogMessage("标题请输入最少五个字哦")
                            return@setOnclickNoRepeat
                        }
                        if (mViewModel.schoolName.get().isEmpty() || mViewModel.schoolId.get()
                                .isEmpty()
                        ) {
                            showDialogMessage("学校信息为空，请退出重新选择学校")
                            return@setOnclickNoRepeat
                        }
                        if (mViewModel.contactWay.get().isEmpty()) {
                            showDialogMessage("联系方式不能为空")
                            return@setOnclickNoRepeat
                        }
                        // Zero means no validity radio button has been checked; the radio group
                        // sets 7, 14 or 33.
                        if (mViewModel.limitDays.get() == 0) {
                            showDialogMessage("请选择有效期")
                            return@setOnclickNoRepeat
                        }
                        if (mViewModel.cardDescription.get().isEmpty()) {
                            showDialogMessage("请填写详细描述信息")
                            return@setOnclickNoRepeat
                        }
                        if (mViewModel.parentTypeCode.get().isEmpty() || mViewModel.childTypeCode.get()
                                .isEmpty()
                        ) {
                            showDialogMessage("请选择发帖了类型")
                            return@setOnclickNoRepeat
                        }
                        // While the stored flag is set, a notice dialog comes first. Only its
                        // confirm proceeds, and it clears the flag so later submits skip the
                        // dialog. Cancel leaves the button enabled and nothing is sent.
                        if (SpUtils.getIsShowShNotice()) {
                            ShNoticPublishDialog(this@SHPublishActivity, object :ShNoticPublishDialog.DialogClickListener{
                                override fun actionConfirm() {
                                    showLoadingExt("正在发帖")
                                    SpUtils.putIsShowShNotice(false)
                                    // The button stays disabled until codeMsg reports 0 or the
                                    // screen closes on 1, which prevents a second submit while one
                                    // is running.
                                    shTvPublishConfirm.isEnabled = false
                                    // With no images the post goes straight to submitData;
                                    // otherwise the shared list is passed to upLoadPic.
                                    if (Kits.Empty.check(selectList)) {
                                        mViewModel.submitData()
                                    } else {
                                        mViewModel.upLoadPic(selectList)
                                    }
                                }

                                override fun actionCancel() {

                                }
                            }).show()
                        } else {
                            // This is the same sequence as the dialog's confirm path, without
                            // touching the notice flag.
                            showLoadingExt("正在发帖")
                            mDataBind.shTvPublishConfirm.isEnabled = false
                            if (Kits.Empty.check(selectList)) {
                                mViewModel.submitData()
                            } else {
                                mViewModel.upLoadPic(selectList)
                            }
                        }
                    }
                }
            }
            //radioGroup
            shRgLimitDay.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.sh_rb_type_one_week -> {
                        mViewModel.limitDays.set(7)
                    }
                    R.id.sh_rb_type_two_week -> {
                        mViewModel.limitDays.set(14)
                    }
                    R.id.sh_rb_type_one_month -> {
                        mViewModel.limitDays.set(33)
                    }
                }
            }
            // Sets the hint live on every edit: fewer than five trimmed characters shows the
            // minimum-length hint, otherwise the hint is cleared.
            shEtTitle.afterTextChange {
               if (it.trim().toString().length<5){
                   mViewModel.titleHint.set("请输入最少五个字哦")
               }else{
                   mViewModel.titleHint.set("")
               }
            }
        }
    }

    /**
     * Only successful picker results are handled; a cancelled picker leaves the selection
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST ->// 图片选择结果回调
                {
                    val list = PictureSelector.obtainMultipleResult(data)
                    // An empty result keeps the previous images instead of clearing them.
                    if (list.size == 0) return
                    // The list is cleared and refilled in place so the adapter and later picker
                    // calls keep the same list object.
                    selectList.clear()
                    selectList.addAll(list)
                    choosePicAdapter.setData(selectList)
                }
            }
        }
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {//把多选 缓存移除掉
        if (PermissionChecker.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE"
            )
            && PermissionChecker.checkSelfPermission(
                this, "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            PictureFileUtils.deleteAllCacheDirFile(this)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of the screen, after the base class teardown.
        clearCache()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the request made from the add-image cell. Every permission must be granted to
        // open the gallery, with the same limits as the direct path. A denial or an empty result
        // does nothing further.
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionData(selectList)
                    .selectionMode(PictureConfig.MULTIPLE) // 多选
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    /**
     * The built-in toolbar is turned off because the layout carries its own title bar, include2,
     * with the back button.
     */
    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Every codeMsg value hides the loading dialog. 1 closes the screen, 0 re-enables the confirm
     * button, and any other value leaves the button disabled.
     */
    override fun initObserver() {
        mViewModel.codeMsg.observe(this, {
            dismissLoadingExt()
            when (it) {
                1 -> {
                    finish()
                }
                0 -> mDataBind.shTvPublishConfirm.isEnabled = true
            }
        })
    }
}

/*
 * Shows one second-hand post, chosen by the "id" and "topic_from" intent extras, and lets the
 * viewer top, close, resend, delete or report it, or copy its contact text. initView stores the
 * extras in the view model, shows the loading indicator and requests the detail. The
 * topicDetailBean observer turns each result into section visibility, texts and the set of action
 * buttons. Each action click shows loading and calls one view model request. The codeMsg observer
 * then hides loading and reloads the detail, so the buttons are worked out again from fresh data.
 */
package com.ralrono.secondhand.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.PicUtil
import com.example.commonlibrary.widget.TipBottomDialog
import com.ralrono.secondhand.R
import com.ralrono.secondhand.data.bean.CardContentBean
import com.ralrono.secondhand.databinding.ActivityTopicDetailBinding
import com.ralrono.secondhand.ui.adapter.SHImageListAdapter
import com.ralrono.secondhand.util.SHTagUtils
import com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel
import me.hgj.mvvmhelper.base.BaseDbActivity
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.vertical

class SHTopicDetailActivity : BaseDbActivity<SHTopicDetailViewModel, ActivityTopicDetailBinding>() {

    /**
     * Assigned in onCreate and read only by copyText for the contact copy button.
     */
    lateinit var cm: ClipboardManager
    override fun showToolBar() = false

    /**
     * Created on first access, which is in initRecycle, so it exists before any detail arrives.
     */
    private val imageAdapter by lazy { SHImageListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        //获取剪切板管理器
        cm= getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // cm is set before super.onCreate, ahead of whatever the base class sets up there.
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        // If the extras are missing, the id is set to null.
        mViewModel.id.set(intent.extras?.getString("id"))
        // Bundle.getInt returns 0 for a missing key, so only a value of exactly 1 selects the
        // reduced layout in the detail observer.
        mViewModel.topicFrom.set(intent.extras?.getInt("topic_from"))
        mDataBind.include.clToolbarParent.setBackgroundColor(CommonUtil.getColor(R.color.white))
        mDataBind.include.tvShTitle.text = "详情"
        mDataBind.include.tvShTitle.setTextColor(CommonUtil.getColor(R.color.sh_color_2f3337))
        mDataBind.include.shIvBack.setImageDrawable(CommonUtil.getDrawable(R.drawable.ic_arrow_back))
        // This indicator is dismissed when a non-null detail arrives or when codeMsg emits.
        showLoadingExt()
        mViewModel.getDetailData()
        initRecycle()
    }

    private fun initRecycle() {
        with(mDataBind.recyclerView2) {
            vertical()
            adapter = imageAdapter
            // Turned off so the image list does not run its own nested scrolling.
            isNestedScrollingEnabled = false
        }
    }
    override fun initObserver() {
        // Fires for any code, whether an action succeeded or failed, so a request always ends with
        // loading hidden.
        mViewModel.codeMsg.observe(this) {
            dismissLoadingExt()
            // Reloads without showing loading, so the buttons catch up with the new post state.
            mViewModel.getDetailData()
            when (it) {
                SHTagUtils.PUT_CARD_DETAIL_REQUEST, SHTagUtils.PUT_CARD_FINISH_REQUEST,
                SHTagUtils.PUT_CARD_TOP_REQUEST, SHTagUtils.PUT_CARD_RESEND_REQUEST,
                SHTagUtils.PUT_CARD_DELETE_REQUEST -> {}
                else -> {
                    it?.let {
                    }
                }
            }
        }
        mViewModel.topicDetailBean.observe(this) { data ->
            if (data == null) {
                mDataBind.linearLayout8.visibility = View.GONE
                mDataBind.include.toolbarIvTipOff.visibility = View.GONE
            } else {
                dismissLoadingExt()
                // An empty imageUrl leaves the adapter's existing data unchanged.
                if (data.imageUrl.isNotEmpty()) {
                    imageAdapter.setData(CommonUtil.getPicUrl(data.imageUrl))
                }
                // topicFrom 1 hides the detail rows and the report icon and shows a fixed avatar;
                // card content and action buttons are not touched in this branch.
                if (mViewModel.topicFrom.get() == 1) {
                    mDataBind.linearLayout6.visibility = View.GONE
                    mDataBind.linearLayout5.visibility = View.GONE
                    mDataBind.linearLayout4.visibility = View.GONE
                    mDataBind.linearLayout7.visibility = View.GONE
                    mDataBind.linearLayout8.visibility = View.GONE
                    mDataBind.linearLayout3.visibility = View.GONE
                    mDataBind.include.toolbarIvTipOff.visibility = View.GONE
                    mDataBind.imageView2.setImageDrawable(CommonUtil.getDrawable(R.drawable.ic_avatar_commander))
                } else {
                    PicUtil.loadCirclePic(this, data.avatar, mDataBind.imageView2)
                    // The report icon becomes visible only here, when the viewer is not the
                    // author; for the author, linearLayout8 keeps its layout visibility.
                    if (CommonUtil.getUserAuthInfo().userInfo.id != data.userId) {
                        mDataBind.include.toolbarIvTipOff.visibility = View.VISIBLE
                        mDataBind.linearLayout8.visibility = View.GONE
                    }
                    if (data.cardContent.isNotEmpty()) {
                        // cardContent is a JSON string inside the bean, parsed with the shared
                        // Gson instance.
                        val cardContent = ApiCache.gson.fromJson(data.cardContent, CardContentBean::class.java)
                        // The child type code picks the price and date rows. For example, "0101"
                        // shows rows 4, 5 and 6 with original price and buy time. "0102" shows
                        // only row 5 with the budget. "0201" and "0202" show only row 4 with
                        // happenTime, under different titles. Any other code leaves the rows as
                        // they were.
                        when (data.childTypeCode) {
                            "0101" -> {
                                mDataBind.shDetailPriceTitle.text = "原价"
                                mDataBind.shDetailPrice.text = cardContent.price
                                mDataBind.linearLayout4.visibility = View.VISIBLE
                                mDataBind.linearLayout5.visibility = View.VISIBLE
                                mDataBind.linearLayout6.visibility = View.VISIBLE
                                mDataBind.shDetailDataTitle.text = "购买时间"
                                mDataBind.shDetailData.text = cardContent.buyTime
                            }
                            "0102" -> {
                                mDataBind.linearLayout6.visibility = View.GONE
                                mDataBind.linearLayout5.visibility = View.VISIBLE
                                mDataBind.linearLayout4.visibility = View.GONE
                                mDataBind.shDetailPriceTitle.text = "预算"
                                mDataBind.shDetailPrice.text = cardContent.budget
                            }
                            "0201" -> {
                                mDataBind.linearLayout6.visibility = View.GONE
                                mDataBind.linearLayout5.visibility = View.GONE
                                mDataBind.linearLayout4.visibility = View.VISIBLE
                                mDataBind.shDetailDataTitle.text = "拾到时间"
                                mDataBind.shDetailData.text = cardContent.happenTime
                            }
                            "0202" -> {
                                mDataBind.linearLayout6.visibility = View.GONE
                                mDataBind.linearLayout5.visibility = View.GONE
                                mDataBind.linearLayout4.visibility = View.VISIBLE
                                mDataBind.shDetailDataTitle.text = "丢失时间"
                                mDataBind.shDetailData.text = cardContent.happenTime
                            }
                        }
                    }
                    // deleted values 1 or 2 hide every action button. Otherwise delete is shown
                    // and cardState decides the rest: 0 offers close, plus top unless the post is
                    // already topped; 1 offers resubmit; any other state hides all four.
                    when (data.deleted) {
                        1, 2 -> {
                            mDataBind.shDetailTvButtonTop.visibility = View.GONE
                            mDataBind.shDetailTvButtonClose.visibility = View.GONE
                            mDataBind.shDetailTvButtonReDelete.visibility = View.GONE
                            mDataBind.shDetailTvButtonReSubmit.visibility = View.GONE
                        }
                        else -> {
                            mDataBind.shDetailTvButtonReDelete.visibility = View.VISIBLE
                            when (data.cardState) {
                                0 -> {
                                    mDataBind.shDetailTvButtonClose.visibility = View.VISIBLE
                                    mDataBind.shDetailTvButtonReSubmit.visibility = View.GONE
                                    if (data.top) {
                                        mDataBind.shDetailTvButtonTop.visibility = View.GONE
                                    } else {
                                        mDataBind.shDetailTvButtonTop.visibility = View.VISIBLE
                                    }
                                }
                                1 -> {
                                    mDataBind.shDetailTvButtonTop.visibility = View.GONE
                                    mDataBind.shDetailTvButtonClose.visibility = View.GONE
                                    mDataBind.shDetailTvButtonReSubmit.visibility = View.VISIBLE
                                }
                                else -> {
                                    mDataBind.shDetailTvButtonTop.visibility = View.GONE
                                    mDataBind.shDetailTvButtonClose.visibility = View.GONE
                                    // Overrides the VISIBLE set just above, so an unknown
                                    // cardState leaves no button.
                                    mDataBind.shDetailTvButtonReDelete.visibility = View.GONE
                                    mDataBind.shDetailTvButtonReSubmit.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDataBind.shDetailTvButtonTop,
            mDataBind.shDetailTvButtonClose,
            mDataBind.shDetailTvButtonReSubmit,
            mDataBind.shDetailTvButtonReDelete,
            mDataBind.shDetailContactWayCopy,
            mDataBind.include.shIvBack,
            mDataBind.include.toolbarIvTipOff
        ) {
            // One shared handler picks the action by view id.
            when (it.id) {
                R.id.sh_iv_back -> {
                    finish()
                }
                R.id.sh_detail_tv_button_top -> {
                    // Each request shows loading; the codeMsg observer hides it and reloads the
                    // detail.
                    showLoadingExt()
                    mViewModel.topShowCard()
                }
                R.id.sh_detail_tv_button_close -> {
                    showLoadingExt()
                    mViewModel.cardFinish()
                }
                R.id.sh_detail_tv_button_re_submit -> {
                    showLoadingExt()
                    mViewModel.resend()
                }
                R.id.sh_detail_tv_button_re_delete -> {
                    showLoadingExt()
                    mViewModel.deleteShowCardById()
                }
                R.id.toolbar_iv_tip_off -> {
                    //举报弹框
                    showDialog()
                }
                R.id.sh_detail_contactWay_copy -> {
                    copyText(mDataBind.tvContactWay,cm)
                }
            }
        }
    }

    /**
     * The report request is sent from the callback given to the dialog, not when the dialog opens.
     */
    private fun showDialog(){
        TipBottomDialog(this){
            showLoadingExt()
            mViewModel.tipOff()
        }.show()
    }
    private fun copyText(t: TextView, cm: ClipboardManager) {
        // Empty contact text copies nothing and shows no toast.
        if (t.text != null && t.text.isNotEmpty()){
            val mClipData =
                ClipData.newPlainText("label", t.text)
            // 将ClipData内容放到系统剪贴板里。
            if (mClipData != null) {
                cm.setPrimaryClip(mClipData)
            }
            // The toast is shown whenever the text is non-empty.
            toast("复制成功")
        }
    }
}

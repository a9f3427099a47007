/*
 * Shows one news item that arrives as a JSON string extra. initView parses it with gson into a
 * NewDetailBean, passes id and typeId to the view model through setDetailNum, and fills the title,
 * time and view-count labels. It then passes the same bean to iniWebView, which sets up the
 * WebView and renders the bean's HTML content.
 */
package com.ralrono.sports.ui.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.NewDetailBean
import com.ralrono.sports.databinding.SportsWebviewNewsBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ui.viewmodel.NewDetailViewModel
import me.hgj.mvvmhelper.ext.gson

class SportsNewsDetailActivity: BaseActivity<NewDetailViewModel, SportsWebviewNewsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("详情") { finish() }
        mToolbar.setBackgroundResource(R.drawable.sports_tablebar_bg)
        val extras = intent.extras
        // The extra holds a NewDetailBean serialized as JSON under this key, and every field shown
        // below is read from the parsed result.
        val newsBeanJson = extras?.getString("sports_news_bean_json_str")
        val newsBean = gson.fromJson(newsBeanJson, NewDetailBean::class.java)
        mViewModel.setDetailNum(newsBean.id, newsBean.typeId)
        mDataBind.sportsTvNewsDetailTitle.text = newsBean.title
        mDataBind.sportsTvNewsDetailData.text = newsBean.createTime
        // The count is followed by a fixed suffix, so clickNum 12 displays as "12人查看".
        mDataBind.sportsTvNewsDetailSeeNum.text = "${newsBean.clickNum}" + "人查看"
        iniWebView(newsBean)
    }

    /**
     * Sets up the WebView and then loads newsBean.content as an HTML string with no base URL. Only
     * resources the markup references are fetched.
     */
    private fun iniWebView(newsBean: NewDetailBean?) {
        val webSettings: WebSettings = mDataBind.sportsWebviewNewsDetail.settings
        //可能会告警
        webSettings.javaScriptEnabled = true
        //可能会告警
        webSettings.blockNetworkImage = false
        // With a wide viewport and overview mode together, the page is laid out at its own
        // viewport width and then zoomed out to fit the screen.
        webSettings.useWideViewPort = true
        // 适应内容大小
        webSettings.loadWithOverviewMode = true
        // Pinch zoom is allowed, and the built-in controls below give it on-screen buttons.
        webSettings.setSupportZoom(true)
        //缩放控件
        webSettings.builtInZoomControls = true
        webSettings.allowFileAccess = false
        //不保存表单数据
        webSettings.saveFormData = false
        //启用DOM存储
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Lets http resources load inside a page whose origin is https.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        //链接在当前WebView内打开
        mDataBind.sportsWebviewNewsDetail.webViewClient = object : WebViewClient() {
            // Returning false makes the WebView load the tapped link itself instead of handing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }
        //此代码保证视频正常使用播放连接
        mDataBind.sportsWebviewNewsDetail.webChromeClient = WebChromeClient()
        //加载网页数据
        mDataBind.sportsWebviewNewsDetail.loadDataWithBaseURL(
            null,
            newsBean!!.content,
            "text/html",
            "utf-8",
            null
        )
    }
}

/*
 * Shows a health-report questionnaire page in a WebView and bridges it to native code. onCreate
 * reads four intent extras, builds the page URL from them and loads it, then asks a presenter for
 * the saved answers of that form, user and date. setRecordAnswer shows the edit bar only when
 * answers come back. Page scripts call the bridge named android either to ask for the device
 * location, which is returned through a JavaScript callback, or to reveal the edit bar; tapping
 * that bar reloads the page in edit mode. Lifecycle events and activity results are passed on to
 * the WebView and its chrome client.
 */
package com.bridatra.bjwl.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.health.bean.AnswerInfo;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.presenter.impl.HealthEditPresenterImpl;
import com.bridatra.bjwl.health.view.IHealthEditView;
import com.bridatra.bjwl.health.widget.PaxWebChromeClient;

import java.util.List;

/**
 * 健康填报编辑页
 */
public class HealthEditActivity extends BaseActivity implements IHealthEditView {

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.relative_edit)
    RelativeLayout mRelativeEdit;

    private String mFormId;
    private String mSchool;
    private String mUserId;
    private String mDateStr;
    private PaxWebChromeClient mPaxWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_edit);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        // Binding must come before initWebView, which uses mWebView and would otherwise find it
        // null.
        ButterKnife.bind(this);
        mTitle.setText("健康填报");
        Intent intent = getIntent();
        // A missing extra stays null and is concatenated into the URL as the text null.
        mFormId = intent.getStringExtra("formId");
        mUserId = intent.getStringExtra("user");
        mSchool = intent.getStringExtra("school");
        mDateStr = intent.getStringExtra("dateStr");

        // 初始化Webview
        initWebView(mUserId, mFormId, mSchool, mDateStr, null);

        // 获取填报史回显
        new HealthEditPresenterImpl(this, this).getHistoryAnswer(mFormId, mUserId, mDateStr);
    }

    /**
     * 初始化WebView
     */
    private void initWebView(String userId, String formId, String school, String dateStr, String action) {
        // A new chrome client is created on every load, including the edit reload, and
        // onActivityResult hands results to whichever one was created last.
        mPaxWebChromeClient = new PaxWebChromeClient(this);
        String url;
        // A null action leaves out the action parameter. The edit reload passes edit, which
        // inserts &action=edit before &type=android.
        if (action == null) {
            url = "https://m.app.example/question/index.html?userID=" + userId + "&formId=" + formId + "&school=" + school + "&dateStr=" + dateStr + "&type=android";
        } else {
            url = "https://m.app.example/question/index.html?userID=" + userId + "&formId=" + formId + "&school=" + school + "&dateStr=" + dateStr + "&action=" + action + "&type=android";
        }

        WebSettings settings = mWebView.getSettings();
        // Exposes WebJsInterface to page scripts as window.android, so the page can call
        // actionToLoc and actionToEdit.
        mWebView.addJavascriptInterface(new WebJsInterface(), "android");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // 让WebView支持DOM storage API
        settings.setDomStorageEnabled(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(mPaxWebChromeClient);
        // setMixedContentMode exists from API level 21, so older devices skip it. Compatibility
        // mode lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void setRecordAnswer(RecordHistoryInfo recordHistoryInfo) {
        // recordHistoryInfo must not be null. A null or empty answer list hides the edit bar.
        List<AnswerInfo> answerInfos = recordHistoryInfo.getAnswerList();
        if (answerInfos != null && answerInfos.size() > 0) {
            mRelativeEdit.setVisibility(View.VISIBLE);
        } else {
            mRelativeEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 将地址信息回传
     */
    private void setLocationAddress(String address) {
        // Posting through the WebView runs the work on the UI thread, where WebView calls must
        // run.
        mWebView.post(() -> {
            // A non-null address is cached under locationAddress before it is sent, so a later
            // request with no address can reuse it. With neither a new nor a cached address, a
            // warning is shown instead.
            if (address != null) {
                ApiCache.getInstance().putString("locationAddress", address);
                mWebView.loadUrl("javascript:setLocationCallBack('" + escapeJs(address) + "')");
            } else {
                String addr = ApiCache.getInstance().getString("locationAddress");
                if (addr != null && !TextUtils.isEmpty(addr)) {
                    mWebView.loadUrl("javascript:setLocationCallBack('" + escapeJs(addr) + "')");
                } else {
                    showWarning("没有获取到位置,请确认定位是否打开");
                }
            }
        });
    }

    /**
     * 转义后可安全放入单引号包围的JS字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would be doubled too. For example a'b becomes a\'b and a\b
        // becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 以编辑模式重新加载页面
     */
    @OnClick({R.id.relative_edit})
    public void onViewClick(View view) {
        // Only the edit bar is bound to this handler, and it reloads the page with action edit.
        switch (view.getId()) {
            case R.id.relative_edit:
                initWebView(mUserId, mFormId, mSchool, mDateStr, "edit");
                break;
        }
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so each method hands
     * its work to the UI thread.
     */
    public class WebJsInterface {
        /**
         * 定位
         */
        @JavascriptInterface
        public void actionToLoc() {
            runOnUiThread(() -> {
                BDLocation location = LocationListener.getInstance().getBDLocation();
                // With no location yet, the request is dropped with no warning. A null address
                // still goes through and falls back to the cached one in setLocationAddress.
                if (location != null) {
                    String address = location.getAddress().address;
                    setLocationAddress(address);
                }
            });
        }

        /**
         * 显示编辑按钮
         */
        @JavascriptInterface
        public void actionToEdit() {
            runOnUiThread(() -> {
                mRelativeEdit.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the current chrome client, whatever its request code, before the
        // base class sees it.
        mPaxWebChromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // The WebView is resumed and paused together with the activity.
        mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base-class teardown and drops the reference.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

}

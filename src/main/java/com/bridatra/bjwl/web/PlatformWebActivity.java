/*
 * Opens a platform page in a WebView after rewriting the incoming URL into a signed request.
 * onCreate splits the "path" extra at "pid=", keeps the part before it as the request base, and
 * derives a Referer value from that base. createParams puts the pid, the time and the phone number
 * into a JSON object, encrypts it with DESUtil and appends it as sign_code. initViews configures
 * the WebView, loads the URL with the Referer header, and hands payment, mail, phone and
 * app-market links to other apps. The back key walks the WebView history before it leaves the
 * activity.
 */
package com.bridatra.bjwl.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.util.DESUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlatformWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    private static final String KEY = "CHANGEME";
    /**
     * Matched as a substring in shouldOverrideUrlLoading to catch WeChat pay links.
     */
    private static final String URL = "weixin://wap/pay?prepayid";
    /**
     * Sent as the Referer header on the first load and on every in-page navigation.
     */
    private String httpAddress;
    /**
     * The part of the path before "pid="; the signed request is built by appending to it.
     */
    private String mSplitHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_web);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        String encryptUrl = getIntent().getStringExtra("path");
        // When there is no "pid=" marker, nothing is loaded and the WebView stays blank.
        if (encryptUrl != null
                && !TextUtils.isEmpty(encryptUrl)
                && encryptUrl.contains("pid=")) {
            // For a path of the form X?pid=42, urlSplits[0] is "X?" and urlSplits[1] is "42"; any
            // further parts are ignored.
            String[] urlSplits = encryptUrl.split("pid=");
            mSplitHttp = urlSplits[0];
            // The cut falls just after the first "com": if "com" starts at index 14, substring(0,
            // 17) keeps everything up to and including it.
            httpAddress = mSplitHttp.substring(0, mSplitHttp.indexOf("com") + 3);
            createParams(urlSplits[1]);
        }
    }

    private void createParams(String pid) {
        try {
            JSONObject json = new JSONObject();
            // With no signed-in user or no user info, the JSON stays empty but is still encrypted
            // and loaded.
            UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
            if (userAuthInfo != null) {
                UserInfo userInfo = userAuthInfo.getUserInfo();
                if (userInfo != null) {
                    json.put("pid", pid);
                    // Seconds since the epoch, from integer division of the milliseconds by 1000.
                    json.put("time", System.currentTimeMillis() / 1000);
                    json.put("telephone", userInfo.getPhone());
                }
            }
            // Any exception from building, encrypting or loading is caught below and printed,
            // which leaves the page unloaded.
            String prams = DESUtil.encrypt(KEY, json.toString());
            // sign_code is appended directly to the prefix, which ends exactly where "pid=" began.
            String requestUrl = mSplitHttp + "sign_code=" + prams;
            initViews(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(String strUrl) {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on, while app cache, database and HTTP caching are off,
        // so every load fetches fresh content.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        //自动适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode only exists from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        Map<String, String> header = new HashMap<>();
        // The same header map is reused for in-page navigations in shouldOverrideUrlLoading.
        header.put("Referer", httpAddress);
        //传递参数
        mWebView.loadUrl(strUrl, header);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle it itself.
                if (url == null) return false;
                try {
                    // URLs that match this outer test are never loaded in the WebView. Those that
                    // also pass the inner test are opened by an external app through ACTION_VIEW;
                    // any other match is simply consumed.
                    if (url.contains(URL)
                            || url.startsWith("alipays://")
                            || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                            || url.startsWith("https://appgallery")) {
                        if (url.startsWith("weixin://")
                                || url.startsWith("alipays://") // 微信，支付宝等支付
                                || url.startsWith("mailto:") // 邮件
                                || url.startsWith("tel:")// 电话
                                || url.startsWith("https://appgallery")) {// 应用市场
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        // 其他自定义的scheme
                        return true;
                    }
                    // Every other URL is loaded here with the Referer header, and true is returned
                    // so the WebView does not also load it.
                    view.loadUrl(url, header);

                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    e.printStackTrace();
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Each page's reported title is written into mTitle.
                mTitle.setText(title);
            }
        });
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
        // The WebView is destroyed before super.onDestroy, and the field is then nulled to drop
        // the reference.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and only falls through to the default
        // handling when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

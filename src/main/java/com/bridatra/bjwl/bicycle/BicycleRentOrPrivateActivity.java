/*
 * Shows either the rental agreement or the privacy agreement in a WebView, choosing the title from
 * the "type" extra and the page from the "URL" extra. onCreate binds views and sets the title,
 * then hands the address to initView, which configures and loads the WebView and shows a progress
 * dialog for each page load. The lifecycle overrides forward resume, pause and destroy to the
 * WebView. The back key walks the WebView history before leaving the screen.
 */
package com.bridatra.bjwl.bicycle;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * 租赁协议 or 隐私协议
 */

public class BicycleRentOrPrivateActivity extends BaseActivity {


    @BindView(R.id.wbv_bicycle_web)
    WebView mWebView;

    private static final String TAG = "BicycleRentOrPrivateActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_guide);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTextAction.setVisibility(View.INVISIBLE);


        Bundle bundle = getIntent().getExtras();
        // Without extras the screen keeps its default title and no page is loaded.
        if (bundle == null) return;
        // 0-租赁协议 1-隐私协议
        int type = bundle.containsKey("type") ? bundle.getInt("type") : 0;
        // A missing "type" counts as 0, and any value other than 0, not only 1, gets the privacy
        // title.
        if (type == 0) {
            mTitle.setText("租赁协议");
        } else {
            mTitle.setText("隐私协议");
        }
        String url = null;
        if (bundle.containsKey("URL")) {
            url = bundle.getString("URL");
        }
        // A null or empty URL shows a warning and returns before initView, so the WebView stays
        // blank.
        if (TextUtils.isEmpty(url)) {
            showWarning("未获取到访问链接！请重试！");
            return;
        }
        initView(url);

    }

    /**
     * Loads the given url with JavaScript and DOM storage enabled, with the page fitted to the
     * screen width.
     */
    private void initView(String url) {
        WebSettings webSettings = mWebView.getSettings();
        //启用JS
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lay the page out at its own declared width and then
        // zoom it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including pages reached by following links, opens the progress
                // dialog. The dialog is closed on finish or on either error callback.
                showProgressDialog("获取中，请稍后～", false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                dismissProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The chrome client only logs load progress and ignores page titles, so the title set in
        // onCreate stays on screen.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //WebView加载web资源
                Log.e(TAG, "onProgressChanged: 进度：" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

    }

    @Override
    protected void onResume() {
        // The WebView is resumed and paused together with the activity, so its processing follows
        // the screen's visibility.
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
        // The field is nulled right after destroy, so the destroyed view is not reached through it
        // again.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 作用为拦截返回事件，若点击返回，则在webView中退回，webView中退回中至网页起始页面则不再后退
         */
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

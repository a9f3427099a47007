/*
 * A general web page screen. onCreate inflates the layout, binds views, sets up the toolbar, and
 * hands the "content" URL to loadPage, which configures the WebView and loads the page. Subclasses
 * reuse loadPage on the same mWebView. A back press walks the WebView history before it closes the
 * screen.
 */
package com.bridatra.bjwl.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * Shows the web page given in the "content" extra.
 */
public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        initStatusBarColor();
        // Binding must follow setContentView so that mWebView resolves, and loadPage must follow
        // binding because it uses mWebView.
        ButterKnife.bind(this);
        initToolBar(true);
        loadPage(mWebView, getIntent().getStringExtra("content"));
    }

    void loadPage(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The toolbar title follows each loaded page's title and replaces any title the
                // caller set.
                mTitle.setText(title);
            }
        });
        // With a null URL the WebView stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back presses step through page history first and leave the screen only when there is
        // nothing left to go back to.
        if (mWebView.canGoBack()) mWebView.goBack();
        else super.onBackPressed();
    }
}

/*
 * Opens the URL from the launching intent's "msgUrl" extra in a WebView with JavaScript enabled,
 * beneath the toolbar titled 消息详情.
 */
package com.bridatra.bjwl.msg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * The page a message links to ("msgUrl").
 */
public class MsgInfoActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        initStatusBarColor();
        // ButterKnife has to bind after setContentView, because it looks up R.id.web_view in the
        // inflated layout; before that mWebView is null.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("消息详情");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("msgUrl");
        // Without the extra nothing is loaded and the WebView stays blank.
        if (url != null) mWebView.loadUrl(url);
    }
}

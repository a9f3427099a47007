/*
 * Shows a web page under a toolbar title, with the URL built from a build-time base plus a page
 * path. Subclasses change the page by overriding getTitleText and getPage, which onCreate calls
 * once.
 */
package com.bridatra.bjwl.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridatra.bjwl.BuildConfig;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * The user agreement page.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText(getTitleText());
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BuildConfig.AGREEMENT_URL + getPage());
    }

    protected String getTitleText() {
        return "用户协议";
    }

    protected String getPage() {
        return "/agreement.html";
    }
}

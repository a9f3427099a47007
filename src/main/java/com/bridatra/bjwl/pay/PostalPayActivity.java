/*
 * Shows a payment page that arrives as an HTML string in the "payHtml" extra, and returns to
 * MainActivity once the page is done or the user leaves. initViews sets up the WebView, and its
 * client checks every loaded resource for a URL containing FILTER, which is treated as the end of
 * payment. The back key, the toolbar back button and that URL all lead through startMainAc. The
 * lifecycle methods keep the WebView in step with the activity.
 */
package com.bridatra.bjwl.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.MainActivity;

public class PostalPayActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Holds the page's HTML markup, not an address.
     */
    private String mUrl;
    /**
     * Substring matched against each resource URL the page loads; any match counts as payment
     * finished.
     */
    private static final String FILTER = "notify/psbc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_pay);
        StatusNavigationUtils.setStatusBarColor(this,0);
        initToolBar(true);
        initStatusBarColor();
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("payHtml");
        initViews();
    }

    private void initViews() {
        showProgressDialog("正在获取页面",true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // With a null base URL the markup is loaded as a local document, and the wide viewport
        // with overview mode set above fits the page to the screen width.
        mWebView.loadDataWithBaseURL(null,mUrl,"text/html","utf-8",null);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onLoadResource(WebView view, String url) {
                // Matches the URL of any resource the page loads, not only page navigations.
                if(url != null && url.contains(FILTER)){
                    startMainAc();
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog opened at the start of initViews once the page has loaded.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        // Forwards resume and pause so the page's processing follows the activity state.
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
        // The WebView is destroyed before super.onDestroy, and the field is cleared afterwards.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    protected void onBackButtonClick() {
        super.onBackButtonClick();
        startMainAc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not step through the page's history; it always leaves for MainActivity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            startMainAc();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startMainAc() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}

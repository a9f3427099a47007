/*
 * Shows the delivery instructions page in a WebView and moves on to the delivery registration form
 * when the page asks for it. onCreate sets the layout, binds views with ButterKnife and then
 * configures and loads the page in initViews. The page reaches the activity through the object
 * registered under the name "android", whose method opens RegisterDeliveryActivity and finishes
 * this one. onResume, onPause and onDestroy pass the lifecycle on to the WebView.
 */
package com.bridatra.bjwl.delivery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * @desc: 配送说明页面
 */
public class DeliveryWebActivity extends BaseActivity {

    /**
     * Appended to a fixed host in initViews; the query part marks the request as coming from the
     * Android client.
     */
    private static final String URL = "/protocol/deliveryInfo/#/?from=android";

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_web);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Must come after setContentView so that web_view exists when the binding looks it up.
        ButterKnife.bind(this);

        initToolBar(true);
        mTitle.setText("请阅读");
        initViews();
    }

    private void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        // The page can only call the registered interface when JavaScript is on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE and the app cache off, the page is fetched from the network on each
        // visit.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Registered before loadUrl so the page's script can find the "android" object once it
        // runs.
        mWebView.addJavascriptInterface(new DeliveryJsInterface(),"android");
        mWebView.loadUrl("https://m.shop.example" + URL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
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
        // The reference is cleared after destroy so no later call can reach a destroyed WebView.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    public class DeliveryJsInterface {

        @JavascriptInterface
        public void actionToReadDelivery(){
            Intent intent = new Intent(DeliveryWebActivity.this,RegisterDeliveryActivity.class);
            startActivity(intent);
            DeliveryWebActivity.this.finish();
        }
    }
}
